/*
 * Starts the Spring application with scheduled tasks enabled and with Spring Boot's automatic
 * DataSource setup switched off, then prints a startup banner to standard output.
 */
package com.lanrivel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class })
@EnableScheduling
public class EvoApplication
{
    public static void main(String[] args)
    {
        // run returns only after the application context has started; if startup throws, the
        // banner below is never printed.
        SpringApplication.run(EvoApplication.class, args);
        System.out.println("(♥◠‿◠)ﾉﾞ ***************************************************************************************************************************** ERP 启动成功 ************************************************************************************************************************  ლ(´ڡ`ლ)ﾞ  \n");
    }
}

/*
 * Lets the application run as a war inside an external servlet container, which then boots from
 * EvoApplication's configuration.
 */
package com.lanrivel;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class EvoServletInitializer extends SpringBootServletInitializer  //继承后放置war包到tomcat下面可以直接启动
{
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application)
    {
        return application.sources(EvoApplication.class);
    }
}

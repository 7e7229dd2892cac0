/*
 * Registers the JDBC data source, scans every package named mapper below com.lanrivel for MyBatis
 * mappers, and fixes the JSON time zone.
 */
package com.lanrivel.framework.config;

import java.util.TimeZone;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 程序注解配置：数据源、Mapper 扫描与 JSON 时区
 */
@Configuration
@MapperScan("com.lanrivel.**.mapper")
@EnableConfigurationProperties(DataSourceProperties.class)
public class ApplicationConfig
{
    /**
     * 数据源，按 spring.datasource.* 绑定（url、username、password、driver-class-name）
     */
    @Bean
    public DataSource dataSource(DataSourceProperties properties)
    {
        // The builder takes url, credentials and driver from the bound properties and picks the
        // pool type from the classpath.
        return properties.initializeDataSourceBuilder().build();
    }

    /**
     * JSON 日期按本机时区读写，与代码中的 SimpleDateFormat 一致
     */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer jacksonObjectMapperCustomization()
    {
        // TimeZone.getDefault is read once when the mapper is built; a later change of the JVM
        // default does not reach it.
        return builder -> builder.timeZone(TimeZone.getDefault());
    }
}

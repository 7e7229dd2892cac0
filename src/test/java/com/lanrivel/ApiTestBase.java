package com.lanrivel;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * 启动完整服务（随机端口，MariaDB 测试库），以 HTTP 调用各项业务
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class ApiTestBase
{
    static
    {
        // 代码写死的目录（D:/java/image/ 照片、D:/lableExcel/ 公积金表）在此为工作目录下的相对路径，部署时预先建好
        new File("D:/java/image").mkdirs();
        new File("D:/lableExcel").mkdirs();
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    /** 以 admin（全部权限）登录的客户端 */
    protected TestRestTemplate admin()
    {
        return rest.withBasicAuth("admin", "admin123");
    }
}

/*
 * Starts the whole application on a random port under the test profile and gives subclasses an
 * admin client and a JdbcTemplate for checking rows. Staff are created through the real add-staff
 * endpoint, so every row the service derives from a new employee exists before a test runs.
 */
package com.lanrivel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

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
    /**
     * Runs once when the class loads, before the Spring context starts. mkdirs returns false
     * without error when a directory already exists, so repeated runs do not fail.
     */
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

    /**
     * Atomic, so callers on different threads never receive the same value. It is seeded from
     * nanoTime, so the first number changes from run to run.
     */
    private static final AtomicLong ID_CARD_SEQ = new AtomicLong(System.nanoTime() % 1_000_000);

    /** 以 admin（全部权限）登录的客户端 */
    protected TestRestTemplate admin()
    {
        return rest.withBasicAuth("admin", "admin123");
    }

    /** 唯一的 18 位身份证号，出生年 1990，第 17 位奇数为男 */
    protected static String idCard()
    {
        // Wraps after a million calls, so numbers are unique only within that span. For n = 42 the
        // result is 00004219900000421X: six digits, 1990, the same six digits, then 1 and X,
        // eighteen characters in all.
        long n = ID_CARD_SEQ.incrementAndGet() % 1_000_000;
        return String.format("%06d1990%06d1X", n, n);
    }

    /**
     * 经员工新增作业建员工（同时生成详情、本月考勤、考勤统计和就餐统计）：公司 YT，学历 5，固定期限合同，
     * extra 成对覆盖或补充字段；返回 userId
     */
    protected Long addStaff(String name, long deptId, String employmentDate, Object... extra)
    {
        // Copied into a HashMap because Map.of is immutable and rejects nulls, so name must not be
        // null.
        Map<String, Object> body = new HashMap<>(Map.of("name", name, "idCard", idCard(), "deptId", deptId,
                "companyName", "YT", "level", "5", "contractType", "1", "employmentDate", employmentDate));
        // extra must alternate String keys and values. An odd length fails on extra[i + 1], and a
        // key that is already present replaces the default.
        for (int i = 0; i < extra.length; i += 2)
        {
            body.put((String) extra[i], extra[i + 1]);
        }
        Map<?, ?> res = admin().postForObject("/system/staff", body, Map.class);
        if (!Integer.valueOf(200).equals(res.get("code")))
        {
            throw new IllegalStateException(res.toString());
        }
        // queryForObject throws unless exactly one undeleted staff row has the generated ID card
        // number.
        return jdbc.queryForObject("select user_id from sys_staff where id_card = ? and del_flag = '0'", Long.class, body.get("idCard"));
    }
}

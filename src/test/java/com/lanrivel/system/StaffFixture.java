package com.lanrivel.system;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 通过员工新增业务建员工（同时生成详情、本月考勤、考勤统计和就餐统计）
 */
final class StaffFixture
{
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 1_000_000);

    private StaffFixture()
    {
    }

    /** 唯一的 18 位身份证号，出生年 1990，第 17 位奇数为男 */
    static String idCard()
    {
        long n = SEQ.incrementAndGet() % 1_000_000;
        return String.format("%06d1990%06d1X", n, n);
    }

    /** 新增员工（公司 YT，学历 5，固定期限合同），extra 覆盖或补充字段；返回 userId */
    static Long add(TestRestTemplate admin, JdbcTemplate jdbc, String name, long deptId, String employmentDate, Object... extra)
    {
        Map<String, Object> body = new HashMap<>(Map.of("name", name, "idCard", idCard(), "deptId", deptId,
                "companyName", "YT", "level", "5", "contractType", "1", "employmentDate", employmentDate));
        for (int i = 0; i < extra.length; i += 2)
        {
            body.put((String) extra[i], extra[i + 1]);
        }
        Map<?, ?> res = admin.postForObject("/system/staff", body, Map.class);
        if (!Integer.valueOf(200).equals(res.get("code")))
        {
            throw new IllegalStateException(res.toString());
        }
        return jdbc.queryForObject("select user_id from sys_staff where id_card = ? and del_flag = '0'", Long.class, body.get("idCard"));
    }
}

/*
 * Tests the screen-off time endpoints: create, list, detail, update and soft delete, with only one
 * active record allowed per status. Create and update also push a setTimeout command to connected
 * devices. Those tests declare a DeviceClient first and read the command addressed to its serial
 * number, then check the row's time, delete flag and audit user.
 */
package com.lanrivel.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/** 设备息屏时间：列表、详情、新增（每个状态一条，下发 setTimeout）、修改、删除 */
class EqStatusTimeControllerTest extends ApiTestBase
{
    private static final String URL = "/equipment/statusTime";

    @LocalServerPort
    int port;

    @Test
    void addSendsTimeoutToDevices() throws Exception
    {
        String sn = "SN" + System.nanoTime(), status = "S" + System.nanoTime();
        // The connection is not synced at connect, but declare syncs, so the device row exists
        // before add triggers the push.
        try (DeviceClient d = DeviceClient.connect(port, false))
        {
            d.declare(sn, "1", "10.0.1.1", 1767225600L);
            assertEquals(200, add(status, 30).get("code"));
            // 未列出的状态由 type_7 带出
            JSONObject m = d.command("setTimeout", o -> sn.equals(o.getString("to")));
            assertEquals(30, m.getJSONObject("data").getIntValue("type_7"));
        }
        Map<String, Object> row = jdbc.queryForMap("select * from eq_status_time where status = ?", status);
        // Going through Number lets any integer column type compare as 30L.
        assertEquals(30L, ((Number) row.get("time")).longValue());
        assertEquals("0", row.get("del_flag"));
        assertEquals("admin", row.get("create_by"));
    }

    @Test
    void list()
    {
        String status = "S" + System.nanoTime();
        add(status, 40);
        Map<?, ?> page = admin().getForObject(URL + "/list?status=" + status, Map.class);
        assertEquals(1, page.get("total"));
        assertEquals(40, ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("time"));
    }

    @Test
    void get()
    {
        String status = "S" + System.nanoTime();
        add(status, 50);
        Map<?, ?> data = (Map<?, ?>) admin().getForObject(URL + "/" + id(status), Map.class).get("data");
        assertEquals(status, data.get("status"));
        assertEquals(50, data.get("time"));
    }

    @Test
    void edit() throws Exception
    {
        String sn = "SN" + System.nanoTime(), status = "S" + System.nanoTime();
        add(status, 60);
        long id = id(status);
        try (DeviceClient d = DeviceClient.connect(port, false))
        {
            d.declare(sn, "1", "10.0.1.2", 1767225600L);
            // 页面回传详情里的整条记录（含 delFlag "0"）
            Map<String, Object> body = Map.of("id", id, "status", status, "time", 45, "delFlag", "0");
            assertEquals(200, admin().exchange(URL, HttpMethod.PUT, new HttpEntity<>(body), Map.class).getBody().get("code"));
            // The update pushes setTimeout again, now carrying the new time 45.
            assertEquals(45, d.command("setTimeout", o -> sn.equals(o.getString("to"))).getJSONObject("data").getIntValue("type_7"));
        }
        Map<String, Object> row = jdbc.queryForMap("select time, update_by from eq_status_time where id = ?", id);
        assertEquals(45L, ((Number) row.get("time")).longValue());
        assertEquals("admin", row.get("update_by"));
    }

    @Test
    void remove()
    {
        String status = "S" + System.nanoTime();
        add(status, 70);
        long id = id(status);
        assertEquals(200, admin().exchange(URL + "/" + id, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
        assertEquals("1", jdbc.queryForObject("select del_flag from eq_status_time where id = ?", String.class, id));
        assertEquals(0, admin().getForObject(URL + "/list?status=" + status, Map.class).get("total"));
    }

    @Test
    void onePerStatus()
    {
        String status = "S" + System.nanoTime();
        assertEquals(200, add(status, 10).get("code"));
        // A second active record for the same status is refused, so the count stays 1.
        assertEquals(500, add(status, 20).get("code"));
        assertEquals(1, jdbc.queryForObject("select count(*) from eq_status_time where status = ?", Integer.class, status));
        // 删除（软删）后同一状态可再设
        admin().delete(URL + "/" + id(status));
        // id() finds only del_flag '0' rows, and a soft-deleted row does not block a new one.
        assertEquals(200, add(status, 20).get("code"));
    }

    private Map<?, ?> add(String status, int time)
    {
        return admin().postForObject(URL, Map.of("status", status, "time", time), Map.class);
    }

    private long id(String status)
    {
        // Throws if there is no active row or more than one.
        return jdbc.queryForObject("select id from eq_status_time where status = ? and del_flag = '0'", Long.class, status);
    }
}

/*
 * Checks the login-free device socket: ping/pong replies, declare records in eq_sn_detail, and the
 * admin list over those records. It also checks the server's static connection semaphore: each
 * open connection holds one permit, and each closed connection returns exactly the one it took.
 * Tests connect a DeviceClient, send messages, then query the database or the list endpoint.
 */
package com.lanrivel.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivel.ApiTestBase;
import com.lanrivel.framework.websocket.WebSocketServer;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/** 设备 websocket（不登录）与已登记设备列表 */
class EqSnDetailTest extends ApiTestBase
{
    @LocalServerPort
    int port;

    @Test
    void pingAndDeclare() throws Exception
    {
        String sn = "SN" + System.nanoTime();
        // The connection is not synced, so the first queued message is the pong to this test's own
        // ping.
        try (DeviceClient d = DeviceClient.connect(port, false))
        {
            d.send("{\"cmd\":\"ping\"}");
            assertEquals(DeviceClient.PONG, d.next(m -> true));

            d.declare(sn, "1", "10.0.0.1", 1767225600L);
            // queryForMap fails on more than one row, so the second declare below must update this
            // row in place rather than insert.
            Map<String, Object> row = jdbc.queryForMap("select * from eq_sn_detail where sn = ?", sn);
            assertEquals("已连接", row.get("type"));
            assertEquals("1", row.get("version_code"));
            assertEquals("10.0.0.1", row.get("ip"));
            assertEquals("0", row.get("del_flag"));
            // The timestamp is sent in seconds and stored in milliseconds: 1767225600 × 1000.
            assertEquals(1767225600000L, snTime(sn));

            // 再次 declare 更新同一行
            d.declare(sn, "2", "10.0.0.2", 1767229200L);
            row = jdbc.queryForMap("select * from eq_sn_detail where sn = ?", sn);
            assertEquals("2", row.get("version_code"));
            assertEquals("v2", row.get("version_name"));
            assertEquals("10.0.0.2", row.get("ip"));
            assertEquals(1767229200000L, snTime(sn));
        }
    }

    @Test
    void permitCountHolds() throws Exception
    {
        // The private static field is read by reflection, so renaming it breaks this test.
        Field f = WebSocketServer.class.getDeclaredField("socketSemaphore");
        f.setAccessible(true);
        Semaphore permits = (Semaphore) f.get(null);
        Thread.sleep(500); // 先前测试关闭的连接已处理完
        int before = permits.availablePermits();

        DeviceClient a = DeviceClient.connect(port, true);
        // The synced connection holds one permit.
        assertEquals(before - 1, permits.availablePermits());

        // 无空位时被拒的连接关闭后不得多还一个
        int drained = permits.drainPermits();
        try (DeviceClient refused = DeviceClient.connect(port, false))
        {
            assertTrue(refused.next(m -> m.startsWith("当前在线人数超过限制数")) != null);
            assertTrue(refused.awaitClosed());
            Thread.sleep(500);
            // An extra release on the refused connection's close would show here as 1.
            assertEquals(0, permits.availablePermits());
        }
        finally
        {
            permits.release(drained);
        }

        a.close();
        assertTrue(a.awaitClosed());
        // Polls up to 50 × 100 ms for the permit to come back, then waits 200 ms more so a late
        // extra release fails the exact check.
        for (int i = 0; i < 50 && permits.availablePermits() != before; i++)
        {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        assertEquals(before, permits.availablePermits());
    }

    @Test
    void registeredDevicesList() throws Exception
    {
        String sn = "SN" + System.nanoTime();
        try (DeviceClient d = DeviceClient.connect(port, false))
        {
            d.declare(sn, "3", "10.0.0.3", 1767225600L);
        }
        Map<?, ?> page = admin().getForObject("/equipment/snDetail/list?sn=" + sn, Map.class);
        assertEquals(1, page.get("total"));
        Map<?, ?> row = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals(sn, row.get("sn"));
        assertEquals("已连接", row.get("type"));
        assertEquals("10.0.0.3", row.get("ip"));
        assertEquals("v3", row.get("versionName"));
    }

    private long snTime(String sn)
    {
        return jdbc.queryForObject("select sn_time from eq_sn_detail where sn = ?", Timestamp.class, sn).getTime();
    }
}

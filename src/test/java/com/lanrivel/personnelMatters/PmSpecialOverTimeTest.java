/*
 * Tests the working-hours setting, the special overtime staff list, and photo upload. An uploaded
 * photo must be stored on disk, recorded in image_url, and announced to connected devices as an
 * addUser command over the websocket. The upload is also refused for a user without permission and
 * for an unknown id.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSONObject;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;

class PmSpecialOverTimeTest extends PmApi
{
    @Test
    void workingHours()
    {
        // This endpoint returns the setting as a bare map, not inside "data".
        Map<?, ?> seeded = admin().getForObject("/personnelMatters/specialOverTime/getOverTimeById", Map.class);
        assertEquals("08:30:00", seeded.get("workStart"));
        try
        {
            assertEquals("保存成功", post("/personnelMatters/specialOverTime", Map.of("workStart", "09:00:00", "workEnd", "18:00:00")).get("msg"));
            Map<?, ?> saved = admin().getForObject("/personnelMatters/specialOverTime/getOverTimeById", Map.class);
            assertEquals("09:00:00", saved.get("workStart"));
            assertEquals("18:00:00", saved.get("workEnd"));
        }
        finally
        {
            // Restores the seeded hours even when an assertion fails, so that other tests keep the
            // seeded values.
            post("/personnelMatters/specialOverTime", Map.of("workStart", seeded.get("workStart"), "workEnd", seeded.get("workEnd")));
        }
    }

    @Test
    void overStaffAndPhoto() throws Exception
    {
        long u = staff("特殊己");
        assertEquals(200, post("/personnelMatters/specialOverTime/addOverStaff", Map.of("userId", u)).get("code"));
        Map<?, ?> row = (Map<?, ?>) rows("/personnelMatters/specialOverTime/list?userId=" + u).get(0);
        assertEquals("特殊己", row.get("staffName"));
        long id = ((Number) row.get("id")).longValue();
        assertEquals(u, ((Number) data("/personnelMatters/specialOverTime/" + id).get("userId")).longValue());
        assertEquals(200, put("/personnelMatters/specialOverTime", Map.of("id", id, "remark", "夜班")).get("code"));
        assertEquals("夜班", one("select remark from eq_over_staff where id = ?", String.class, id));

        // 设备端连上 websocket，上传照片后收到 addUser
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // Stands in for a device: it queues every text message that the server pushes.
        Endpoint device = new Endpoint()
        {
            @Override
            public void onOpen(Session session, EndpointConfig config)
            {
                session.addMessageHandler(String.class, (MessageHandler.Whole<String>) received::add);
            }
        };
        // Replacing the leading "http" gives ws, or wss for https.
        URI ws = URI.create(rest.getRootUri().replaceFirst("^http", "ws") + "/websocket/message");
        String fileName = "face" + System.nanoTime() + ".jpg";
        // The place where the upload is expected to land on disk.
        File saved = new File("D:/java/image/" + fileName);
        byte[] photo = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9 };
        // The session must be open before the upload, so that the broadcast reaches it;
        // try-with-resources closes the session afterwards.
        try (Session session = ContainerProvider.getWebSocketContainer().connectToServer(device, ClientEndpointConfig.Builder.create().build(), ws))
        {
            LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
            form.add("id", String.valueOf(id));
            // The override gives the multipart part a file name, which ByteArrayResource does not
            // supply by itself.
            form.add("file", new ByteArrayResource(photo)
            {
                @Override
                public String getFilename()
                {
                    return fileName;
                }
            });
            assertEquals("文件上传成功", post("/personnelMatters/specialOverTime/uploadDispatchings", form).get("msg"));
            assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));
            assertTrue(one("select image_url from eq_over_staff where id = ?", String.class, id).endsWith("/image/" + fileName));

            JSONObject msg = null;
            // Waits up to 10 seconds for each message and skips those whose data.user_id is not
            // this employee; the loop stops on a match or when poll times out and returns null.
            for (String m; msg == null && (m = received.poll(10, TimeUnit.SECONDS)) != null; )
            {
                JSONObject j = JSONObject.parseObject(m);
                msg = j.getJSONObject("data") != null && String.valueOf(u).equals(j.getJSONObject("data").getString("user_id")) ? j : null;
            }
            assertEquals("to_device", msg.getString("cmd"));
            assertEquals("addUser", msg.getJSONObject("data").getString("cmd"));
            assertEquals("特殊己", msg.getJSONObject("data").getString("name"));
        }
        finally
        {
            // Removes the stored photo even when an assertion fails.
            saved.delete();
        }

        assertEquals(200, delete("/personnelMatters/specialOverTime/" + id).get("code"));
        assertEquals("1", one("select del_flag from eq_over_staff where id = ?", String.class, id));
    }

    @Test
    void photoUploadRefused()
    {
        long u = staff("特殊庚");
        assertEquals(200, post("/personnelMatters/specialOverTime/addOverStaff", Map.of("userId", u)).get("code"));
        long id = one("select id from eq_over_staff where user_id = ?", Long.class, u);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("id", String.valueOf(id));
        form.add("file", new ByteArrayResource(new byte[] { 1, 2, 3 })
        {
            @Override
            public String getFilename()
            {
                // A unique name, so that no earlier file is matched.
                return "refused" + System.nanoTime() + ".jpg";
            }
        });
        String url = "/personnelMatters/specialOverTime/uploadDispatchings";
        // 没有修改权限的用户不能上传照片
        assertEquals(403, rest.withBasicAuth("viewer", "viewer123").postForEntity(url, form, Map.class).getStatusCodeValue());
        // The refused upload left image_url unset.
        assertNull(one("select image_url from eq_over_staff where id = ?", String.class, id));
        // 没有这条人员时不报上传成功
        form.set("id", "0");
        assertEquals(500, post(url, form).get("code"));
    }
}

/*
 * Integration tests for the canteen: the terminal punch endpoint and its meal-time rules, punch
 * listing and export, photo upload and removal with WebSocket notices to the device, the monthly
 * statistics list, correction and exports, and the month-start task. Every test makes people with
 * fresh names from name(), so rows left in the shared database by other tests or runs do not
 * disturb counts and lookups. punch posts raw JSON and parses the terminal-style reply with
 * Result, Msg and Content. stat reads the earliest statistics row of a person. row finds a
 * worksheet line by exact cell text.
 */
package com.lanrivel.restaurant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.ApiTestBase;
import com.lanrivel.task.TaskController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

/**
 * 食堂：终端打卡、照片、餐费统计及月初任务。
 * 打卡按服务器本地钟点判定餐时；测试以 at(hour, ...) 临时改 JVM 默认时区（服务与测试同一 JVM），
 * 使当下落在指定钟点（同一 UTC 日期），故任何时刻运行结果一致。
 */
class RzRestaurantTest extends ApiTestBase
{
    @LocalServerPort
    private int port;

    /**
     * The task bean is called directly to run the monthly job at once.
     */
    @Autowired
    private TaskController task;

    /**
     * Computed at construction under the real default zone; at() changes the zone only while its
     * job runs.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Test
    void terminalPunchStoredAndUnknownUserRefused()
    {
        // "否" marks a person who does not board.
        long id = staff(name("午"), 102, "否");
        JSONObject ok = at(12, () -> punch(id));
        assertEquals(0, ok.getIntValue("Result"));
        // First punch of the day, so the count is 1.
        assertEquals(1, ok.getJSONObject("Content").getIntValue("clock_in_count"));
        assertEquals("午餐", jdbc.queryForObject("select sign from rz_restaurant_detail where staff_id = ?", String.class, id));
        // The punch itself raises lunch_number in the monthly statistics row.
        assertEquals(1L, stat(id, "lunch_number"));

        // An id no test creates; the reply is Result 2 with the permission message instead of a
        // stored punch.
        JSONObject unknown = at(12, () -> punch(999999999L));
        assertEquals(2, unknown.getIntValue("Result"));
        assertTrue(unknown.getString("Msg").contains("未设置考勤权限"));
    }

    @Test
    void flushDataListsThisMealOfToday()
    {
        String name = name("刷");
        long id = staff(name, 102, "否");
        at(18, () -> punch(id));
        // Run at 18 the refresh lists today's dinner punches, including this one; run at 7 it
        // shows breakfast and leaves this person out.
        List<?> rows = (List<?>) at(18, () -> admin().getForObject("/api/v2/flushData", Map.class)).get("rows");
        assertTrue(rows.stream().anyMatch(r -> name.equals(((Map<?, ?>) r).get("name")) && "晚餐".equals(((Map<?, ?>) r).get("sign"))));
        List<?> breakfast = (List<?>) at(7, () -> admin().getForObject("/api/v2/flushData", Map.class)).get("rows");
        assertTrue(breakfast.stream().noneMatch(r -> name.equals(((Map<?, ?>) r).get("name"))));
    }

    @Test
    void photoUploadRefreshAndInternExportNeedTheirPermissions()
    {
        // Each of the three endpoints needs its own permission, which the viewer lacks, so each
        // gives 403.
        TestRestTemplate viewer = rest.withBasicAuth("viewer", "viewer123");
        assertEquals(HttpStatus.FORBIDDEN, viewer.postForEntity("/restaurant/images/uploadDispatchings", photo(name("权"), "face.png"), String.class).getStatusCode());
        assertEquals(HttpStatus.FORBIDDEN, viewer.getForEntity("/api/v2/flushData", String.class).getStatusCode());
        assertEquals(HttpStatus.FORBIDDEN, viewer.getForEntity("/restaurant/statistics/exportkd?month=" + month, String.class).getStatusCode());
    }

    @Test
    void officeListAndExportPunches() throws Exception
    {
        String name = name("办");
        long id = staff(name, 102, "否");
        at(7, () -> punch(id));
        // Filtered by the new staff id, so total is exactly 1.
        Map<?, ?> page = admin().getForObject("/api/v2/list?pageNum=1&pageSize=10&staffId=" + id, Map.class);
        assertEquals(1, page.get("total"));
        assertEquals("早餐", ((Map<?, ?>) ((List<?>) page.get("rows")).get(0)).get("sign"));

        // This export answers with the workbook bytes directly instead of a file name.
        byte[] xlsx = admin().postForObject("/api/v2/export?staffId=" + id, null, byte[].class);
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(xlsx)))
        {
            Sheet sheet = wb.getSheet("餐饮详情");
            // Last row index 1 means a header plus this one punch.
            assertEquals(1, sheet.getLastRowNum());
            assertTrue(row(sheet, name).contains("早餐"));
        }
    }

    @Test
    void photosUploadListRemoveReachTheCanteenDevice() throws Exception
    {
        // Collects every text message the socket receives; device() reads from it.
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        // The socket must be open before the upload, or the addUser notice would be missed.
        Session ws = ContainerProvider.getWebSocketContainer().connectToServer(new Endpoint()
        {
            @Override
            public void onOpen(Session session, EndpointConfig config)
            {
                session.addMessageHandler(String.class, (MessageHandler.Whole<String>) got::add);
            }
        }, ClientEndpointConfig.Builder.create().build(), URI.create("ws://localhost:" + port + "/websocket/message"));
        try
        {
            String name = name("照");
            long id = upload(name);
            File photo = photoFile(id);
            assertTrue(photo.exists());
            // A person added by photo alone gets a statistics row with no department.
            assertNull(jdbc.queryForObject("select dept_id from rz_restaurant_statistics where staff_id = ?", Long.class, id));
            JSONObject add = device(got, "addUser", id);
            // The notice is addressed to the fixed terminal id expected here.
            assertEquals("T71474", add.getString("to"));
            assertEquals(name, add.getJSONObject("data").getString("name"));
            assertEquals(1, admin().getForObject("/restaurant/images/list?name=" + name, Map.class).get("total"));

            // Removing the photo sends delUser, deletes the file, soft-deletes the row and hides
            // it from the list.
            assertEquals(200, admin().exchange("/restaurant/images/" + id, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
            assertEquals("T71474", device(got, "delUser", id).getString("to"));
            assertFalse(photo.exists());
            assertEquals("1", jdbc.queryForObject("select del_flag from rz_restaurant_images where id = ?", String.class, id));
            assertEquals(0, admin().getForObject("/restaurant/images/list?name=" + name, Map.class).get("total"));
        }
        finally
        {
            // Closed in finally so a failing assertion does not leave the session open.
            ws.close();
        }
    }

    @Test
    void samePhotoFileNameFromTwoPeopleKeepsBothPhotos()
    {
        // Two people upload the same file name; the stored files must differ, so deleting one
        // keeps the other.
        long a = upload(name("同"), "face.png");
        long b = upload(name("同"), "face.png");
        File fa = photoFile(a);
        File fb = photoFile(b);
        assertNotEquals(fa, fb);
        assertEquals(200, admin().exchange("/restaurant/images/" + a, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
        assertFalse(fa.exists());
        assertTrue(fb.exists());
    }

    @Test
    void statisticsListAndGetNameTheDepartment()
    {
        // Both names share this tag, so the name filter matches exactly these two.
        String tag = name("统");
        long a = staff(tag + "甲", 102, "否");
        staff(tag + "乙", 101, "否");
        Map<?, ?> page = admin().getForObject("/restaurant/statistics/list?month=" + month + "&name=" + tag, Map.class);
        assertEquals(2, page.get("total"));
        List<?> rows = (List<?>) page.get("rows");
        // The assertions expect the department 101 row first.
        assertEquals("行政部", ((Map<?, ?>) rows.get(0)).get("companyName"));
        assertEquals("生产部", ((Map<?, ?>) rows.get(1)).get("companyName"));

        Long id = jdbc.queryForObject("select id from rz_restaurant_statistics where staff_id = ?", Long.class, a);
        Map<?, ?> one = (Map<?, ?>) admin().getForObject("/restaurant/statistics/" + id, Map.class).get("data");
        assertEquals(tag + "甲", one.get("name"));
        assertEquals(month, one.get("month"));
    }

    @Test
    void correctRecountsTheMonthsMealCosts()
    {
        long id = staff(name("校"), 102, "是");
        Long detail = jdbc.queryForObject("select id from sys_staff_detail where staff_id = ?", Long.class, id);
        // Sends only the ids; per the comment, a boarder's personal prices are then 2, 5 and 5.
        admin().put("/system/staffDetail", Map.of("id", detail, "staffId", id)); // 住宿员工：个人早 2、午 5、晚 5
        at(7, () -> punch(id));
        at(12, () -> punch(id));
        assertEquals(0, at(18, () -> punch(id)).getIntValue("Result"));
        // Punching counts meals but leaves the cost sum at zero until correct runs.
        assertEquals(0, ((BigDecimal) stat(id, "sum_consumption")).signum());

        assertEquals(200, admin().postForObject("/restaurant/statistics/correct", Map.of("month", month), Map.class).get("code"));
        assertEquals(1L, stat(id, "supper_number"));
        assertEquals(new BigDecimal("2.00"), stat(id, "breakfast_pre_sum_expend"));
        // 2 + 5 + 5 = 12 for the three punches at boarder prices.
        assertEquals(new BigDecimal("12.00"), stat(id, "personal_sum_consumption"));
        assertEquals(new BigDecimal("10.00"), stat(id, "lunch_sum_expend"));
        assertEquals(new BigDecimal("25.00"), stat(id, "sum_consumption")); // 成本价 5 + 10 + 10
    }

    @Test
    void exportOneSheetPerCompanyWithTotals() throws Exception
    {
        String tag = name("导");
        staff(tag + "甲", 102, "否");
        staff(tag + "乙", 101, "否");
        staff(tag + "丙", 101, "否");
        Map<?, ?> res = admin().getForObject("/restaurant/statistics/export?month=" + month + "&name=" + tag, Map.class);
        assertEquals(200, res.get("code"));
        // This export writes a file under target/download and returns its name in msg.
        try (Workbook wb = WorkbookFactory.create(new File("target/download/" + res.get("msg"))))
        {
            // A summary sheet plus one sheet for each of the two departments.
            assertEquals(3, wb.getNumberOfSheets());
            assertEquals("总表", wb.getSheetName(0));
            assertTrue(row(wb.getSheet("总表"), "行政部").length() > 0);
            assertTrue(row(wb.getSheet("总表"), "共计: ").length() > 0);
            Sheet admin = wb.getSheet("行政部");
            // Row 0 is the header, rows 1 and 2 the two people, row 3 the total, so the last index
            // is 3.
            assertEquals(3, admin.getLastRowNum()); // 两人 + 合计
            assertTrue(row(admin, tag + "丙").length() > 0);
            assertTrue(row(wb.getSheet("生产部"), "合计: ").length() > 0);
        }
    }

    @Test
    void exportkdListsTheCanteenOnlyPeople() throws Exception
    {
        String name = name("实");
        upload(name);
        String staffName = name("员");
        staff(staffName, 102, "否");
        // Only the photo-only person is listed; the regular staff member's row is absent, so row()
        // gives "".
        byte[] xlsx = admin().getForObject("/restaurant/statistics/exportkd?month=" + month, byte[].class);
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(xlsx)))
        {
            Sheet sheet = wb.getSheet("实习生就餐");
            assertTrue(row(sheet, name).contains(month));
            assertEquals("", row(sheet, staffName));
        }
    }

    @Test
    void monthlyTaskAddsTheMonthsRows()
    {
        // Adding staff already creates this month's statistics row, so the count starts at 1.
        long id = staff(name("月"), 101, "否");
        long img = upload(name("月"));
        String count = "select count(*) from rz_restaurant_statistics where staff_id = ? and date_format(month, '%Y-%m') = ?";
        assertEquals(1, jdbc.queryForObject(count, Integer.class, id, month));
        // The task adds another row for this month to both the staff member and the photo-only
        // person, giving 2 each.
        task.insertRzRestaurantStatistics();
        assertEquals(2, jdbc.queryForObject(count, Integer.class, id, month));
        assertEquals(2, jdbc.queryForObject(count, Integer.class, img, month));
        // The newest row, made by the task, carries the staff member's department.
        assertEquals(101L, jdbc.queryForObject("select dept_id from rz_restaurant_statistics where staff_id = ? order by id desc limit 1", Long.class, id));
    }

    @Test
    void repeatWithinThreeHoursAndOutsideMealHoursAreRefused()
    {
        long id = staff(name("重"), 102, "否");
        assertEquals(0, at(12, () -> punch(id)).getIntValue("Result"));
        // A second lunch punch at the same hour is refused with Result 1 and stores nothing.
        JSONObject again = at(12, () -> punch(id));
        assertEquals(1, again.getIntValue("Result"));
        assertEquals("重复打卡！！", again.getString("Msg"));

        long other = staff(name("点"), 102, "否");
        // Hours outside the meal times; each gets Result 2 and stores no punch, so both people
        // together have one detail row.
        for (int hour : new int[] {5, 9, 14, 16})
        {
            JSONObject off = at(hour, () -> punch(other));
            assertEquals(2, off.getIntValue("Result"));
            assertTrue(off.getString("Msg").contains("不在打卡时间内"));
        }
        assertEquals(1, jdbc.queryForObject("select count(*) from rz_restaurant_detail where staff_id in (?, ?)", Integer.class, id, other));
        assertEquals(1L, stat(id, "lunch_number"));
    }

    @Test
    void lunchSoonAfterALateBreakfastIsCounted()
    {
        long id = staff(name("早"), 102, "否");
        assertEquals(0, at(7, () -> punch(id)).getIntValue("Result"));
        JSONObject lunch = at(11, () ->
        {
            // 早餐记到 2 小时 10 分前（如 8:50 吃早餐，11 点后吃午餐）
            jdbc.update("update rz_restaurant_detail set time = ? where staff_id = ?", new Date(System.currentTimeMillis() - 130 * 60_000L), id);
            return punch(id);
        });
        assertEquals(0, lunch.getIntValue("Result"));
        assertEquals(1L, stat(id, "lunch_number"));
    }

    /**
     * 临时把 JVM 默认时区设为使当下为 hour 点（与 UTC 同日）的时区；hour 取 5..18（偏移不超 ±18 小时），
     * 且 hour+1 与 hour 同属餐时或同属非餐时，整点跨过也不改结果
     */
    private static <T> T at(int hour, Supplier<T> job)
    {
        TimeZone real = TimeZone.getDefault();
        // Offset = hour minus the current UTC hour; e.g. at UTC 3, hour 12 gives +9, and at UTC
        // 20, hour 5 gives -15.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try
        {
            return job.get();
        }
        finally
        {
            // Restored in finally, so a failing job cannot leave later tests on the shifted zone.
            TimeZone.setDefault(real);
        }
    }

    private JSONObject punch(long userId)
    {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // user_id is sent as a JSON string; the reply is read as text and parsed so Result and Msg
        // can be read by key.
        return JSON.parseObject(rest.postForObject("/api/v2/verify_user_yt", new HttpEntity<>("{\"user_id\":\"" + userId + "\"}", headers), String.class));
    }

    private static String name(String prefix)
    {
        // System.nanoTime in base 36 makes each call's name new, so two calls with the same prefix
        // still differ.
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    private long staff(String name, long deptId, String zsFlag)
    {
        // Fixed employment date; zsFlag travels as an extra key and value.
        return addStaff(name, deptId, "2026-01-05", "zsFlag", zsFlag);
    }

    private long upload(String name)
    {
        return upload(name, name + ".png");
    }

    private long upload(String name, String fileName)
    {
        assertEquals(200, admin().postForObject("/restaurant/images/uploadDispatchings", photo(name, fileName), Map.class).get("code"));
        // Looked up by name, which name() keeps unique.
        return jdbc.queryForObject("select id from rz_restaurant_images where name = ?", Long.class, name);
    }

    private static LinkedMultiValueMap<String, Object> photo(String name, String fileName)
    {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("name", name);
        // A ByteArrayResource has no file name of its own; overriding getFilename makes the
        // multipart form send it as a file part with the chosen name.
        form.add("file", new ByteArrayResource(new byte[] {(byte) 0x89, 'P', 'N', 'G'})
        {
            @Override
            public String getFilename()
            {
                return fileName;
            }
        });
        return form;
    }

    /** 照片记录所存的文件（取 image_url 末段） */
    private File photoFile(long id)
    {
        String url = jdbc.queryForObject("select image_url from rz_restaurant_images where id = ?", String.class, id);
        // Only the last path segment of image_url is kept and resolved under the fixed image
        // directory; without a '/' the whole url is used.
        return new File("D:/java/image/" + url.substring(url.lastIndexOf('/') + 1));
    }

    private Object stat(long staffId, String column)
    {
        // The earliest row is the one made when the person was added, not rows the monthly task
        // adds later.
        Object v = jdbc.queryForMap("select * from rz_restaurant_statistics where staff_id = ? order by id limit 1", staffId).get(column);
        // Decimals stay BigDecimal; other numbers become Long so tests compare with 1L.
        return v instanceof BigDecimal ? v : ((Number) v).longValue();
    }

    private static JSONObject device(BlockingQueue<String> got, String cmd, long userId) throws InterruptedException
    {
        // Each poll waits up to ten seconds; messages for other commands or people are skipped,
        // and a timeout ends in the AssertionError.
        for (String m; (m = got.poll(10, TimeUnit.SECONDS)) != null; )
        {
            JSONObject msg = JSON.parseObject(m);
            JSONObject data = msg.getJSONObject("data");
            // Messages without a data object are ignored.
            if (data != null && cmd.equals(data.getString("cmd")) && String.valueOf(userId).equals(data.getString("user_id")))
            {
                return msg;
            }
        }
        throw new AssertionError("no " + cmd + " for " + userId);
    }

    /** 含 text 单元格那一行的全部文字（以 | 相连），无则空串 */
    private static String row(Sheet sheet, String text)
    {
        DataFormatter f = new DataFormatter();
        for (Row r : sheet)
        {
            StringBuilder sb = new StringBuilder();
            boolean hit = false;
            // getLastCellNum is one past the last cell and -1 for an empty row, so empty rows are
            // skipped.
            for (int i = 0; i < r.getLastCellNum(); i++)
            {
                // Missing cells count as empty text, which keeps the separators lined up.
                String v = r.getCell(i) == null ? "" : f.formatCellValue(r.getCell(i));
                // The whole cell must equal text; a partial match does not count.
                hit |= text.equals(v);
                sb.append(v).append('|');
            }
            if (hit)
            {
                return sb.toString();
            }
        }
        return "";
    }
}

/*
 * Exercises the staff-photo endpoints against a live server: single upload, zip batch import,
 * listing, soft delete and template export, plus refusals for bad type, second photo and missing
 * permission. Upload and delete tests open a DeviceClient first, then read the addUser or delUser
 * commands the server pushes and compare their targets and photo URL. Results are checked in the
 * eq_images table and in the photo directory on disk. Each test builds its own staff member and
 * names from uid(), so tests share the database without colliding.
 */
package com.lanrivel.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson2.JSONObject;
import com.lanrivel.ApiTestBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** 员工照片：上传下发到设备、批量导入、列表、删除、导出模板 */
class EqImagesControllerTest extends ApiTestBase
{
    @LocalServerPort
    int port;

    @Test
    void uploadPhoto() throws Exception
    {
        String u = uid(), clock = "CK" + u, photo = "p" + u + ".jpg";
        long id = staff("照" + u);
        // The connection is synced, so the server has registered this device before the upload
        // pushes commands; otherwise early commands could be missed.
        try (DeviceClient d = DeviceClient.connect(port, true))
        {
            assertEquals(200, upload(id, "照" + u, clock, photo).get("code"));
            // The upload goes to two fixed device numbers plus the clock named in the form, so
            // addUserTargets reads three matching commands.
            assertEquals(Set.of("T71474", "ET74333", clock), addUserTargets(d, id, stored(id)));
        }
        // 存储名为 UUID 前缀加原文件名
        assertTrue(stored(id).endsWith("_" + photo));
        assertTrue(new File("D:/java/image/" + stored(id)).exists());
        Map<String, Object> row = jdbc.queryForMap("select * from eq_images where user_id = ?", id);
        assertEquals("照" + u, row.get("staff_name"));
        assertEquals(clock, row.get("time_clock"));
        // compareTo ignores scale, so a stored 8.00 still equals 8.
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) row.get("hours")));
        assertEquals("http://192.168.5.12:8088/image/" + stored(id), row.get("image_url"));
        assertEquals("0", row.get("del_flag"));
    }

    @Test
    void refusesWrongTypeAndSecondPhoto()
    {
        String u = uid();
        long id = staff("拒" + u);
        // The .gif name is refused; saved then looks for any file ending in that name, prefixed or
        // not.
        Map<?, ?> r = upload(id, "拒" + u, "CK" + u, "p" + u + ".gif");
        assertEquals(500, r.get("code"));
        assertEquals("禁止非法文件上传！", r.get("msg"));
        assertFalse(saved("p" + u + ".gif"));

        assertEquals(200, upload(id, "拒" + u, "CK" + u, "a" + u + ".png").get("code"));
        // A second upload for a staff member who already has an active photo is refused and its
        // file is not kept, so the row count stays 1.
        assertEquals(500, upload(id, "拒" + u, "CK" + u, "b" + u + ".png").get("code"));
        assertFalse(saved("b" + u + ".png"));
        assertEquals(1, jdbc.queryForObject("select count(*) from eq_images where user_id = ?", Integer.class, id));
    }

    @Test
    void uploadBatchZip() throws Exception
    {
        String u = uid(), clock = "CK" + u, photo = "z" + u + ".png";
        long id = staff("批" + u);
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        // Row 0 is the header and row 1 the single data row: id, name, photo file name, hours,
        // clock. This is the column order the template export checks.
        try (XSSFWorkbook wb = new XSSFWorkbook())
        {
            Sheet s = wb.createSheet("name");
            s.createRow(0).createCell(0).setCellValue("员工ID");
            Row r = s.createRow(1);
            // setCellValue(double) stores the id as a numeric cell; the dispatch check below
            // covers how the server reads it back.
            r.createCell(0).setCellValue(id);
            r.createCell(1).setCellValue("批" + u);
            r.createCell(2).setCellValue(photo);
            r.createCell(3).setCellValue(8);
            r.createCell(4).setCellValue(clock);
            wb.write(xlsx);
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip))
        {
            // The workbook and the photo sit in one folder inside the zip, and the workbook row
            // names the photo by its bare file name.
            z.putNextEntry(new ZipEntry("image/name.xlsx"));
            z.write(xlsx.toByteArray());
            z.putNextEntry(new ZipEntry("image/" + photo));
            z.write(new byte[] { 1, 2, 3 });
        }
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", file("batch" + u + ".zip", zip.toByteArray()));
        try (DeviceClient d = DeviceClient.connect(port, true))
        {
            assertEquals(200, admin().postForObject("/equipment/images/uploadBatchFile", form, Map.class).get("code"));
            // user_id 以整数文本下发（不是 "1001.0"）
            assertEquals(Set.of("T71474", "ET74333", clock), addUserTargets(d, id, photo));
        }
        // Batch photos are found on disk under their own file name, which the image_url check
        // below also shows.
        assertTrue(new File("D:/java/image/" + photo).exists());
        // 读完的工作簿已关闭，不再占着 name.xlsx
        for (File f : new File("/proc/self/fd").listFiles())
        {
            assertFalse(f.getCanonicalPath().endsWith("image/name.xlsx"));
        }
        Map<String, Object> row = jdbc.queryForMap("select * from eq_images where user_id = ?", id);
        assertEquals("批" + u, row.get("staff_name"));
        assertEquals("http://192.168.5.12:8088/image/" + photo, row.get("image_url"));
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) row.get("hours")));
        assertEquals(clock, row.get("time_clock"));
        assertEquals("0", row.get("del_flag"));
    }

    @Test
    void listPhotos()
    {
        String u = uid();
        long id = staff("列" + u);
        upload(id, "列" + u, "CK" + u, "l" + u + ".png");
        Map<?, ?> page = admin().getForObject("/equipment/images/list?userId=" + id, Map.class);
        // Filtering by this test's staff id leaves exactly its one uploaded row.
        assertEquals(1, page.get("total"));
        Map<?, ?> row = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        assertEquals("列" + u, row.get("staffName"));
        assertEquals("CK" + u, row.get("timeClock"));
    }

    @Test
    void removePhoto() throws Exception
    {
        String u = uid(), clock = "CK" + u, photo = "r" + u + ".png";
        long id = staff("删" + u);
        upload(id, "删" + u, clock, photo);
        // The name is read before deleting, because stored only finds active rows.
        String name = stored(id);
        Long imageId = jdbc.queryForObject("select id from eq_images where user_id = ?", Long.class, id);
        try (DeviceClient d = DeviceClient.connect(port, true))
        {
            assertEquals(200, admin().exchange("/equipment/images/" + imageId, HttpMethod.DELETE, null, Map.class).getBody().get("code"));
            Predicate<JSONObject> mine = o -> String.valueOf(id).equals(o.getJSONObject("data").getString("user_id"));
            // The clock's command must arrive first among this user's delUser commands. command
            // consumes it, so the next two calls can only return the other targets.
            JSONObject m = d.command("delUser", mine);
            assertEquals(clock, m.getString("to"));
            // 也从收到 addUser 的两台固定设备删除
            assertEquals(Set.of("T71474", "ET74333"), new HashSet<>(List.of(d.command("delUser", mine).getString("to"), d.command("delUser", mine).getString("to"))));
        }
        // The photo file is removed from disk even though the row is only soft-deleted.
        assertFalse(new File("D:/java/image/" + name).exists());
        Map<String, Object> row = jdbc.queryForMap("select del_flag, update_by from eq_images where id = ?", imageId);
        assertEquals("1", row.get("del_flag"));
        assertEquals("admin", row.get("update_by"));
        // The list leaves out rows with del_flag '1'.
        assertEquals(0, admin().getForObject("/equipment/images/list?userId=" + id, Map.class).get("total"));
    }

    @Test
    void samePhotoNameForTwoStaff()
    {
        String u = uid(), photo = "s" + u + ".png";
        long a = staff("甲" + u), b = staff("乙" + u);
        upload(a, "甲" + u, "CK" + u, photo);
        upload(b, "乙" + u, "CK" + u, photo);
        // The same upload name gets distinct stored names, so deleting one staff member's photo
        // must leave the other's file in place.
        assertNotEquals(stored(a), stored(b));
        String kept = stored(a);
        Long imageB = jdbc.queryForObject("select id from eq_images where user_id = ?", Long.class, b);
        admin().exchange("/equipment/images/" + imageB, HttpMethod.DELETE, null, Map.class);
        assertTrue(new File("D:/java/image/" + kept).exists());
    }

    @Test
    void uploadNeedsPermission()
    {
        String u = uid();
        long id = staff("权" + u);
        // This basic-auth user gets 403 from both upload endpoints, and no file or row may appear.
        TestRestTemplate viewer = rest.withBasicAuth("viewer", "viewer123");
        assertEquals(HttpStatus.FORBIDDEN, viewer.postForEntity("/equipment/images/uploadDispatchings",
                photoForm(id, "权" + u, "CK" + u, "v" + u + ".png"), String.class).getStatusCode());
        MultiValueMap<String, Object> zip = new LinkedMultiValueMap<>();
        zip.add("file", file("v" + u + ".zip", new byte[] { 1 }));
        assertEquals(HttpStatus.FORBIDDEN, viewer.postForEntity("/equipment/images/uploadBatchFile", zip, String.class).getStatusCode());
        assertFalse(saved("v" + u + ".png"));
        assertFalse(saved("v" + u + ".zip"));
        assertEquals(0, jdbc.queryForObject("select count(*) from eq_images where user_id = ?", Integer.class, id));
    }

    @Test
    void exportTemplate() throws Exception
    {
        byte[] body = admin().postForObject("/equipment/images/export", null, byte[].class);
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(body)))
        {
            Sheet s = wb.getSheetAt(0);
            assertEquals("name", s.getSheetName());
            // A last row number of 0 means the sheet holds only the header row.
            assertEquals(0, s.getLastRowNum());
            List<String> head = new ArrayList<>();
            for (Cell c : s.getRow(0))
            {
                head.add(c.getStringCellValue());
            }
            // 列序与批量导入读取的列一致：0 员工ID、1 姓名、2 照片文件名、4 打卡机
            assertEquals(List.of("员工ID", "员工姓名", "照片名称", "工时", "打卡机"), head);
        }
    }

    /**
     * Reads the next three addUser commands for this user, skipping any others, and checks each
     * carries the photo URL ending in the given stored name. It returns their target set, so a
     * repeated target shrinks the set and fails the caller's equality check.
     */
    private Set<String> addUserTargets(DeviceClient d, long id, String photo) throws Exception
    {
        Set<String> to = new HashSet<>();
        for (int i = 0; i < 3; i++)
        {
            JSONObject m = d.command("addUser", o -> String.valueOf(id).equals(o.getJSONObject("data").getString("user_id")));
            assertEquals("http://192.168.5.12:8088/image/" + photo, m.getJSONObject("data").getString("face_template"));
            to.add(m.getString("to"));
        }
        return to;
    }

    private Map<?, ?> upload(long userId, String name, String clock, String photo)
    {
        return admin().postForObject("/equipment/images/uploadDispatchings", photoForm(userId, name, clock, photo), Map.class);
    }

    private static MultiValueMap<String, Object> photoForm(long userId, String name, String clock, String photo)
    {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("userId", String.valueOf(userId));
        form.add("staffName", name);
        form.add("timeClock", clock);
        form.add("hours", "8");
        // These are the first four bytes of the PNG signature.
        form.add("file", file(photo, new byte[] { (byte) 0x89, 'P', 'N', 'G' }));
        return form;
    }

    /** 员工在用照片的存储文件名（image_url 的末段） */
    private String stored(long userId)
    {
        String url = jdbc.queryForObject("select image_url from eq_images where user_id = ? and del_flag = '0'", String.class, userId);
        // A URL ending in "/ab12_p1.jpg" gives "ab12_p1.jpg". queryForObject throws when the staff
        // member has no active photo or more than one.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** 照片目录里有以此名结尾的文件 */
    private static boolean saved(String name)
    {
        // The match is by suffix because single uploads are stored under a generated prefix.
        return new File("D:/java/image").list((dir, n) -> n.endsWith(name)).length > 0;
    }

    private static ByteArrayResource file(String name, byte[] bytes)
    {
        // Overriding getFilename makes the multipart part go out as a file carrying this name. The
        // server's stored names end with it.
        return new ByteArrayResource(bytes)
        {
            @Override
            public String getFilename()
            {
                return name;
            }
        };
    }

    /** 经员工新增作业建员工，返回其 user_id */
    private long staff(String name)
    {
        return addStaff(name, 102, "2024-01-02");
    }

    private static String uid()
    {
        // nanoTime in base 36 gives a short alphanumeric token that keeps names, clocks and photo
        // names distinct across tests.
        return Long.toString(System.nanoTime(), 36);
    }
}

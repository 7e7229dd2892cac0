/*
 * Tests create, read, update, export and soft delete for interviewer and subsidy records. A
 * nanoTime suffix makes each name unique, so the name filters and the duplicate check see only
 * this run's record.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PmRecordsTest extends PmApi
{
    @Test
    void interviewers() throws Exception
    {
        String name = "面试" + System.nanoTime();
        // ytFlag is sent as passed, but the check below shows that it is stored as not passed.
        assertEquals(200, post("/personnelMatters/interviewer", Map.of("name", name, "phone", "13800000000", "post", "焊工",
                "interviewDate", "2026-03-02", "ytFlag", "是")).get("code"));
        Map<?, ?> row = (Map<?, ?>) rows("/personnelMatters/interviewer/list?name=" + name).get(0);
        long id = ((Number) row.get("id")).longValue();
        // 新增的一律为未通过
        assertEquals("否", data("/personnelMatters/interviewer/" + id).get("ytFlag"));

        // Only an update sets the flag to passed, and the export then shows it.
        assertEquals(200, put("/personnelMatters/interviewer", Map.of("id", id, "ytFlag", "是")).get("code"));
        List<List<String>> sheet = export("/personnelMatters/interviewer/export?name=" + name);
        assertEquals(List.of("姓名", "联系电话", "应聘岗位", "面试日期", "是否通过"), sheet.get(0));
        assertEquals(List.of(name, "13800000000", "焊工", "2026-03-02", "是"), sheet.get(1));

        assertEquals(200, delete("/personnelMatters/interviewer/" + id).get("code"));
        assertEquals("1", one("select del_flag from rz_interviewer where id = ?", String.class, id));
        // The list leaves out soft-deleted rows.
        assertTrue(rows("/personnelMatters/interviewer/list?name=" + name).isEmpty());
    }

    @Test
    void subsidies() throws Exception
    {
        String name = "补助" + System.nanoTime();
        assertEquals(200, post("/personnelMatters/subsidy", Map.of("name", name, "value", 300)).get("code"));
        // A second subsidy with the same name is refused, even though its value differs.
        assertEquals("补助名称重复！！", post("/personnelMatters/subsidy", Map.of("name", name, "value", 1)).get("msg"));
        long id = ((Number) ((Map<?, ?>) rows("/personnelMatters/subsidy/list?name=" + name).get(0)).get("id")).longValue();
        // Compared as a double because the JSON number may be integral or decimal.
        assertEquals(300.0, ((Number) data("/personnelMatters/subsidy/" + id).get("value")).doubleValue());

        assertEquals(200, put("/personnelMatters/subsidy", Map.of("id", id, "value", 350.5)).get("code"));
        List<List<String>> sheet = export("/personnelMatters/subsidy/export?name=" + name);
        assertEquals(List.of("补助名称", "补助标准"), sheet.get(0));
        // The updated value 350.5 shows as formatted text.
        assertEquals(List.of(name, "350.5"), sheet.get(1));

        assertEquals(200, delete("/personnelMatters/subsidy/" + id).get("code"));
        assertEquals("1", one("select del_flag from rz_subsidy where id = ?", String.class, id));
    }
}

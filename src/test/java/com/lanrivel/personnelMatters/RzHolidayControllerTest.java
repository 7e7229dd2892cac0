/*
 * Tests the holiday calendar endpoints and their sign-in rules. holidayCalendar works as the admin
 * account: create, duplicate refusal, paged list, a partial update that records updateBy, get, and
 * delete. signInAndPermissions shows that missing or wrong credentials get 401, while the viewer
 * account may list holidays but gets 403 when it adds one.
 */
package com.lanrivel.personnelMatters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanrivel.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class RzHolidayControllerTest extends ApiTestBase
{
    @BeforeEach
    void clean()
    {
        // Empties the table before each test, so the totals of 2 and then 1 count only rows this
        // test made.
        jdbc.update("delete from rz_holiday");
    }

    @Test
    void holidayCalendar()
    {
        assertEquals(200, admin().postForObject("/personnelMatters/holiday", Map.of("holiday", "2026-10-01"), Map.class).get("code"));
        assertEquals(200, admin().postForObject("/personnelMatters/holiday", Map.of("holiday", "2026-10-10", "specialFlag", "1"), Map.class).get("code"));
        // 同一天再加一次是重复
        assertEquals(500, admin().postForObject("/personnelMatters/holiday", Map.of("holiday", "2026-10-01"), Map.class).get("code"));

        // With pageSize 1, total still counts both holidays while rows holds one page.
        Map<?, ?> page = admin().getForObject("/personnelMatters/holiday/list?pageNum=1&pageSize=1", Map.class);
        assertEquals(2, page.get("total"));
        assertEquals(1, ((List<?>) page.get("rows")).size());

        Long id = jdbc.queryForObject("select id from rz_holiday where holiday = '2026-10-10'", Long.class);
        // Sends only id and specialFlag; the get below shows the flag changed and updateBy is the
        // signed-in account.
        admin().put("/personnelMatters/holiday", Map.of("id", id, "specialFlag", "0"));
        Map<?, ?> one = (Map<?, ?>) admin().getForObject("/personnelMatters/holiday/" + id, Map.class).get("data");
        assertEquals("0", one.get("specialFlag"));
        assertEquals("admin", one.get("updateBy"));

        admin().exchange("/personnelMatters/holiday/" + id, HttpMethod.DELETE, null, Map.class);
        // Unpaged list after the delete: only the first date remains.
        List<?> rows = (List<?>) admin().getForObject("/personnelMatters/holiday/list", Map.class).get("rows");
        assertEquals(1, rows.size());
        assertEquals("2026-10-01", ((Map<?, ?>) rows.get(0)).get("holiday"));
    }

    @Test
    void signInAndPermissions()
    {
        // No credentials at all gives 401, the same as a wrong password.
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/personnelMatters/holiday/list", String.class).getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED, rest.withBasicAuth("admin", "wrong").getForEntity("/personnelMatters/holiday/list", String.class).getStatusCode());
        assertEquals(HttpStatus.OK, rest.withBasicAuth("viewer", "viewer123").getForEntity("/personnelMatters/holiday/list", String.class).getStatusCode());
        // The viewer is signed in but may not add, so the answer is 403 rather than 401.
        assertEquals(HttpStatus.FORBIDDEN, rest.withBasicAuth("viewer", "viewer123")
                .exchange("/personnelMatters/holiday", HttpMethod.POST, new HttpEntity<>(Map.of("holiday", "2026-05-01")), String.class).getStatusCode());
    }
}

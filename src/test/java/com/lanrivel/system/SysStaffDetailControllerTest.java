/*
 * Exercises the staff detail HTTP endpoints against the running application. Each test creates a
 * staff member through the inherited addStaff helper and finds that member's detail row with
 * detailId. It then calls an endpoint as admin, or as viewer for the permission check, and reads
 * the stored values back over JDBC with dec.
 */
package com.lanrivel.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanrivel.ApiTestBase;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

class SysStaffDetailControllerTest extends ApiTestBase
{
    /**
     * Staff always go into department 102 with today's employment date, and any extra arguments
     * are passed through to addStaff unchanged.
     */
    private Long add(String name, Object... extra)
    {
        return addStaff(name, 102, LocalDate.now().toString(), extra);
    }

    private BigDecimal dec(String sql, Object... args)
    {
        return jdbc.queryForObject(sql, BigDecimal.class, args);
    }

    /**
     * queryForObject throws unless exactly one detail row exists for the staff member, so this
     * also checks that adding the staff member created one.
     */
    private Long detailId(Long staffId)
    {
        return jdbc.queryForObject("select id from sys_staff_detail where staff_id = ?", Long.class, staffId);
    }

    @Test
    void listAndGet()
    {
        Long staffId = add("详情" + idCard(), "contractType", "3");
        Map<?, ?> page = admin().getForObject("/system/staffDetail/list?staffId=" + staffId, Map.class);
        // Filtering by staffId narrows the page to the one new staff member; JSON numbers come
        // back as Integer, hence the literal 1 here and intValue below.
        assertEquals(1, page.get("total"));
        Map<?, ?> row = (Map<?, ?>) ((List<?>) page.get("rows")).get(0);
        // A staff member added with contractType 3 is expected to get a contract subsidy of 150.
        assertEquals(150.0, ((Number) row.get("contractSubsidies")).doubleValue());

        Map<?, ?> data = (Map<?, ?>) admin().getForObject("/system/staffDetail/" + detailId(staffId), Map.class).get("data");
        assertEquals(staffId.intValue(), data.get("staffId"));
    }

    @Test
    void editStoresSubsidiesAndLodgingMealRates()
    {
        Long staffId = add("住宿" + idCard(), "zsFlag", "是");
        Long id = detailId(staffId);
        assertEquals(200, admin().exchange("/system/staffDetail", HttpMethod.PUT, new HttpEntity<>(
                Map.of("id", id, "staffId", staffId, "otherSubsidies", 120, "basicSalary", 3000)), Map.class).getBody().get("code"));

        // compareTo is used rather than equals because BigDecimal equals also compares scale, and
        // the column may come back as 120.00.
        assertEquals(0, new BigDecimal("120").compareTo(dec("select other_subsidies from sys_staff_detail where id = ?", id)));
        assertEquals(0, new BigDecimal("3000").compareTo(dec("select basic_salary from sys_staff_detail where id = ?", id)));
        // With zsFlag set to 是, the breakfast rate is expected to be copied from this dictionary
        // entry into both the detail row and the restaurant statistics row.
        BigDecimal breakfast = dec("select dict_value from sys_dict_data where dict_type = 'sys_restaurant' and dict_label = '个人早餐'");
        assertEquals(0, breakfast.compareTo(dec("select breakfast_expend from sys_staff_detail where id = ?", id)));
        assertEquals(0, breakfast.compareTo(dec("select breakfast_expend from rz_restaurant_statistics where staff_id = ?", staffId)));
    }

    @Test
    void clearAllSubsidy()
    {
        Long staffId = add("清零" + idCard());
        Long id = detailId(staffId);
        admin().put("/system/staffDetail", Map.of("id", id, "staffId", staffId, "otherSubsidies", 120, "fixedAllowance", 80));
        // 无详情编辑权限的用户不能清零
        assertEquals(HttpStatus.FORBIDDEN, rest.withBasicAuth("viewer", "viewer123")
                .exchange("/system/staffDetail/clearAllSubsidy", HttpMethod.DELETE, null, String.class).getStatusCode());
        // The forbidden call must leave the stored fixed allowance untouched at 80.
        assertEquals(0, new BigDecimal("80").compareTo(dec("select fixed_allowance from sys_staff_detail where id = ?", id)));

        assertEquals(200, admin().exchange("/system/staffDetail/clearAllSubsidy", HttpMethod.DELETE, null, Map.class).getBody().get("code"));
        // signum is 0 for a zero value whatever its scale.
        assertEquals(0, dec("select other_subsidies from sys_staff_detail where id = ?", id).signum());
        assertEquals(0, dec("select fixed_allowance from sys_staff_detail where id = ?", id).signum());
    }
}

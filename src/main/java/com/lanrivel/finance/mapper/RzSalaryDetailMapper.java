/*
 * MyBatis mapper for salary detail rows: lookups by id, staff, month, department or wbFlag, plus
 * insert and update. The statistics service below removes a detail through update, after setting
 * its delFlag.
 */
package com.lanrivel.finance.mapper;

import com.lanrivel.finance.domain.RzSalaryDetail;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RzSalaryDetailMapper {
    RzSalaryDetail selectRzSalaryDetailById(Long salaryId);

    List<RzSalaryDetail> selectRzSalaryDetailList(RzSalaryDetail rzSalaryDetail);

    int insertRzSalaryDetail(RzSalaryDetail rzSalaryDetail);

    int updateRzSalaryDetail(RzSalaryDetail rzSalaryDetail);

    RzSalaryDetail selectRzSalaryDetailByStaffId(Long staffId);

    List<RzSalaryDetail> selectRzSalaryDetailByMonth(Date month);

    List<RzSalaryDetail> selectSalaryDetailByDeptId(@Param("deptId") Long deptId, @Param("date") Date date);

    List<RzSalaryDetail> selectSalaryDetailByWbFlag(@Param("wbFlag") String wbFlag, @Param("date") Date date);
}

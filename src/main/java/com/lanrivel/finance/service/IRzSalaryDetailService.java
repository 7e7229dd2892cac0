/*
 * Service contract for salary detail records. It reads by id, filter, department or wbFlag with a
 * month, and it declares a delete by id.
 */
package com.lanrivel.finance.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.finance.domain.RzSalaryDetail;

import java.util.Date;
import java.util.List;

public interface IRzSalaryDetailService {
    RzSalaryDetail selectRzSalaryDetailById(Long salaryId);

    List<RzSalaryDetail> selectRzSalaryDetailList(RzSalaryDetail rzSalaryDetail);

    /**
     * This returns an AjaxResult rather than the int row count that the mapper's insert gives
     * back.
     */
    AjaxResult insertRzSalaryDetail(RzSalaryDetail rzSalaryDetail);

    int updateRzSalaryDetail(RzSalaryDetail rzSalaryDetail);

    int deleteRzSalaryDetailById(Long salaryId);

    List<RzSalaryDetail> selectSalaryDetailByDeptId(Long deptId, Date month);

    List<RzSalaryDetail> selectSalaryDetailByWbFlag(String wbFlag, Date month);
}

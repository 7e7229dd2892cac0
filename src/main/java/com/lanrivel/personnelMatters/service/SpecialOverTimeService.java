/*
 * Declares two groups of operations: reading and adding a SpecialOverTime value, which is selected
 * with no arguments, and lookup, listing and count-returning writes for EqOverStaff rows.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.EqOverStaff;
import com.lanrivel.personnelMatters.domain.SpecialOverTime;

import java.util.List;

public interface SpecialOverTimeService {
    public SpecialOverTime selectSpecialOverTime();

    public AjaxResult addSpecialOverTime(SpecialOverTime specialOverTime);

    public List<EqOverStaff> selectEqOverStaffList(EqOverStaff eqOverStaff);

    public EqOverStaff selectEqOverStaffById(Long id);

    public int insertEqOverStaff(EqOverStaff eqOverStaff);

    public int updateEqOverStaff(EqOverStaff eqOverStaff);

    public int deleteEqOverStaffById(Long id);
}

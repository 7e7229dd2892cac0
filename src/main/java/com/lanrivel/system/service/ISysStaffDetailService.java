package com.lanrivel.system.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.system.domain.SysStaffDetail;

import java.util.List;

/**
 * 员工详情Service接口
 */
public interface ISysStaffDetailService {
    /**
     * 查询员工详情
     *
     * @param id 员工详情主键
     * @return 员工详情
     */
    SysStaffDetail selectSysStaffDetailById(Long id);

    /**
     * 查询员工详情列表
     *
     * @param sysStaffDetail 员工详情
     * @return 员工详情集合
     */
    List<SysStaffDetail> selectSysStaffDetailList(SysStaffDetail sysStaffDetail);

    /**
     * 修改员工详情
     *
     * @param sysStaffDetail 员工详情
     * @return 结果
     */
    int updateSysStaffDetail(SysStaffDetail sysStaffDetail);

    /**
     * 一键清零补助
     *
     * @return 结果
     */
    AjaxResult clearAllSubsidy();
}

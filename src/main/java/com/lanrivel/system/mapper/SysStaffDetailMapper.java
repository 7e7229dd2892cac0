package com.lanrivel.system.mapper;

import com.lanrivel.system.domain.SysStaffDetail;

import java.util.List;

/**
 * 员工详情Mapper接口
 */
public interface SysStaffDetailMapper {
    /**
     * 查询员工详情
     *
     * @param id 员工详情主键
     * @return 员工详情
     */
    SysStaffDetail selectSysStaffDetailById(Long id);

    /**
     * 通过员工ID查询员工详情
     *
     * @param staffId 员工ID
     * @return 员工详情
     */
    SysStaffDetail selectSysStaffDetailByStaffId(Long staffId);

    /**
     * 查询员工详情列表
     *
     * @param sysStaffDetail 员工详情
     * @return 员工详情集合
     */
    List<SysStaffDetail> selectSysStaffDetailList(SysStaffDetail sysStaffDetail);

    /**
     * 新增员工详情
     *
     * @param sysStaffDetail 员工详情
     * @return 结果
     */
    int insertSysStaffDetail(SysStaffDetail sysStaffDetail);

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
    int clearAllSubsidy();
}

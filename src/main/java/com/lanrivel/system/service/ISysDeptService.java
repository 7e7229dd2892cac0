package com.lanrivel.system.service;

import com.lanrivel.common.core.domain.entity.SysDept;

import java.util.List;

/**
 * 部门管理 服务层
 */
public interface ISysDeptService {
    /**
     * 查询所有最末级部门
     *
     * @return 部门集合
     */
    List<SysDept> queryAllDeptForMin();

    /**
     * 根据部门ID查询信息
     *
     * @param deptId 部门ID
     * @return 部门信息
     */
    SysDept selectDeptById(Long deptId);
}

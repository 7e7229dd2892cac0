package com.lanrivel.system.mapper;

import com.lanrivel.common.core.domain.entity.SysDept;

import java.util.List;

/**
 * 部门管理 数据层
 */
public interface SysDeptMapper {
    /**
     * 根据部门ID查询信息
     *
     * @param deptId 部门ID
     * @return 部门信息
     */
    SysDept selectDeptById(Long deptId);

    /**
     * 修改部门信息
     *
     * @param dept 部门信息
     * @return 结果
     */
    int updateDept(SysDept dept);

    /**
     * 修改部门负责人及电话
     *
     * @param dept 部门信息
     * @return 结果
     */
    int updateDeptForLeader(SysDept dept);

    /**
     * 查询所有部门（树形顺序）
     *
     * @return 部门集合
     */
    List<SysDept> queryDeptTreeList();

    /**
     * 查询部门及其所有下级部门
     *
     * @param deptId 部门ID
     * @return 部门集合
     */
    List<SysDept> queryDeptsByDeptId(Long deptId);

    /**
     * 查询所有最末级部门
     *
     * @return 部门集合
     */
    List<SysDept> queryAllDeptForMin();
}

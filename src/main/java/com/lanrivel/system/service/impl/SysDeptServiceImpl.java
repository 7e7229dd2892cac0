/*
 * Department service that hands each call straight to the injected SysDeptMapper and returns the
 * mapper's result unchanged, with no checks or caching of its own.
 */
package com.lanrivel.system.service.impl;

import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.service.ISysDeptService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 部门管理 服务层处理
 */
@Service
public class SysDeptServiceImpl implements ISysDeptService {
    @Resource
    private SysDeptMapper deptMapper;

    /**
     * 查询所有最末级部门
     *
     * @return 部门集合
     */
    @Override
    public List<SysDept> queryAllDeptForMin() {
        return deptMapper.queryAllDeptForMin();
    }

    /**
     * 根据部门ID查询信息
     *
     * @param deptId 部门ID
     * @return 部门信息
     */
    @Override
    public SysDept selectDeptById(Long deptId) {
        return deptMapper.selectDeptById(deptId);
    }
}

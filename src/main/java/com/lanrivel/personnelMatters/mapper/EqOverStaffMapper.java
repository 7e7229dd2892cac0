package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.EqOverStaff;

import java.util.List;

/**
 * 加班记录Mapper接口
 */
public interface EqOverStaffMapper
{

    /**
     * 查询加班记录
     *
     * @param id 加班记录主键
     * @return 加班记录
     */
    public EqOverStaff selectEqOverStaffById(Long id);

    /**
     * 查询加班记录列表
     *
     * @param eqOverStaff 加班记录
     * @return 加班记录集合
     */
    public List<EqOverStaff> selectEqOverStaffList(EqOverStaff eqOverStaff);

    /**
     * 新增加班记录
     *
     * @param eqOverStaff 加班记录
     * @return 结果
     */
    public int insertEqOverStaff(EqOverStaff eqOverStaff);

    /**
     * 修改加班记录
     *
     * @param eqOverStaff 加班记录
     * @return 结果
     */
    public int updateEqOverStaff(EqOverStaff eqOverStaff);

    /**
     * 根据用户id查询加班记录
     *
     * @param employeeId 用户id
     * @return 加班记录
     */
    public EqOverStaff selectEqOverStaffByUserId(Long employeeId);
}

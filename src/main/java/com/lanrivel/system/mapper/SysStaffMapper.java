package com.lanrivel.system.mapper;

import com.lanrivel.system.domain.SysStaff;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 员工Mapper接口
 */
public interface SysStaffMapper {
    /**
     * 查询员工
     *
     * @param userId 员工主键
     * @return 员工
     */
    SysStaff selectSysStaffByUserId(Long userId);

    /**
     * 查询员工列表
     *
     * @param sysStaff 员工
     * @return 员工集合
     */
    List<SysStaff> selectSysStaffList(SysStaff sysStaff);

    /**
     * 查询所有员工
     *
     * @return 员工集合
     */
    List<SysStaff> selectSysStaffListAll();

    /**
     * 新增员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    int insertSysStaff(SysStaff sysStaff);

    /**
     * 修改员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    int updateSysStaff(SysStaff sysStaff);

    /**
     * 通过身份证号查询员工
     *
     * @param idCard 身份证号
     * @return 员工
     */
    SysStaff querySysStaffByIdCard(String idCard);

    /**
     * 通过身份证号、部门和公司查询员工
     *
     * @param idCard 身份证号
     * @param deptId 部门ID
     * @param companyName 公司名称
     * @return 员工
     */
    SysStaff querySysStaffByIdCardAndDeptId(@Param("idCard") String idCard, @Param("deptId") Long deptId, @Param("companyName") String companyName);

    /**
     * 查询公司下编号最大的员工
     *
     * @param companyName 公司
     * @return 员工
     */
    SysStaff querySysStaffOfMaxByCompany(String companyName);

    /**
     * 通过部门ID集合查询员工
     *
     * @param deptIds 部门ID集合
     * @return 员工集合
     */
    List<SysStaff> querySysStaffByDeptId(List<Long> deptIds);

    /**
     * 查询当月应计薪的员工
     *
     * @param nextMonth 计薪月份的下一个月
     * @param month 计薪月份
     * @return 员工集合
     */
    List<SysStaff> querySysStaffListOfMonth(@Param("nextMonth") Date nextMonth, @Param("month") Date month);
}

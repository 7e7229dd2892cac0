package com.lanrivel.system.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.vo.SysStaffVo;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 员工Service接口
 */
public interface ISysStaffService {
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
     * 新增员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    AjaxResult insertSysStaff(SysStaff sysStaff);

    /**
     * 修改员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    AjaxResult updateSysStaff(SysStaff sysStaff);

    /**
     * 删除员工
     *
     * @param userId 员工主键
     * @return 结果
     */
    int deleteSysStaffByUserId(Long userId);

    /**
     * 查询所有员工
     *
     * @return 员工集合
     */
    List<SysStaff> selectSysStaffListAll();

    /**
     * 导入员工公积金及社保信息
     *
     * @param filePath 上传的Excel文件
     * @return 结果
     */
    AjaxResult uploadAccumulationFund(MultipartFile filePath);

    /**
     * 查询员工详情列表
     *
     * @param sysStaff 员工
     * @return 员工详情集合
     */
    List<SysStaffVo> selectSysStaffDetailList(SysStaff sysStaff);

    /**
     * 导入员工信息
     *
     * @param staffList 员工集合
     * @return 结果
     */
    AjaxResult importStaff(List<SysStaffVo> staffList);

    /**
     * 查询部门及其下级部门的员工
     *
     * @param deptId 部门ID
     * @return 员工集合
     */
    List<SysStaff> querySysStaffByDeptId(Long deptId);

    /**
     * 自动生成员工本月考勤数据
     */
    void autoCreateAttendanceData();

    /**
     * 自动转正及离职状态更新
     */
    void autoRegularWorking();

    /**
     * 计算员工工龄
     */
    void calculationOfSeniority();
}

/*
 * Serves the staff endpoints under /system/staff: listing, lookup, create, update, a guarded
 * delete, two Excel exports, and Excel imports. Most handlers check a permission with
 * @PreAuthorize, then delegate to the injected ISysStaffService, which is the class's only state.
 * The controller itself adds only paging, result wrapping through BaseController helpers, and
 * spreadsheet conversion with ExcelUtil. Create, update and both imports return the service's
 * AjaxResult unchanged.
 */
package com.lanrivel.system.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.vo.SysStaffVo;
import com.lanrivel.system.service.ISysStaffService;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 员工管理Controller
 */
@RestController
@RequestMapping("/system/staff")
public class SysStaffController extends BaseController {
    @Resource
    private ISysStaffService sysStaffService;

    /**
     * 查询员工管理列表
     */
    @PreAuthorize("@ss.hasPermi('system:staff:list')")
    @GetMapping("/list")
    public TableDataInfo list(SysStaff sysStaff) {
        // startPage runs before the query so the paging it prepares applies to that query;
        // getDataTable then wraps the returned list for the table response.
        startPage();
        List<SysStaff> list = sysStaffService.selectSysStaffList(sysStaff);
        return getDataTable(list);
    }

    /**
     * 导出员工管理列表
     */
    @PreAuthorize("@ss.hasPermi('system:staff:export')")
    @Log(title = "员工管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, SysStaff sysStaff) {
        // Uses the same filter as list but has no startPage, so every matching row is exported,
        // not just one page.
        List<SysStaff> list = sysStaffService.selectSysStaffList(sysStaff);
        ExcelUtil<SysStaff> util = new ExcelUtil<>(SysStaff.class);
        util.exportExcel(response, list, "员工管理数据");
    }

    /**
     * 导出员工详情列表
     */
    @PreAuthorize("@ss.hasPermi('system:staff:exportDetail')")
    @PostMapping("/exportDetail")
    public void exportDetail(HttpServletResponse response, SysStaff sysStaff) {
        // A separate query returns SysStaffVo rows, so this sheet's columns come from SysStaffVo
        // rather than SysStaff.
        List<SysStaffVo> list = sysStaffService.selectSysStaffDetailList(sysStaff);
        ExcelUtil<SysStaffVo> util = new ExcelUtil<>(SysStaffVo.class);
        util.exportExcel(response, list, "员工详情数据");
    }

    /**
     * 获取员工管理详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:staff:query')")
    @GetMapping(value = "/{userId}")
    public AjaxResult getInfo(@PathVariable("userId") Long userId) {
        // A null lookup result is still wrapped as success, whereas remove treats the same null as
        // an error.
        return success(sysStaffService.selectSysStaffByUserId(userId));
    }

    /**
     * 新增员工管理
     */
    @PreAuthorize("@ss.hasPermi('system:staff:add')")
    @Log(title = "员工管理", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody SysStaff sysStaff) {

        // The service builds the response, so validation messages for add and edit come from it.
        return sysStaffService.insertSysStaff(sysStaff);
    }

    /**
     * 修改员工管理
     */
    @PreAuthorize("@ss.hasPermi('system:staff:edit')")
    @Log(title = "员工管理", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody SysStaff sysStaff) {

        return sysStaffService.updateSysStaff(sysStaff);
    }

    /**
     * 删除员工管理（仅限已离职员工）
     */
    @PreAuthorize("@ss.hasPermi('system:staff:remove')")
    @Log(title = "员工管理", businessType = BusinessType.DELETE)
    @DeleteMapping("/{userId}")
    public AjaxResult remove(@PathVariable Long userId) {
        SysStaff sysStaff = sysStaffService.selectSysStaffByUserId(userId);
        if(sysStaff == null){
            return AjaxResult.error("员工不存在！！");
        }
        // Only status "-1" may be deleted. Putting the literal first sends a null status to the
        // error path instead of throwing. For example, status "0" returns the error and "-1"
        // proceeds.
        if(!"-1".equals(sysStaff.getStatus())){
            return AjaxResult.error("没有离职的员工不能删除！！");
        }
        return toAjax(sysStaffService.deleteSysStaffByUserId(userId));
    }

    /**
     * 查询员工管理简单列表
     */
    @GetMapping("/listStaffAll")
    public List<SysStaff> listStaffAll() {
        // There is no permission check here, and the list is returned bare rather than inside an
        // AjaxResult, so callers get a plain JSON array.
        return sysStaffService.selectSysStaffListAll();
    }

    /**
     * 员工公积金信息导入
     */
    @PreAuthorize("@ss.hasPermi('system:staff:importFund')")
    @PostMapping("/uploadAccumulationFund")
    public AjaxResult uploadAccumulationFund(@RequestParam("file") MultipartFile filePath){
        return sysStaffService.uploadAccumulationFund(filePath);
    }

    /**
     * 下载员工信息导入模板
     */
    @PostMapping("/importTemplate")
    public void importTemplate(HttpServletResponse response) {
        // Template columns come from SysStaffVo, the same class importData reads with, so a
        // filled-in template matches what import expects.
        ExcelUtil<SysStaffVo> util = new ExcelUtil<SysStaffVo>(SysStaffVo.class);
        util.importTemplateExcel(response, "员工信息");
    }

    /**
     * 导入员工信息
     */
    @PreAuthorize("@ss.hasPermi('system:staff:import')")
    @PostMapping("/importData")
    public AjaxResult importData(MultipartFile file) throws Exception {
        ExcelUtil<SysStaffVo> util = new ExcelUtil<SysStaffVo>(SysStaffVo.class);
        // The whole sheet is read into memory before the service sees it. Read and parse failures
        // propagate, since the method declares throws Exception.
        List<SysStaffVo> staffList = util.importExcel(file.getInputStream());
        return sysStaffService.importStaff(staffList);
    }

    /**
     * 按部门查询员工列表
     */
    @GetMapping("/listStaffByDept/{dept}")
    public List<SysStaff> listStaffByDept(@PathVariable("dept") Long dept) {
        return sysStaffService.querySysStaffByDeptId(dept);
    }
}

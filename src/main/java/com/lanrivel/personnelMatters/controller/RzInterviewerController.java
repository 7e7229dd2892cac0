/*
 * Exposes list, Excel export, detail, create, update and delete for interview records under
 * /personnelMatters/interviewer. Each handler sits behind a @PreAuthorize permission and delegates
 * to IRzInterviewerService, injected by @Resource. Every write handler turns the service's int
 * result into a response with toAjax. Writes and export are annotated with @Log under the same
 * title.
 */
package com.lanrivel.personnelMatters.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.personnelMatters.domain.RzInterviewer;
import com.lanrivel.personnelMatters.service.IRzInterviewerService;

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
import org.springframework.web.bind.annotation.RestController;

/**
 * 面试信息Controller
 *
 */
@RestController
@RequestMapping("/personnelMatters/interviewer")
public class RzInterviewerController extends BaseController
{
    @Resource
    private IRzInterviewerService rzInterviewerService;

    /**
     * 查询面试信息列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzInterviewer rzInterviewer)
    {
        // startPage is called right before the query, and getDataTable wraps the returned list as
        // the paged table response.
        startPage();
        List<RzInterviewer> list = rzInterviewerService.selectRzInterviewerList(rzInterviewer);
        return getDataTable(list);
    }

    /**
     * 导出面试信息列表
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:export')")
    @Log(title = "面试信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, RzInterviewer rzInterviewer)
    {
        // No startPage here, so the export covers every row matching the filter, not just one
        // page.
        List<RzInterviewer> list = rzInterviewerService.selectRzInterviewerList(rzInterviewer);
        ExcelUtil<RzInterviewer> util = new ExcelUtil<RzInterviewer>(RzInterviewer.class);
        util.exportExcel(response, list, "面试信息");
    }

    /**
     * 获取面试信息详细信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // success wraps whatever the service returns for this id.
        return success(rzInterviewerService.selectRzInterviewerById(id));
    }

    /**
     * 新增面试信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:add')")
    @Log(title = "面试信息", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzInterviewer rzInterviewer)
    {
        // The request body is passed unchanged; no creator name is set here, unlike in the holiday
        // controller.
        return toAjax(rzInterviewerService.insertRzInterviewer(rzInterviewer));
    }

    /**
     * 修改面试信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:edit')")
    @Log(title = "面试信息", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzInterviewer rzInterviewer)
    {
        // The body goes to the service as sent, with no updater name stamped on it.
        return toAjax(rzInterviewerService.updateRzInterviewer(rzInterviewer));
    }

    /**
     * 删除面试信息
     */
    @PreAuthorize("@ss.hasPermi('personnelMatters:interviewer:remove')")
    @Log(title = "面试信息", businessType = BusinessType.DELETE)
    @DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id)
    {
        // Deletes one record by path id; the returned count is wrapped by toAjax.
        return toAjax(rzInterviewerService.deleteRzInterviewerById(id));
    }
}

/*
 * Exposes HTTP endpoints under /equipment/images for listing, exporting, deleting and uploading
 * staff photo records, each guarded by a Spring Security permission expression. Every handler
 * hands the real work to IEqImagesService. The controller only builds query or entity objects from
 * request data and shapes the reply. Listing is paged. The two upload endpoints return the
 * service's own AjaxResult, while delete goes through toAjax.
 */
package com.lanrivel.equipment.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.poi.ExcelUtil;
import com.lanrivel.equipment.domain.EqImages;
import com.lanrivel.equipment.service.IEqImagesService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 员工Controller
 *
 */
@RestController
@RequestMapping("/equipment/images")
public class EqImagesController extends BaseController {

	@Resource
	private IEqImagesService eqImagesService;

	/**
	 * 查询头像列表
	 */
	@PreAuthorize("@ss.hasPermi('equipment:images:list')")
	@GetMapping("/list")
	public TableDataInfo list(EqImages eqImages) {

		// Paging is set up by startPage before the service query runs, and the list that comes
		// back is passed to getDataTable to build the table reply. Keep the query directly between
		// the two.
		startPage();
		List<EqImages> list = eqImagesService.selectEqImagesList(eqImages);
		return getDataTable(list);
	}

	/**
	 * 导出列表
	 */
	@PreAuthorize("@ss.hasPermi('equipment:images:export')")
	@Log(title = "员工导入", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	public void export(HttpServletResponse response) {
		// The utility is bound to the EqImages class and writes straight into the HTTP response,
		// which is why the method returns nothing.
		ExcelUtil<EqImages> util = new ExcelUtil<EqImages>(EqImages.class);
		util.exportExcel(response, null, "name");
	}

	/**
	 * 删除头像
	 */
	@PreAuthorize("@ss.hasPermi('equipment:images:remove')")
	@Log(title = "照片管理", businessType = BusinessType.DELETE)
	@DeleteMapping(value = "/{id}")
	public AjaxResult remove(@PathVariable Long id) {
		// The service's delete result is converted into the reply by toAjax rather than returned
		// as is.
		return toAjax(eqImagesService.deleteEqImagesById(id));
	}

	/**
	 * Mapped for every HTTP method. The parameter file holds the uploaded file itself, not a
	 * path.
	 */
	@PreAuthorize("@ss.hasPermi('equipment:images:add')")
	@RequestMapping("/uploadDispatchings")
	@ResponseBody
	public AjaxResult uploadPhoto(@RequestParam("userId") Long userId, @RequestParam("staffName") String staffName,
			@RequestParam("timeClock") String timeClock, @RequestParam("hours") BigDecimal hours,
			@RequestParam("file") MultipartFile file) {
		// Copies the four form fields onto a fresh EqImages. The uploaded file is not set on the
		// entity but passed beside it to the service.
		EqImages eqImages = new EqImages();
		eqImages.setUserId(userId);
		eqImages.setStaffName(staffName);
		eqImages.setHours(hours);
		eqImages.setTimeClock(timeClock);
		// The service builds the AjaxResult itself, so both the outcome and its message come from
		// there.
		return eqImagesService.insertEqImages(eqImages, file);

	}

	@PreAuthorize("@ss.hasPermi('equipment:images:import')")
	@RequestMapping("/uploadBatchFile")
	@ResponseBody
	public AjaxResult uploadBatchFile(@RequestParam("file") MultipartFile file) {
		return eqImagesService.uploadBatchFile(file);
	}

}

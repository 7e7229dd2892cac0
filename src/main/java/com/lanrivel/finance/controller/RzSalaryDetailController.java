/*
 * Serves HTTP endpoints for salary detail records: a paged list, lookup by id, create, update,
 * delete, and a spreadsheet export for one month with several sheets. Each endpoint has a
 * permission check, and the write and export endpoints are also recorded through the Log
 * annotation. The create, read, update and delete methods hand their work straight to the salary
 * detail service. Export does its own sums: it reads rows by department and then by company from
 * the dictionary, totals each group into a subtotal row, and builds a company-wide total and an
 * overall total. It then passes the summary rows, the group rows and the sheet names to
 * ExcelUtilSs.
 */
package com.lanrivel.finance.controller;

import com.lanrivel.common.annotation.Log;
import com.lanrivel.common.core.controller.BaseController;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.common.core.domain.entity.SysDictData;
import com.lanrivel.common.core.page.TableDataInfo;
import com.lanrivel.common.enums.BusinessType;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.common.utils.poi.ExcelUtilSs;
import com.lanrivel.finance.domain.RzSalaryDetail;
import com.lanrivel.finance.domain.vo.SalaryVo;
import com.lanrivel.finance.service.IRzSalaryDetailService;
import com.lanrivel.system.mapper.SysDictDataMapper;
import com.lanrivel.system.service.ISysDeptService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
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
 * 工资详情Controller
 */
@RestController
@RequestMapping("/finance/financeDetail")
public class RzSalaryDetailController extends BaseController
{
    /**
     * Reads salary detail rows for the create, read, update and delete endpoints. In export it
     * also fetches one month's rows, either by department or by a company flag value.
     */
    @Autowired
    private IRzSalaryDetailService rzSalaryDetailService;
    /**
     * Gives export the list of departments, which decides the department sheets. It also resolves
     * each company row's department id to the name shown on that row.
     */
    @Autowired
    private ISysDeptService deptService;

    /**
     * Used only by export, to load the dictionary entries of type sys_company that decide the
     * company sheets.
     */
    @Resource
    private SysDictDataMapper sysDictDataMapper;

    /**
     * 查询工资详情列表
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:list')")
    @GetMapping("/list")
    public TableDataInfo list(RzSalaryDetail rzSalaryDetail)
    {
        // startPage runs before the service query so the paging parameters are in place when that
        // query runs. getDataTable then packages the returned list as the table response.
        startPage();
        // The request fields bound into rzSalaryDetail act as the filter for this query.
        List<RzSalaryDetail> list = rzSalaryDetailService.selectRzSalaryDetailList(rzSalaryDetail);
        return getDataTable(list);
    }


    /**
     * 获取工资详情详细信息
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:query')")
    @GetMapping(value = "/{id}")

    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The service result goes into success without being checked here, so the service's return
        // value decides what an unknown id looks like.
        return success(rzSalaryDetailService.selectRzSalaryDetailById(id));
    }

    /**
     * 新增工资详情
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:add')")
    @Log(title = "工资详情", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody RzSalaryDetail rzSalaryDetail)
    {
        // Unlike edit and remove, the service builds the AjaxResult itself, so the response for a
        // new record is decided there and not by toAjax.
        return rzSalaryDetailService.insertRzSalaryDetail(rzSalaryDetail);
    }

    /**
     * 修改工资详情
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:edit')")
    @Log(title = "工资详情", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody RzSalaryDetail rzSalaryDetail)
    {
        // The service's result is turned into the response by toAjax, the same way remove does it.
        return toAjax(rzSalaryDetailService.updateRzSalaryDetail(rzSalaryDetail));
    }

    /**
     * 删除工资详情
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:remove')")
    @Log(title = "工资详情", businessType = BusinessType.DELETE)
	@DeleteMapping("/{id}")
    public AjaxResult remove(@PathVariable Long id)
    {
        // Deletes a single record chosen by the path id. The result goes through toAjax, as in
        // edit.
        return toAjax(rzSalaryDetailService.deleteRzSalaryDetailById(id));
    }

    /**
     * 导出工资详情列表
     */
    @PreAuthorize("@ss.hasPermi('finance:financeDetail:export')")
    @Log(title = "工资详情", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public AjaxResult export(RzSalaryDetail rzSalaryDetail)
    {
        // The Excel helper is bound to SalaryVo, so every sheet is made of SalaryVo rows, the
        // summary sheet included.
        ExcelUtilSs<SalaryVo> util = new ExcelUtilSs<SalaryVo>(SalaryVo.class);
        // Rows of the summary sheet, in this order: each department subtotal, then the
        // company-wide total, then each company subtotal, then the overall total.
        List<SalaryVo> list = new ArrayList<>();
        // Holds one row list per department, then one per company, in the same order as the names
        // in sheetNameList.
        List<List<SalaryVo>> lists = new ArrayList<>();
        // Filled first with department names, then with company dictionary labels.
        List<String> sheetNameList = new ArrayList<>();
        // month must be set, because it is formatted into the title here and passed to every row
        // query below. The pattern gives a four-digit year, a dash and a two-digit month, and the
        // title suffix follows.
        String title = new SimpleDateFormat("yyyy-MM").format(rzSalaryDetail.getMonth())+"月工资汇总表";
        // Every department returned here gets a sheet and a subtotal row, even if it has no rows
        // for the month.
        List<SysDept> dept_list = deptService.queryAllDeptForMin();
        // One holder variable shared by both loops. Each row still gets a fresh SalaryVo, so no
        // row object appears on two sheets.
        SalaryVo salaryVo=null;
        for (SysDept sysDept : dept_list) {
            // The name is added before the rows are read. This keeps the name at the same position
            // as the row list it labels.
            sheetNameList.add(sysDept.getDeptName());
            // Rows for this department's own sheet. The subtotal is appended as the last row.
            List<SalaryVo> list0 =  new ArrayList<>();
            // The subtotal's amount fields start as null and become 0.00 on the first detail row.
            // A department with no rows therefore keeps null amounts, and only its name is set.
            SalaryVo xj_salaryVo =new SalaryVo();
            xj_salaryVo.setName("小计：");
            // Fetches this department's detail rows for the requested month.
            List<RzSalaryDetail> pay_list = rzSalaryDetailService.selectSalaryDetailByDeptId(sysDept.getDeptId(),rzSalaryDetail.getMonth());
            for (RzSalaryDetail salaryDetail : pay_list) {
                salaryVo = new SalaryVo();
                // Every amount column below follows the same two steps: set the subtotal field to
                // 0.00 if it is still null, then add this row's value. add is called on the row
                // value directly, so every amount on a detail row must be non-null.
                if (StringUtils.isNull(xj_salaryVo.getBasicSalary())) {
                    xj_salaryVo.setBasicSalary(new BigDecimal("0.00"));
                }
                // Example: starting from 0.00, rows of 3000.5 and 1200 move the basic salary
                // subtotal to 3000.50 and then 4200.50. The 0.00 start keeps at least two decimal
                // places in the sum.
                xj_salaryVo.setBasicSalary(xj_salaryVo.getBasicSalary().add(salaryDetail.getBasicSalary()));
                if (StringUtils.isNull(xj_salaryVo.getOvertimeSalary())) {
                    xj_salaryVo.setOvertimeSalary(new BigDecimal("0.00"));
                }
                xj_salaryVo.setOvertimeSalary(xj_salaryVo.getOvertimeSalary().add(salaryDetail.getOvertimeSalary()));
                if (StringUtils.isNull(xj_salaryVo.getLevelSubsidies())) {
                    xj_salaryVo.setLevelSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setLevelSubsidies(xj_salaryVo.getLevelSubsidies().add(salaryDetail.getLevelSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getContractSubsidies())) {
                    xj_salaryVo.setContractSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setContractSubsidies(xj_salaryVo.getContractSubsidies().add(salaryDetail.getContractSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getSenioritySalary())) {
                    xj_salaryVo.setSenioritySalary(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSenioritySalary(xj_salaryVo.getSenioritySalary().add(salaryDetail.getSenioritySalary()));
                if (StringUtils.isNull(xj_salaryVo.getSocialSubsidies())) {
                    xj_salaryVo.setSocialSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSocialSubsidies(xj_salaryVo.getSocialSubsidies().add(salaryDetail.getSocialSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getFullSubsidies())) {
                    xj_salaryVo.setFullSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setFullSubsidies(xj_salaryVo.getFullSubsidies().add(salaryDetail.getFullSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getNightSubsidies())) {
                    xj_salaryVo.setNightSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setNightSubsidies(xj_salaryVo.getNightSubsidies().add(salaryDetail.getNightSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getDinnerSubsidies())) {
                    xj_salaryVo.setDinnerSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setDinnerSubsidies(xj_salaryVo.getDinnerSubsidies().add(salaryDetail.getDinnerSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getSubsidyOrBonus())) {
                    xj_salaryVo.setSubsidyOrBonus(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSubsidyOrBonus(xj_salaryVo.getSubsidyOrBonus().add(salaryDetail.getSubsidyOrBonus()));
                if (StringUtils.isNull(xj_salaryVo.getAbsenteeismSalary())) {
                    xj_salaryVo.setAbsenteeismSalary(new BigDecimal("0.00"));
                }
                xj_salaryVo.setAbsenteeismSalary(xj_salaryVo.getAbsenteeismSalary().add(salaryDetail.getAbsenteeismSalary()));
                if (StringUtils.isNull(xj_salaryVo.getAbsenteeismSubsidies())) {
                    xj_salaryVo.setAbsenteeismSubsidies(new BigDecimal("0.00"));
                }
                xj_salaryVo.setAbsenteeismSubsidies(xj_salaryVo.getAbsenteeismSubsidies().add(salaryDetail.getAbsenteeismSubsidies()));
                if (StringUtils.isNull(xj_salaryVo.getMealFee())) {
                    xj_salaryVo.setMealFee(new BigDecimal("0.00"));
                }
                xj_salaryVo.setMealFee(xj_salaryVo.getMealFee().add(salaryDetail.getMealFee()));
                if (StringUtils.isNull(xj_salaryVo.getDeductions())) {
                    xj_salaryVo.setDeductions(new BigDecimal("0.00"));
                }
                xj_salaryVo.setDeductions(xj_salaryVo.getDeductions().add(salaryDetail.getDeductions()));
                if (StringUtils.isNull(xj_salaryVo.getSalary())) {
                    xj_salaryVo.setSalary(new BigDecimal("0.00"));
                }
                // The grand-total loop tests the salary column to tell a filled subtotal from an
                // empty one. So this column must be set for each row, like the others.
                xj_salaryVo.setSalary(xj_salaryVo.getSalary().add(salaryDetail.getSalary()));
                if (StringUtils.isNull(xj_salaryVo.getPayInsurance())) {
                    xj_salaryVo.setPayInsurance(new BigDecimal("0.00"));
                }
                xj_salaryVo.setPayInsurance(xj_salaryVo.getPayInsurance().add(salaryDetail.getPayInsurance()));
                if (StringUtils.isNull(xj_salaryVo.getSalaryBeforeTax())) {
                    xj_salaryVo.setSalaryBeforeTax(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSalaryBeforeTax(xj_salaryVo.getSalaryBeforeTax().add(salaryDetail.getSalaryBeforeTax()));
                if (StringUtils.isNull(xj_salaryVo.getTotalWages())) {
                    xj_salaryVo.setTotalWages(new BigDecimal("0.00"));
                }
                xj_salaryVo.setTotalWages(xj_salaryVo.getTotalWages().add(salaryDetail.getTotalWages()));
                if (StringUtils.isNull(xj_salaryVo.getAnnualExemptionAmount())) {
                    xj_salaryVo.setAnnualExemptionAmount(new BigDecimal("0.00"));
                }
                xj_salaryVo.setAnnualExemptionAmount(xj_salaryVo.getAnnualExemptionAmount().add(salaryDetail.getAnnualExemptionAmount()));
                if (StringUtils.isNull(xj_salaryVo.getSpecialDeduction())) {
                    xj_salaryVo.setSpecialDeduction(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSpecialDeduction(xj_salaryVo.getSpecialDeduction().add(salaryDetail.getSpecialDeduction()));
                if (StringUtils.isNull(xj_salaryVo.getSlowDownTheDeduction())) {
                    xj_salaryVo.setSlowDownTheDeduction(new BigDecimal("0.00"));
                }
                xj_salaryVo.setSlowDownTheDeduction(xj_salaryVo.getSlowDownTheDeduction().add(salaryDetail.getSlowDownTheDeduction()));
                if (StringUtils.isNull(xj_salaryVo.getAggregatePersonalIncomeTax())) {
                    xj_salaryVo.setAggregatePersonalIncomeTax(new BigDecimal("0.00"));
                }
                xj_salaryVo.setAggregatePersonalIncomeTax(xj_salaryVo.getAggregatePersonalIncomeTax().add(salaryDetail.getAggregatePersonalIncomeTax()));
                if (StringUtils.isNull(xj_salaryVo.getTaxPayable())) {
                    xj_salaryVo.setTaxPayable(new BigDecimal("0.00"));
                }
                xj_salaryVo.setTaxPayable(xj_salaryVo.getTaxPayable().add(salaryDetail.getTaxPayable()));
                if (StringUtils.isNull(xj_salaryVo.getNetPayroll())) {
                    xj_salaryVo.setNetPayroll(new BigDecimal("0.00"));
                }
                // This is the last amount column. After it, the subtotal holds the running sum of
                // all columns over the rows read so far.
                xj_salaryVo.setNetPayroll(xj_salaryVo.getNetPayroll().add(salaryDetail.getNetPayroll()));
                // Copies the detail's properties into the sheet row by matching name. A SalaryVo
                // property with no same-named source of a compatible type stays unset.
                BeanUtils.copyProperties(salaryDetail,salaryVo);
                // The department name comes from the loop's department, not from the detail row.
                // So every row on this sheet shows the sheet's own department.
                salaryVo.setDeptName(sysDept.getDeptName());
                list0.add(salaryVo);
            }
            // The subtotal goes after all of the department's employee rows.
            list0.add(xj_salaryVo);
            // Added in the same iteration as the sheet name, so this row list lines up with that
            // name.
            lists.add(list0);
            // The same subtotal object also goes onto the summary sheet. It is shared, not copied,
            // so both places show identical values.
            list.add(xj_salaryVo);
        }
        // Company-wide total over the department subtotals only, since list holds nothing else
        // yet. Its amounts stay null until a filled subtotal is added.
        SalaryVo gj_salaryVo = new SalaryVo();
        // Walks the department subtotals in department order.
        for (SalaryVo salaryVoz : list) {
            // A department without rows this month has an empty subtotal, which adds nothing.
            if (StringUtils.isNull(salaryVoz.getSalary())) continue;
            // Uses the same null-to-0.00 start as the subtotals, then one add per column. Example:
            // department salary subtotals of 4200.50 and 1800.00, plus one empty department that
            // was skipped, give a total salary of 6000.50.
            if (StringUtils.isNull(gj_salaryVo.getBasicSalary())) {
                gj_salaryVo.setBasicSalary(new BigDecimal("0.00"));
            }
            gj_salaryVo.setBasicSalary(gj_salaryVo.getBasicSalary().add(salaryVoz.getBasicSalary()));
            if (StringUtils.isNull(gj_salaryVo.getOvertimeSalary())) {
                gj_salaryVo.setOvertimeSalary(new BigDecimal("0.00"));
            }
            gj_salaryVo.setOvertimeSalary(gj_salaryVo.getOvertimeSalary().add(salaryVoz.getOvertimeSalary()));
            if (StringUtils.isNull(gj_salaryVo.getLevelSubsidies())) {
                gj_salaryVo.setLevelSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setLevelSubsidies(gj_salaryVo.getLevelSubsidies().add(salaryVoz.getLevelSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getContractSubsidies())) {
                gj_salaryVo.setContractSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setContractSubsidies(gj_salaryVo.getContractSubsidies().add(salaryVoz.getContractSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getSenioritySalary())) {
                gj_salaryVo.setSenioritySalary(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSenioritySalary(gj_salaryVo.getSenioritySalary().add(salaryVoz.getSenioritySalary()));
            if (StringUtils.isNull(gj_salaryVo.getSocialSubsidies())) {
                gj_salaryVo.setSocialSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSocialSubsidies(gj_salaryVo.getSocialSubsidies().add(salaryVoz.getSocialSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getFullSubsidies())) {
                gj_salaryVo.setFullSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setFullSubsidies(gj_salaryVo.getFullSubsidies().add(salaryVoz.getFullSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getNightSubsidies())) {
                gj_salaryVo.setNightSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setNightSubsidies(gj_salaryVo.getNightSubsidies().add(salaryVoz.getNightSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getDinnerSubsidies())) {
                gj_salaryVo.setDinnerSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setDinnerSubsidies(gj_salaryVo.getDinnerSubsidies().add(salaryVoz.getDinnerSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getSubsidyOrBonus())) {
                gj_salaryVo.setSubsidyOrBonus(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSubsidyOrBonus(gj_salaryVo.getSubsidyOrBonus().add(salaryVoz.getSubsidyOrBonus()));
            if (StringUtils.isNull(gj_salaryVo.getAbsenteeismSalary())) {
                gj_salaryVo.setAbsenteeismSalary(new BigDecimal("0.00"));
            }
            gj_salaryVo.setAbsenteeismSalary(gj_salaryVo.getAbsenteeismSalary().add(salaryVoz.getAbsenteeismSalary()));
            if (StringUtils.isNull(gj_salaryVo.getAbsenteeismSubsidies())) {
                gj_salaryVo.setAbsenteeismSubsidies(new BigDecimal("0.00"));
            }
            gj_salaryVo.setAbsenteeismSubsidies(gj_salaryVo.getAbsenteeismSubsidies().add(salaryVoz.getAbsenteeismSubsidies()));
            if (StringUtils.isNull(gj_salaryVo.getMealFee())) {
                gj_salaryVo.setMealFee(new BigDecimal("0.00"));
            }
            gj_salaryVo.setMealFee(gj_salaryVo.getMealFee().add(salaryVoz.getMealFee()));
            if (StringUtils.isNull(gj_salaryVo.getDeductions())) {
                gj_salaryVo.setDeductions(new BigDecimal("0.00"));
            }
            gj_salaryVo.setDeductions(gj_salaryVo.getDeductions().add(salaryVoz.getDeductions()));
            if (StringUtils.isNull(gj_salaryVo.getSalary())) {
                gj_salaryVo.setSalary(new BigDecimal("0.00"));
            }
            // Salary is summed like every other column. A filled subtotal always has it set,
            // because it is assigned together with the rest.
            gj_salaryVo.setSalary(gj_salaryVo.getSalary().add(salaryVoz.getSalary()));
            if (StringUtils.isNull(gj_salaryVo.getPayInsurance())) {
                gj_salaryVo.setPayInsurance(new BigDecimal("0.00"));
            }
            gj_salaryVo.setPayInsurance(gj_salaryVo.getPayInsurance().add(salaryVoz.getPayInsurance()));
            if (StringUtils.isNull(gj_salaryVo.getSalaryBeforeTax())) {
                gj_salaryVo.setSalaryBeforeTax(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSalaryBeforeTax(gj_salaryVo.getSalaryBeforeTax().add(salaryVoz.getSalaryBeforeTax()));
            if (StringUtils.isNull(gj_salaryVo.getTotalWages())) {
                gj_salaryVo.setTotalWages(new BigDecimal("0.00"));
            }
            gj_salaryVo.setTotalWages(gj_salaryVo.getTotalWages().add(salaryVoz.getTotalWages()));
            if (StringUtils.isNull(gj_salaryVo.getAnnualExemptionAmount())) {
                gj_salaryVo.setAnnualExemptionAmount(new BigDecimal("0.00"));
            }
            gj_salaryVo.setAnnualExemptionAmount(gj_salaryVo.getAnnualExemptionAmount().add(salaryVoz.getAnnualExemptionAmount()));
            if (StringUtils.isNull(gj_salaryVo.getSpecialDeduction())) {
                gj_salaryVo.setSpecialDeduction(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSpecialDeduction(gj_salaryVo.getSpecialDeduction().add(salaryVoz.getSpecialDeduction()));
            if (StringUtils.isNull(gj_salaryVo.getSlowDownTheDeduction())) {
                gj_salaryVo.setSlowDownTheDeduction(new BigDecimal("0.00"));
            }
            gj_salaryVo.setSlowDownTheDeduction(gj_salaryVo.getSlowDownTheDeduction().add(salaryVoz.getSlowDownTheDeduction()));
            if (StringUtils.isNull(gj_salaryVo.getAggregatePersonalIncomeTax())) {
                gj_salaryVo.setAggregatePersonalIncomeTax(new BigDecimal("0.00"));
            }
            gj_salaryVo.setAggregatePersonalIncomeTax(gj_salaryVo.getAggregatePersonalIncomeTax().add(salaryVoz.getAggregatePersonalIncomeTax()));
            if (StringUtils.isNull(gj_salaryVo.getTaxPayable())) {
                gj_salaryVo.setTaxPayable(new BigDecimal("0.00"));
            }
            gj_salaryVo.setTaxPayable(gj_salaryVo.getTaxPayable().add(salaryVoz.getTaxPayable()));
            if (StringUtils.isNull(gj_salaryVo.getNetPayroll())) {
                gj_salaryVo.setNetPayroll(new BigDecimal("0.00"));
            }
            gj_salaryVo.setNetPayroll(gj_salaryVo.getNetPayroll().add(salaryVoz.getNetPayroll()));
        }
        // The label is set after the sums. If no department had rows, all of this row's amounts
        // are still null.
        gj_salaryVo.setName("示例公司总计：");
        // Placed after all department subtotals and before any company subtotal on the summary
        // sheet.
        list.add(gj_salaryVo);

        // The overall total starts from the company-wide total and then takes in each non-empty
        // company subtotal.
        SalaryVo payRollZong = new SalaryVo();
        // copyProperties copies the amount values into a separate object. The later setters on
        // payRollZong replace its own references, so gj_salaryVo's row on the summary sheet does
        // not change.
        BeanUtils.copyProperties(gj_salaryVo,payRollZong);
        // Overwrites the company-total label that the copy brought over.
        payRollZong.setName("总计：");
        // Each dictionary entry of this type becomes a company group, except the entry skipped
        // below.
        List<SysDictData> cy_list  = sysDictDataMapper.selectDictDataByType("sys_company");
        for (SysDictData sysDictData : cy_list) {
            // An entry whose value is "YT" is skipped entirely. It gets no sheet and no subtotal,
            // and adds nothing to the overall total.
            if(!"YT".equals(sysDictData.getDictValue())) {
                // Company sheets are named by dictionary label and come after all department
                // sheets.
                sheetNameList.add(sysDictData.getDictLabel());
                List<SalaryVo> list0 =  new ArrayList<>();
                // Same subtotal setup as in the department pass: amounts stay null until the first
                // row arrives.
                SalaryVo xj_salaryVo = new SalaryVo();
                xj_salaryVo.setName("小计：");
                // Rows are chosen by the dictionary value as a flag together with the month, not
                // by department. So one company sheet can hold rows from several departments.
                List<RzSalaryDetail> f_list = rzSalaryDetailService.selectSalaryDetailByWbFlag(sysDictData.getDictValue(), rzSalaryDetail.getMonth());
                for (RzSalaryDetail salaryDetail : f_list) {
                    // A fresh object for each row, so rows on the sheet never share state.
                    salaryVo = new SalaryVo();
                    // Same pattern for each column as in the department pass. Every amount on a
                    // company detail row must be non-null for add to succeed.
                    if (StringUtils.isNull(xj_salaryVo.getBasicSalary())) {
                        xj_salaryVo.setBasicSalary(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setBasicSalary(xj_salaryVo.getBasicSalary().add(salaryDetail.getBasicSalary()));
                    if (StringUtils.isNull(xj_salaryVo.getOvertimeSalary())) {
                        xj_salaryVo.setOvertimeSalary(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setOvertimeSalary(xj_salaryVo.getOvertimeSalary().add(salaryDetail.getOvertimeSalary()));
                    if (StringUtils.isNull(xj_salaryVo.getLevelSubsidies())) {
                        xj_salaryVo.setLevelSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setLevelSubsidies(xj_salaryVo.getLevelSubsidies().add(salaryDetail.getLevelSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getContractSubsidies())) {
                        xj_salaryVo.setContractSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setContractSubsidies(xj_salaryVo.getContractSubsidies().add(salaryDetail.getContractSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getSenioritySalary())) {
                        xj_salaryVo.setSenioritySalary(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSenioritySalary(xj_salaryVo.getSenioritySalary().add(salaryDetail.getSenioritySalary()));
                    if (StringUtils.isNull(xj_salaryVo.getSocialSubsidies())) {
                        xj_salaryVo.setSocialSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSocialSubsidies(xj_salaryVo.getSocialSubsidies().add(salaryDetail.getSocialSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getFullSubsidies())) {
                        xj_salaryVo.setFullSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setFullSubsidies(xj_salaryVo.getFullSubsidies().add(salaryDetail.getFullSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getNightSubsidies())) {
                        xj_salaryVo.setNightSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setNightSubsidies(xj_salaryVo.getNightSubsidies().add(salaryDetail.getNightSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getDinnerSubsidies())) {
                        xj_salaryVo.setDinnerSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setDinnerSubsidies(xj_salaryVo.getDinnerSubsidies().add(salaryDetail.getDinnerSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getSubsidyOrBonus())) {
                        xj_salaryVo.setSubsidyOrBonus(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSubsidyOrBonus(xj_salaryVo.getSubsidyOrBonus().add(salaryDetail.getSubsidyOrBonus()));
                    if (StringUtils.isNull(xj_salaryVo.getAbsenteeismSalary())) {
                        xj_salaryVo.setAbsenteeismSalary(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setAbsenteeismSalary(xj_salaryVo.getAbsenteeismSalary().add(salaryDetail.getAbsenteeismSalary()));
                    if (StringUtils.isNull(xj_salaryVo.getAbsenteeismSubsidies())) {
                        xj_salaryVo.setAbsenteeismSubsidies(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setAbsenteeismSubsidies(xj_salaryVo.getAbsenteeismSubsidies().add(salaryDetail.getAbsenteeismSubsidies()));
                    if (StringUtils.isNull(xj_salaryVo.getMealFee())) {
                        xj_salaryVo.setMealFee(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setMealFee(xj_salaryVo.getMealFee().add(salaryDetail.getMealFee()));
                    if (StringUtils.isNull(xj_salaryVo.getDeductions())) {
                        xj_salaryVo.setDeductions(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setDeductions(xj_salaryVo.getDeductions().add(salaryDetail.getDeductions()));
                    if (StringUtils.isNull(xj_salaryVo.getSalary())) {
                        xj_salaryVo.setSalary(new BigDecimal("0.00"));
                    }
                    // As with departments, setting salary here marks this subtotal as filled.
                    xj_salaryVo.setSalary(xj_salaryVo.getSalary().add(salaryDetail.getSalary()));
                    if (StringUtils.isNull(xj_salaryVo.getPayInsurance())) {
                        xj_salaryVo.setPayInsurance(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setPayInsurance(xj_salaryVo.getPayInsurance().add(salaryDetail.getPayInsurance()));
                    if (StringUtils.isNull(xj_salaryVo.getSalaryBeforeTax())) {
                        xj_salaryVo.setSalaryBeforeTax(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSalaryBeforeTax(xj_salaryVo.getSalaryBeforeTax().add(salaryDetail.getSalaryBeforeTax()));
                    if (StringUtils.isNull(xj_salaryVo.getTotalWages())) {
                        xj_salaryVo.setTotalWages(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setTotalWages(xj_salaryVo.getTotalWages().add(salaryDetail.getTotalWages()));
                    if (StringUtils.isNull(xj_salaryVo.getAnnualExemptionAmount())) {
                        xj_salaryVo.setAnnualExemptionAmount(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setAnnualExemptionAmount(xj_salaryVo.getAnnualExemptionAmount().add(salaryDetail.getAnnualExemptionAmount()));
                    if (StringUtils.isNull(xj_salaryVo.getSpecialDeduction())) {
                        xj_salaryVo.setSpecialDeduction(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSpecialDeduction(xj_salaryVo.getSpecialDeduction().add(salaryDetail.getSpecialDeduction()));
                    if (StringUtils.isNull(xj_salaryVo.getSlowDownTheDeduction())) {
                        xj_salaryVo.setSlowDownTheDeduction(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setSlowDownTheDeduction(xj_salaryVo.getSlowDownTheDeduction().add(salaryDetail.getSlowDownTheDeduction()));
                    if (StringUtils.isNull(xj_salaryVo.getAggregatePersonalIncomeTax())) {
                        xj_salaryVo.setAggregatePersonalIncomeTax(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setAggregatePersonalIncomeTax(xj_salaryVo.getAggregatePersonalIncomeTax().add(salaryDetail.getAggregatePersonalIncomeTax()));
                    if (StringUtils.isNull(xj_salaryVo.getTaxPayable())) {
                        xj_salaryVo.setTaxPayable(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setTaxPayable(xj_salaryVo.getTaxPayable().add(salaryDetail.getTaxPayable()));
                    if (StringUtils.isNull(xj_salaryVo.getNetPayroll())) {
                        xj_salaryVo.setNetPayroll(new BigDecimal("0.00"));
                    }
                    xj_salaryVo.setNetPayroll(xj_salaryVo.getNetPayroll().add(salaryDetail.getNetPayroll()));
                    // Copies the detail's matching properties into the sheet row.
                    BeanUtils.copyProperties(salaryDetail, salaryVo);
                    // Rows here can come from different departments, so each row looks up its
                    // department by id, one lookup per row. getDeptName is called on the result
                    // directly, so every deptId must resolve to a department.
                    salaryVo.setDeptName(deptService.selectDeptById(salaryDetail.getDeptId()).getDeptName());
                    // Employee rows come first on the company sheet. The subtotal follows after
                    // the loop.
                    list0.add(salaryVo);
                }
                // As in the department pass, the subtotal ends the company's own sheet and also
                // goes onto the summary sheet.
                list0.add(xj_salaryVo);
                // Added in the same iteration as the company label, keeping this row list aligned
                // with its sheet name.
                lists.add(list0);
                list.add(xj_salaryVo);
                // A company without rows this month has an empty subtotal, which adds nothing.
                if (f_list.isEmpty()) continue;
                // Each column of the overall total becomes this subtotal plus the running value.
                // Example: a company-wide salary of 6000.50 and one company subtotal of 800.00
                // give an overall salary of 6800.50. A company with no rows is left out by the
                // check above.
                payRollZong.setBasicSalary(xj_salaryVo.getBasicSalary().add(payRollZong.getBasicSalary()));
                payRollZong.setOvertimeSalary(xj_salaryVo.getOvertimeSalary().add(payRollZong.getOvertimeSalary()));
                payRollZong.setLevelSubsidies(xj_salaryVo.getLevelSubsidies().add(payRollZong.getLevelSubsidies()));
                payRollZong.setContractSubsidies(xj_salaryVo.getContractSubsidies().add(payRollZong.getContractSubsidies()));
                payRollZong.setSenioritySalary(xj_salaryVo.getSenioritySalary().add(payRollZong.getSenioritySalary()));
                payRollZong.setSocialSubsidies(xj_salaryVo.getSocialSubsidies().add(payRollZong.getSocialSubsidies()));
                payRollZong.setFullSubsidies(xj_salaryVo.getFullSubsidies().add(payRollZong.getFullSubsidies()));
                payRollZong.setNightSubsidies(xj_salaryVo.getNightSubsidies().add(payRollZong.getNightSubsidies()));
                payRollZong.setDinnerSubsidies(xj_salaryVo.getDinnerSubsidies().add(payRollZong.getDinnerSubsidies()));
                payRollZong.setSubsidyOrBonus(xj_salaryVo.getSubsidyOrBonus().add(payRollZong.getSubsidyOrBonus()));
                payRollZong.setAbsenteeismSalary(xj_salaryVo.getAbsenteeismSalary().add(payRollZong.getAbsenteeismSalary()));
                payRollZong.setAbsenteeismSubsidies(xj_salaryVo.getAbsenteeismSubsidies().add(payRollZong.getAbsenteeismSubsidies()));
                payRollZong.setMealFee(xj_salaryVo.getMealFee().add(payRollZong.getMealFee()));
                payRollZong.setDeductions(xj_salaryVo.getDeductions().add(payRollZong.getDeductions()));
                // After the last company, the salary total equals the company-wide total plus
                // every non-empty company subtotal.
                payRollZong.setSalary(xj_salaryVo.getSalary().add(payRollZong.getSalary()));
                payRollZong.setPayInsurance(xj_salaryVo.getPayInsurance().add(payRollZong.getPayInsurance()));
                payRollZong.setSalaryBeforeTax(xj_salaryVo.getSalaryBeforeTax().add(payRollZong.getSalaryBeforeTax()));
                payRollZong.setTotalWages(xj_salaryVo.getTotalWages().add(payRollZong.getTotalWages()));
                payRollZong.setAnnualExemptionAmount(xj_salaryVo.getAnnualExemptionAmount().add(payRollZong.getAnnualExemptionAmount()));
                payRollZong.setSpecialDeduction(xj_salaryVo.getSpecialDeduction().add(payRollZong.getSpecialDeduction()));
                payRollZong.setSlowDownTheDeduction(xj_salaryVo.getSlowDownTheDeduction().add(payRollZong.getSlowDownTheDeduction()));
                payRollZong.setAggregatePersonalIncomeTax(xj_salaryVo.getAggregatePersonalIncomeTax().add(payRollZong.getAggregatePersonalIncomeTax()));
                payRollZong.setTaxPayable(xj_salaryVo.getTaxPayable().add(payRollZong.getTaxPayable()));
                // This is the last of the columns moved into the overall total, matching the
                // column set used in the subtotals.
                payRollZong.setNetPayroll(xj_salaryVo.getNetPayroll().add(payRollZong.getNetPayroll()));
            }
        }
        // The overall total is the last row of the summary sheet.
        list.add(payRollZong);
        // Footer text passed to the exporter: four labels, each followed by a run of spaces.
        String footer = "制表:"+"                    "+"审核:"+"                    "+"经理签字:"+"                    "+"总经理签字:"+"         ";
        // Writes a summary sheet named 总表 from list, plus one sheet for each entry of lists, named
        // from sheetNameList and carrying the title and footer. The helper's AjaxResult is
        // returned as is.
        return  util.exportExcel(list,lists, "总表", sheetNameList,title,footer);
    }
}

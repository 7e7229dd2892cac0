/*
 * Manages staff records and keeps several per-staff tables in step with them: a detail row of
 * subsidies, insurance and meal costs, a monthly attendance summary with one attendance row per
 * day of the month, and a monthly meal-deduction row. Creating and updating staff end by calling
 * createStaffDetail, createRzAttendance and createRestaurantStatistics in that order; import
 * inserts its own detail row and then calls the other two. This order lets the meal row copy meal
 * costs from the detail row written just before it. A staff code comes from getCodeByCompanyName,
 * and age and sex are derived from the ID card string. Department leader fields follow the
 * isLeader flag, and deletion or a company change is soft, setting delFlag "1". Bulk methods
 * recompute attendance months, probation status and seniority for every row from
 * selectSysStaffListAll.
 */
package com.lanrivel.system.service.impl;

import com.lanrivel.attendance.domain.RzAttendance;
import com.lanrivel.attendance.domain.RzAttendanceStatistical;
import com.lanrivel.attendance.mapper.RzAttendanceMapper;
import com.lanrivel.attendance.mapper.RzAttendanceStatisticalMapper;
import com.lanrivel.common.annotation.DataScope;
import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.common.core.domain.entity.SysDept;
import com.lanrivel.common.core.domain.entity.SysDictData;
import com.lanrivel.common.utils.DateUtils;
import com.lanrivel.common.utils.SecurityUtils;
import com.lanrivel.common.utils.StringUtils;
import com.lanrivel.common.utils.bean.BeanUtils;
import com.lanrivel.equipment.constant.Constants;
import com.lanrivel.personnelMatters.domain.RzHoliday;
import com.lanrivel.personnelMatters.domain.RzSubsidy;
import com.lanrivel.personnelMatters.mapper.RzHolidayMapper;
import com.lanrivel.personnelMatters.mapper.RzSubsidyMapper;
import com.lanrivel.restaurant.domain.RzRestaurantStatistics;
import com.lanrivel.restaurant.mapper.RzRestaurantStatisticsMapper;
import com.lanrivel.system.domain.SysStaff;
import com.lanrivel.system.domain.SysStaffDetail;
import com.lanrivel.system.domain.vo.SysStaffVo;
import com.lanrivel.system.mapper.SysDeptMapper;
import com.lanrivel.system.mapper.SysDictDataMapper;
import com.lanrivel.system.mapper.SysStaffDetailMapper;
import com.lanrivel.system.mapper.SysStaffMapper;
import com.lanrivel.system.service.ISysStaffService;
import com.lanrivel.utils.DateUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * 员工Service业务层处理
 *
 */
@Service
public class SysStaffServiceImpl implements ISysStaffService {
    /**
     * Staff rows. Lookups by ID card, by company maximum code and by department all go through
     * this mapper, and every soft delete or status change is written with updateSysStaff.
     */
    @Resource
    private SysStaffMapper sysStaffMapper;

    /**
     * Detail rows keyed by staff id; they hold subsidies, insurance amounts and meal costs, and
     * are read back by createRestaurantStatistics and the spreadsheet import.
     */
    @Resource
    private SysStaffDetailMapper sysStaffDetailMapper;

    /**
     * Dictionary entries fetched by type ("sys_level", "sys_worker_status", "sys_restaurant",
     * "sys_contract", "sys_company"), used to translate between stored values and display labels.
     */
    @Resource
    private SysDictDataMapper sysDictDataMapper;

    /**
     * Department rows: names for list output, and the leader and phone fields that are rewritten
     * when a staff member's isLeader flag changes.
     */
    @Resource
    private SysDeptMapper deptMapper;

    /**
     * Subsidy rows looked up by the label of a matching education-level dictionary entry.
     */
    @Resource
    private RzSubsidyMapper rzSubsidyMapper;

    /**
     * Monthly attendance summaries, one per staff per month, found by staff id and the current
     * date.
     */
    @Resource
    private RzAttendanceStatisticalMapper rzAttendanceStatisticalMapper;


    /**
     * Daily attendance rows, created in one batch per staff per month and renamed when the staff
     * name or department changes.
     */
    @Resource
    private RzAttendanceMapper rzAttendanceMapper;

    /**
     * Holiday and make-up-day rows that adjust the working-day count in currentMonthAttendance.
     */
    @Resource
    private RzHolidayMapper rzHolidayMapper;

    /**
     * Monthly meal-deduction rows, seeded with the per-meal costs from the staff detail row.
     */
    @Resource
    private RzRestaurantStatisticsMapper rzRestaurantStatisticsMapper;

    /**
     * 查询员工
     *
     * @param userId 员工主键
     * @return 员工
     */
    @Override
    public SysStaff selectSysStaffByUserId(Long userId) {
        return sysStaffMapper.selectSysStaffByUserId(userId);
    }

    /**
     * 查询员工列表
     *
     * @param sysStaff 员工
     * @return 员工
     */
    @Override
    @DataScope(deptAlias = "d")
    public List<SysStaff> selectSysStaffList(SysStaff sysStaff) {
        // Each returned row gets its deptName filled by a separate department query, so a list of
        // n staff costs n extra lookups.
        List<SysStaff> res_list = sysStaffMapper.selectSysStaffList(sysStaff);
        for (SysStaff staff : res_list
        ) {

            // The department is looked up by the staff's stored deptId and only its name is copied
            // onto the staff object.
            staff.setDeptName(deptMapper.selectDeptById(staff.getDeptId()).getDeptName());
        }
        return res_list;
    }

    /**
     * 新增员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult insertSysStaff(SysStaff sysStaff) {
        //是否录入过
        SysStaff p_staff = sysStaffMapper.querySysStaffByIdCard(sysStaff.getIdCard());
        // A staff row with the same ID card, found by querySysStaffByIdCard, blocks the insert.
        if (StringUtils.isNotNull(p_staff)) {
            return AjaxResult.error("此人录入过！！");
        }

        // When the new staff member is marked leader ("是"), their phone and name are written into
        // the department row before the staff row is inserted.
        if ("是".equals(sysStaff.getIsLeader())) {
            //修改此员工对应的部门负责人

            SysDept sysDept = deptMapper.selectDeptById(sysStaff.getDeptId());
            sysDept.setPhone(sysStaff.getPhone());
            sysDept.setLeader(sysStaff.getName());
            int i = deptMapper.updateDept(sysDept);
            // updateDept returns the number of affected rows; a result below 1 ends the call with
            // an error before any staff row is written.
            if (i < 1) {
                return AjaxResult.error();
            }

        }
        // Age is the current calendar year minus the four digits at indices 6 to 9 of the ID card,
        // so month and day are ignored and the result is a plain year difference.
        Long year = Long.parseLong(sysStaff.getIdCard().substring(6, 10));
        Long age = Long.parseLong(new SimpleDateFormat("yyyy").format(new Date())) - year;
        sysStaff.setAge(age);
        // The single digit at index 16 decides sex: an even digit such as 4 stores "1", an odd
        // digit such as 7 stores "0".
        if (Integer.parseInt(sysStaff.getIdCard().substring(16, 17)) % 2 == 0) { // 判断性别

            sysStaff.setSex("1"); //女

        } else {
            sysStaff.setSex("0"); //男
        }
        // The code is computed before the insert, from the current highest code of the same
        // company, so it becomes that maximum plus one.
        sysStaff.setCode(getCodeByCompanyName(sysStaff.getCompanyName())); //获取编号
        sysStaff.setSeniority(0L); //工龄默认0年
        // New staff start with status "0"; autoRegularWorking later moves them to "1" once the
        // regular date passes, or to "-1" after a quit date.
        sysStaff.setStatus("0");   //0试用员工  1转正员工
        sysStaff.setCreateTime(DateUtils.getNowDate());
        sysStaff.setCreateBy(SecurityUtils.getUsername());
        sysStaff.setDelFlag("0");
        // The three helpers below key their rows on sysStaff.getUserId(), so they must run after
        // this insert and in this order: createRestaurantStatistics reads the detail row that
        // createStaffDetail writes.
        int i = sysStaffMapper.insertSysStaff(sysStaff);
        if (i < 1) {
            return AjaxResult.error();
        }
        //同步至员工其他属性表里面
        createStaffDetail(sysStaff);
        //考勤更新
        createRzAttendance(sysStaff);
        //就餐统计
        createRestaurantStatistics(sysStaff);
        // Success is returned without checking the helpers; they report nothing back and only fail
        // by throwing.
        return AjaxResult.success();
    }

    //同步至员工其他属性表里面
    private void createStaffDetail(SysStaff sysStaff) {

        // Acts as an upsert: an existing detail row for this staff id is reused, otherwise an
        // empty one is built and its missing staffId later chooses the insert branch.
        SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(sysStaff.getUserId());
        if (StringUtils.isNull(sysStaffDetail)) {
            sysStaffDetail = new SysStaffDetail();
        }
        // The staff level is matched against dictionary values; the matching entry's label is the
        // name used to find the subsidy. With no matching entry or subsidy row, the education
        // subsidy keeps its previous value, which is null on a new row.
        List<SysDictData> xl_list = sysDictDataMapper.selectDictDataByType("sys_level");
        //初始化学历补贴额度
        for (SysDictData sysDictData : xl_list) {
            if (sysDictData.getDictValue().equals(sysStaff.getLevel())) {
                RzSubsidy rzSubsidy = rzSubsidyMapper.selectRzSubsidyByName(sysDictData.getDictLabel());
                if (StringUtils.isNotNull(rzSubsidy)) {
                    sysStaffDetail.setLevelOfEducationSubsidies(rzSubsidy.getValue());
                }
            }
        }

        //判断合同
        if ("1".equals(sysStaff.getContractType())) {
            // Contract type "1" gives a subsidy of 50, "3" gives 150, and any other value,
            // including null, gives 0.00; the whole amount is recomputed on every call.
            sysStaffDetail.setContractSubsidies(new BigDecimal("50"));
        } else if ("3".equals(sysStaff.getContractType())) {
            sysStaffDetail.setContractSubsidies(new BigDecimal("150"));
        } else {
            sysStaffDetail.setContractSubsidies(new BigDecimal("0.00"));
        }
        //判断社保
        if ("新农合".equals(sysStaff.getSocialType()) && "是".equals(sysStaff.getSocialSubsidy())) {
            // The 400 social security subsidy needs both conditions at once: socialType "新农合" and
            // socialSubsidy "是". Either one alone gives 0.00.
            sysStaffDetail.setSocialSecuritySubsidies(new BigDecimal("400"));
        } else {
            sysStaffDetail.setSocialSecuritySubsidies(new BigDecimal("0.00"));
        }

        // Only a newly built row has a null staffId, so the 50 seniority subsidy and the creation
        // fields are set just once; later calls update the row and leave the seniority subsidy as
        // stored.
        if (StringUtils.isNull(sysStaffDetail.getStaffId())) {
            sysStaffDetail.setStaffId(sysStaff.getUserId());
            sysStaffDetail.setSenioritySubsidies(new BigDecimal("50"));  //工龄补贴默认50
            sysStaffDetail.setCreateBy(SecurityUtils.getUsername());
            sysStaffDetail.setCreateTime(DateUtils.getNowDate());
            sysStaffDetail.setDelFlag("0");
            // Insert for a first-time detail row; the else branch below updates the reused row
            // with update fields instead.
            sysStaffDetailMapper.insertSysStaffDetail(sysStaffDetail);
        } else {
            sysStaffDetail.setUpdateBy(SecurityUtils.getUsername());
            sysStaffDetail.setUpdateTime(DateUtils.getNowDate());
            // The update writes the education, contract and social subsidies recomputed above over
            // the stored values.
            sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
        }
    }

    /**
     * Finds this month's attendance summary for the staff. If one exists, it only syncs name and
     * department into it and into this month's daily rows. Otherwise it inserts a new summary plus
     * one daily row per calendar day. Repeat calls in the same month therefore add no further
     * daily rows while the summary lookup finds the existing row.
     */
    private void createRzAttendance(SysStaff sysStaff) {
        RzAttendanceStatistical rzAttendanceStatistical = rzAttendanceStatisticalMapper.getRzAttendanceStatisticalByDateAndName(sysStaff.getUserId(), DateUtils.getNowDate());
        if (StringUtils.isNotNull(rzAttendanceStatistical)) {
            //修改本人员工信息和部门
            if (!rzAttendanceStatistical.getName().equals(sysStaff.getName()) || !Objects.equals(rzAttendanceStatistical.getDeptId(), sysStaff.getDeptId())) {
                // Reached only when the name or the department differs; Objects.equals lets two
                // null department ids count as equal, so an unchanged staff triggers no writes.
                rzAttendanceStatistical.setName(sysStaff.getName());
                rzAttendanceStatistical.setDeptId(sysStaff.getDeptId());
                rzAttendanceStatisticalMapper.updateRzAttendanceStatistical(rzAttendanceStatistical);

                //修改本人当前月份考勤记录信息
                List<RzAttendance> kq_list = rzAttendanceMapper.queryMonthAttendanceByStaffId(sysStaff.getUserId(), new Date());
                // Every daily row of the current month is rewritten with the new name and
                // department, keeping them consistent with the summary updated above.
                for (RzAttendance rzAttendance : kq_list
                ) {
                    rzAttendance.setDeptId(sysStaff.getDeptId());
                    rzAttendance.setName(sysStaff.getName());
                    rzAttendanceMapper.updateRzAttendance(rzAttendance);
                }

            }
        } else {
            //初始化员工本月考勤统计
            rzAttendanceStatistical = new RzAttendanceStatistical();
            rzAttendanceStatistical.setStaffId(sysStaff.getUserId());
            rzAttendanceStatistical.setName(sysStaff.getName());
            rzAttendanceStatistical.setMonth(DateUtils.getNowDate());
            // Required hours are working days times 8.00. For example, 26 working days from
            // currentMonthAttendance give 26 × 8.00 = 208.00.
            rzAttendanceStatistical.setShouldAttendance(new BigDecimal(currentMonthAttendance()).multiply(new BigDecimal("8.00")));
            rzAttendanceStatistical.setDeptId(sysStaff.getDeptId());
            rzAttendanceStatistical.setDelFlag("0");  //状态为正常
            rzAttendanceStatistical.setCreateBy(SecurityUtils.getUsername());
            rzAttendanceStatistical.setCreateTime(DateUtils.getNowDate());
            rzAttendanceStatisticalMapper.insertRzAttendanceStatistical(rzAttendanceStatistical);

            //本月日历
            Calendar calendar = Calendar.getInstance();
            // getActualMaximum gives the real length of the current month, 28 to 31, which sets
            // how many daily rows are built.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);   //本月天数

            SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");  //年月格式
            SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");  //年月日格式


            // The variable is reassigned to a fresh object on each pass, so every list entry is a
            // distinct row.
            RzAttendance rzAttendance = null;
            //创建集合
            List<RzAttendance> pa_list = new ArrayList<>();
            //循环本月日历送入考勤记录
            for (int p = 1; p <= days; p++) {
                // One row is built for each day p from 1 to the month length, with the staff's
                // department, name and id.
                rzAttendance = new RzAttendance();
                rzAttendance.setDeptId(sysStaff.getDeptId());
                rzAttendance.setName(sysStaff.getName());
                rzAttendance.setStaffId(sysStaff.getUserId());
                try {
                    String rq = sdfm.format(DateUtils.getNowDate());
                    // Days below 10 get a leading zero so the string matches "yyyy-MM-dd": day 7
                    // becomes "-07" and day 15 stays "-15". The parse yields midnight of that day.
                    if (p < 10) {
                        rq = rq + "-0" + p;
                    } else {
                        rq = rq + "-" + p;
                    }
                    rzAttendance.setAttendanceDate(sdfd.parse(rq));
                } catch (Exception e) {
                    // If parsing fails, the row keeps a null attendanceDate and is still added to
                    // the batch.
                    e.printStackTrace();
                }
                rzAttendance.setDelFlag("0");
                rzAttendance.setCreateTime(DateUtils.getNowDate());
                rzAttendance.setCreateBy(SecurityUtils.getUsername());
                pa_list.add(rzAttendance);
            }
            // All daily rows of the month are written in a single batch insert after the loop.
            rzAttendanceMapper.insertBatchRzAttendance(pa_list);


        }
    }

    /**
     * If this month's meal row exists, it takes the staff's current company, department and name.
     * Otherwise a new row is created whose breakfast, lunch and supper costs come from the detail
     * row. The insert, update and import paths all write that detail row before calling here.
     */
    private void createRestaurantStatistics(SysStaff sysStaff) {
        RzRestaurantStatistics rzRestaurantStatistics = rzRestaurantStatisticsMapper.selectRzRestaurantStatisticsByUserIdAndDate(sysStaff.getUserId(), DateUtils.getNowDate());
        if (StringUtils.isNotNull(rzRestaurantStatistics)) {
            //修改信息
            rzRestaurantStatistics.setCompanyName(sysStaff.getCompanyName());
            rzRestaurantStatistics.setDeptId(sysStaff.getDeptId());
            rzRestaurantStatistics.setName(sysStaff.getName());
            // Only company, department and name are refreshed; the stored meal costs of an
            // existing row are not touched.
            rzRestaurantStatisticsMapper.updateRzRestaurantStatistics(rzRestaurantStatistics);
        } else {
            //初始化扣款统计
            rzRestaurantStatistics = new RzRestaurantStatistics();
            rzRestaurantStatistics.setName(sysStaff.getName());
            rzRestaurantStatistics.setCompanyName(sysStaff.getCompanyName());
            rzRestaurantStatistics.setDeptId(sysStaff.getDeptId());
            rzRestaurantStatistics.setStaffId(sysStaff.getUserId());
            rzRestaurantStatistics.setMonth(DateUtils.getNowDate());
            // When no detail row exists, the three meal costs stay unset on the new row.
            SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(sysStaff.getUserId());
            if (StringUtils.isNotNull(sysStaffDetail)) {
                rzRestaurantStatistics.setBreakfastExpend(sysStaffDetail.getBreakfastExpend());
                rzRestaurantStatistics.setLunchExpend(sysStaffDetail.getLunchExpend());
                rzRestaurantStatistics.setSupperExpend(sysStaffDetail.getSupperExpend());
            }
            rzRestaurantStatistics.setDelFlag("0");
            rzRestaurantStatistics.setCreateBy(SecurityUtils.getUsername());
            rzRestaurantStatistics.setCreateTime(DateUtils.getNowDate());
            // The month is stamped with the current date, the same date the lookup at the top of
            // this method uses.
            rzRestaurantStatisticsMapper.insertRzRestaurantStatistics(rzRestaurantStatistics);
        }

    }


    /**
     * Counts this month's working days. It starts from the calendar day count, removes the weekend
     * days reported by DateUtil.countDayOfWeek, then applies holiday rows. A holiday with specialFlag
     * "0" removes a day, and any other flag adds a make-up working day.
     */
    private Long currentMonthAttendance() {

        //本月日历
        Calendar calendar = Calendar.getInstance();
        // Starting count is the number of days in the current month, 28 to 31.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);   //本月天数

        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");  //年月格式
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");  //年月日格式

        Date startDate = null;
        Date endDate = null;
        try {
            // Both bounds are midnight: the first and the last day of the current month, built by
            // formatting year and month and appending the day.
            startDate = sdfd.parse(sdfm.format(DateUtils.getNowDate()) + "-01");
            endDate = sdfd.parse(sdfm.format(DateUtils.getNowDate()) + "-" + days);
        } catch (Exception e) {
            // A parse failure leaves a bound null, so the calls below would throw.
            e.printStackTrace();
        }
        //周末月排除天数（countDayOfWeek 不含结束时刻，传次日零点以计入最后一天）
        days = days - DateUtil.countDayOfWeek(startDate, DateUtils.addDays(endDate, 1), Calendar.SUNDAY);

        //调休日期(包括节假日)
        List<RzHoliday> jq_list = rzHolidayMapper.selectRzHolidayList(null);
        // All holiday rows are loaded unfiltered, and only those inside the month bounds change
        // the count. For example, a 30-day month with 4 days removed by countDayOfWeek, one
        // holiday flagged "0" and one make-up day gives 30 − 4 − 1 + 1 = 26.
        for (RzHoliday rzHoliday : jq_list
        ) {
            // The bounds are inclusive: startDate and endDate are both at midnight, so a holiday
            // on the first or last day of the month compares as equal and is counted.
            if (rzHoliday.getHoliday().getTime() >= startDate.getTime() && rzHoliday.getHoliday().getTime() <= endDate.getTime()) {
                // Flag "0" removes the day; every other flag value, null included, adds a day.
                if ("0".equals(rzHoliday.getSpecialFlag())) {
                    days--;  //减节假日
                } else {
                    days++; //加上班
                }

            }
        }
        // Returned as Long for the BigDecimal arithmetic in createRzAttendance.
        return Long.valueOf(days);


    }

    /**
     * 修改员工
     *
     * @param sysStaff 员工
     * @return 结果
     */
    @Override
    @Transactional
    public AjaxResult updateSysStaff(SysStaff sysStaff) {
        // A quit date earlier than now takes the short path: only status "-1" is set and the
        // submitted row is saved, with no age, leader, detail or attendance handling.
        if (StringUtils.isNotNull(sysStaff.getQuitDate()) && sysStaff.getQuitDate().getTime() < DateUtils.getNowDate().getTime()) {
            //修改员工状态
            sysStaff.setStatus("-1");
            int i = sysStaffMapper.updateSysStaff(sysStaff);
            if (i < 1) {
                return AjaxResult.error();
            }
        } else {


            // Age and sex are recomputed from the ID card the same way as in insertSysStaff, so an
            // edited ID card changes both.
            Long year = Long.parseLong(sysStaff.getIdCard().substring(6, 10));
            Long age = Long.parseLong(new SimpleDateFormat("yyyy").format(new Date())) - year;
            sysStaff.setAge(age);
            if (Integer.parseInt(sysStaff.getIdCard().substring(16, 17)) % 2 == 0) { // 判断性别

                sysStaff.setSex("1"); //女

            } else {
                sysStaff.setSex("0"); //男
            }

            //获取旧信息
            SysStaff old_staff = sysStaffMapper.selectSysStaffByUserId(sysStaff.getUserId());
            //判断两个员工公司名称是否一致
            if (!old_staff.getCompanyName().equals(sysStaff.getCompanyName())) {
                //先将原公司的记录剔除
                old_staff.setDelFlag("1");
                // When the company changes, the stored row is soft-deleted (delFlag "1") and
                // createNewStaff then either revives or inserts a row for the new company.
                old_staff.setUpdateBy(SecurityUtils.getUsername());
                old_staff.setUpdateTime(DateUtils.getNowDate());
                // A zero row count ends the call before createNewStaff runs.
                int i = sysStaffMapper.updateSysStaff(old_staff);
                if (i < 1) {
                    return AjaxResult.error();
                }

                //新增一个新的数据
                createNewStaff(sysStaff);

            } else {
                //获取旧部门
                SysDept oldDept = deptMapper.selectDeptById(old_staff.getDeptId());
                //是否主管
                if ("是".equals(old_staff.getIsLeader()) && !"是".equals(sysStaff.getIsLeader())) {
                    // A leader who is no longer marked leader has the department's leader and
                    // phone cleared to empty strings.
                    oldDept.setPhone("");
                    oldDept.setLeader("");

                } else if ("是".equals(sysStaff.getIsLeader())) {
                    // A staff member marked leader writes their phone and name into the
                    // department. The department used is the one of the stored deptId, not the
                    // submitted one.
                    oldDept.setPhone(sysStaff.getPhone());
                    oldDept.setLeader(sysStaff.getName());
                }
                // The department row is written on every same-company update, even when neither
                // leader branch above ran.
                oldDept.setUpdateTime(DateUtils.getNowDate());
                oldDept.setUpdateBy(SecurityUtils.getUsername());
                // Uses updateDeptForLeader, unlike insertSysStaff and deleteSysStaffByUserId,
                // which call updateDept.
                int i = deptMapper.updateDeptForLeader(oldDept);
                if (i < 1) {
                    return AjaxResult.error();
                }

                sysStaff.setUpdateTime(DateUtils.getNowDate());
                sysStaff.setUpdateBy(SecurityUtils.getUsername());
                // The submitted staff data is saved only after the department write succeeded; the
                // sync helpers below then run in the same order as on insert.
                i = sysStaffMapper.updateSysStaff(sysStaff);
                if (i < 1) {
                    return AjaxResult.error();
                }
                //创建员工其他属性信息
                createStaffDetail(sysStaff);
                //考勤更新
                createRzAttendance(sysStaff);
                //就餐统计
                createRestaurantStatistics(sysStaff);
            }
        }


        // Both the quit path and the company-change path reach this success result as well.
        return AjaxResult.success();
    }

    /**
     * Called from updateSysStaff only when the company name differs from the stored one.
     */
    private void createNewStaff(SysStaff sysStaff) {
        // Looks for an earlier row of the new company with the same ID card and department. If
        // one exists, that soft-deleted row is revived and the submitted data is not applied.
        SysStaff param_staff = sysStaffMapper.querySysStaffByIdCardAndDeptId(sysStaff.getIdCard(), sysStaff.getDeptId(), sysStaff.getCompanyName());
        //是否存在
        if (StringUtils.isNotNull(param_staff)) {
            //将员工恢复就可以
            param_staff.setDelFlag("0");
            // The revived row gets only the delete flag and update fields, not the submitted name,
            // department or other edits.
            param_staff.setUpdateBy(SecurityUtils.getUsername());
            param_staff.setUpdateTime(DateUtils.getNowDate());
            // No detail, attendance or meal sync runs on revival; the method returns right after
            // this update.
            sysStaffMapper.updateSysStaff(param_staff);
            return;
        } else {
            // The new row gets a fresh code in the new company's sequence, so the old company's
            // code is not carried over.
            sysStaff.setCode(getCodeByCompanyName(sysStaff.getCompanyName()));
            sysStaff.setCreateBy(SecurityUtils.getUsername());
            sysStaff.setCreateTime(DateUtils.getNowDate());
            sysStaff.setDelFlag("0");
            //主键置空
            sysStaff.setUserId(null);
            // With the id cleared just above, this inserts a separate row. The helpers below then
            // key their rows on sysStaff.getUserId().
            sysStaffMapper.insertSysStaff(sysStaff);

            //创建员工其他属性信息
            createStaffDetail(sysStaff);
            //考勤更新
            createRzAttendance(sysStaff);
            //就餐统计
            createRestaurantStatistics(sysStaff);

        }
    }


    /**
     * 删除员工
     *
     * @param userId 员工主键
     * @return 结果
     */
    @Override
    public int deleteSysStaffByUserId(Long userId) {

        // Deletion is soft: the row is kept and marked with delFlag "1".
        SysStaff sysStaff = sysStaffMapper.selectSysStaffByUserId(userId);
        // Clearing the department's leader and phone happens first; if that update hits no row, 0
        // is returned and the staff row is left unchanged.
        if ("是".equals(sysStaff.getIsLeader())) {
            //修改此员工对应的部门负责人

            SysDept sysDept = deptMapper.selectDeptById(sysStaff.getDeptId());
            sysDept.setPhone("");
            sysDept.setLeader("");
            int i = deptMapper.updateDept(sysDept);
            if (i < 1) {
                // Returning 0 looks the same to the caller as a staff update that matched no row.
                return 0;
            }

        }
        sysStaff.setUpdateTime(DateUtils.getNowDate());
        sysStaff.setUpdateBy(SecurityUtils.getUsername());
        sysStaff.setDelFlag("1");
        // The return value is the mapper's affected-row count.
        return sysStaffMapper.updateSysStaff(sysStaff);
    }

    @Override
    public List<SysStaff> selectSysStaffListAll() {
        // Department names are filled one query per staff row, as in selectSysStaffList.
        List<SysStaff> res_list = sysStaffMapper.selectSysStaffListAll();
        for (SysStaff sysStaff : res_list
        ) {

            // Only the department name is taken from the looked-up row.
            sysStaff.setDeptName(deptMapper.selectDeptById(sysStaff.getDeptId()).getDeptName());
        }
        return res_list;
    }

    @Override
    public AjaxResult uploadAccumulationFund(MultipartFile filePath) {
        // File.getName keeps only the last path segment of the client-supplied name, and that
        // segment is reused as the stored file name and by writeStaffInformation.
        String originalFilename = new File(filePath.getOriginalFilename()).getName();//文件名(去掉路径部分)
        // The last three or last four characters decide acceptance: "fund.xls" passes on "xls",
        // "fund.xlsx" passes on "xlsx", and "fund.csv" is rejected.
        String postfix = originalFilename.substring(originalFilename.length() - 3);//文件后缀,区别是否是xlsx 或 xls
        String substring = originalFilename.substring(originalFilename.length() - 4);// 防止有的是.xlsx
        if (!"xls".equals(postfix) && !"xlsx".equals(substring)) {
            // The error result carries no message, and nothing has been written at this point.
            return AjaxResult.error();//判断是否是excel文件
        }
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            is = filePath.getInputStream();

            // 读取数据
            byte[] bytes = is.readAllBytes();

            // 输出流写入本地文件
            File file = new File(Constants.STAFF_FUND_ADDRESS + originalFilename);
            // The file goes under Constants.STAFF_FUND_ADDRESS with the client's file name;
            // FileOutputStream truncates an existing file of that name.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // The whole upload was read into memory beforehand, then written in one call.
            bos.write(bytes);

        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error();
        } finally {
            // Each stream is closed in its own null check, so a failure while opening a later
            // stream still lets the earlier ones close.
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    // Flushing before close pushes any buffered bytes to the file; a failure in
                    // this cleanup is only printed and does not change the result.
                    bos.flush();//刷新
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only once the file is saved; the caller receives its result.
        return writeStaffInformation(originalFilename);
    }

    /**
     * Reads the saved spreadsheet back from disk, matches each row to a staff member by ID card,
     * and overwrites that staff's detail insurance amounts. Afterwards every detail row not
     * matched by the sheet has its insurance and deduction amounts set to zero.
     */
    private AjaxResult writeStaffInformation(String originalFilename) {
        Workbook wb = null;
        Sheet sheet = null;
        Row row = null;
        try {
            File files = new File(Constants.STAFF_FUND_ADDRESS + originalFilename);

            if (null == files) {
                return AjaxResult.error();
            }
            SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");
            // WorkbookFactory.create picks the matching POI workbook type for both .xls and .xlsx
            // input.
            wb = WorkbookFactory.create(files);
            sheet = wb.getSheetAt(0);//读取第一个工作表

            // getLastRowNum is the zero-based index of the last row in the sheet.
            int rowNumbers = sheet.getLastRowNum();//获取总行数

            SysStaff sysStaff = null; //参数对象
            List<SysStaffDetail> de_list = new ArrayList<>();

            // Rows with index below 4 are never read; p runs from 4 up to, but not including, the
            // index from getLastRowNum.
            for (int p = 4; p < rowNumbers; p++) {
                row = sheet.getRow(p);
                // A row with no text in column 2 (the ID card cell) is skipped without a lookup.
                if (row == null || row.getCell(2) == null || StringUtils.isEmpty(row.getCell(2).getStringCellValue())) {
                    continue;
                }
                //获取身份证号码
                sysStaff = sysStaffMapper.querySysStaffByIdCard(row.getCell(2).getStringCellValue());
                // ID cards with no staff row are skipped, so their people also end up zeroed by
                // the second pass.
                if (StringUtils.isNull(sysStaff)) {
                    continue;
                }
                // The detail row is loaded by staff id and updated in place; only the fields whose
                // cells exist are overwritten.
                SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(sysStaff.getUserId());
                BigDecimal big = null;
                //养老
                if (StringUtils.isNotNull(row.getCell(5))) {
                    // Each amount is the sum of a pair of cells, here 5 and 7; with 300.00 and
                    // 120.00 it stores 420.00. A missing second cell leaves the first value alone.
                    big = BigDecimal.valueOf(row.getCell(5).getNumericCellValue());
                    if (StringUtils.isNotNull(row.getCell(7))) {
                        big = big.add(BigDecimal.valueOf(row.getCell(7).getNumericCellValue()));
                    }
                    sysStaffDetail.setEndowmentInsurance(big);
                }
                //失业
                if (StringUtils.isNotNull(row.getCell(10))) {
                    // Unemployment uses cells 10 and 12, summed the same way as the pair above.
                    big = BigDecimal.valueOf(row.getCell(10).getNumericCellValue());
                    if (StringUtils.isNotNull(row.getCell(12))) {
                        big = big.add(BigDecimal.valueOf(row.getCell(12).getNumericCellValue()));
                    }
                    sysStaffDetail.setUnemploymentInsurance(big);
                }
                //医疗
                if (StringUtils.isNotNull(row.getCell(15))) {
                    // Medical insurance uses cells 15 and 18.
                    big = BigDecimal.valueOf(row.getCell(15).getNumericCellValue());
                    if (StringUtils.isNotNull(row.getCell(18))) {
                        big = big.add(BigDecimal.valueOf(row.getCell(18).getNumericCellValue()));
                    }
                    sysStaffDetail.setMedicalInsurance(big);
                }

                //公积金
                if (StringUtils.isNotNull(row.getCell(25))) {
                    // The accumulation fund uses cells 25 and 27.
                    big = BigDecimal.valueOf(row.getCell(25).getNumericCellValue());
                    if (StringUtils.isNotNull(row.getCell(27))) {
                        big = big.add(BigDecimal.valueOf(row.getCell(27).getNumericCellValue()));
                    }
                    sysStaffDetail.setAccumulationFund(big);
                }
                //保险合计
                if (StringUtils.isNotNull(row.getCell(31))) {
                    // The total is taken as given from cell 31, not computed from the amounts
                    // above.
                    sysStaffDetail.setCountInsurance(BigDecimal.valueOf(row.getCell(31).getNumericCellValue()));
                }

                // Each matched row is saved right away, so rows handled before a later failure
                // stay saved.
                sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
                // The list records which staff the sheet covered, for the zeroing pass below.
                de_list.add(sysStaffDetail);
            }

            //把其他人的公积金和社保记录显示为0
            List<SysStaffDetail> s_list = sysStaffDetailMapper.selectSysStaffDetailList(null);
            // Every detail row is compared with each processed one by staff id, a nested scan
            // whose cost grows with the product of the two list sizes.
            for (SysStaffDetail sysStaffDetail : s_list) {
                int flag = 0;
                for (SysStaffDetail detail : de_list
                ) {
                    // Objects.equals compares the boxed staff ids by value and treats two nulls as
                    // equal.
                    if (Objects.equals(sysStaffDetail.getStaffId(), detail.getStaffId())) {
                        flag = 1;
                        break;
                    }
                }
                // Staff absent from the sheet get eight amounts set to 0.00. Employment injury,
                // maternity and deductions are among them, although the sheet import never sets
                // those three.
                if (flag == 0) {
                    sysStaffDetail.setEndowmentInsurance(new BigDecimal("0.00"));
                    sysStaffDetail.setMedicalInsurance(new BigDecimal("0.00"));
                    sysStaffDetail.setUnemploymentInsurance(new BigDecimal("0.00"));
                    sysStaffDetail.setEmploymentInjuryInsurance(new BigDecimal("0.00"));
                    sysStaffDetail.setMaternityInsurance(new BigDecimal("0.00"));
                    sysStaffDetail.setAccumulationFund(new BigDecimal("0.00"));
                    sysStaffDetail.setDeductions(new BigDecimal("0.00"));
                    sysStaffDetail.setCountInsurance(new BigDecimal("0.00"));
                    sysStaffDetailMapper.updateSysStaffDetail(sysStaffDetail);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a non-numeric cell read with getNumericCellValue, ends the
            // import with an error after the rows saved so far.
            return AjaxResult.error();
        } finally {
            try {
                // The workbook is closed on every exit path, releasing the file opened by
                // WorkbookFactory.create.
                if (null != wb)
                    wb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Success is returned only when both passes completed without an exception.
        return AjaxResult.success();
    }

    /**
     * 查询员工详情列表
     *
     * @param sysStaff 员工
     * @return 数据
     */
    @Override
    public List<SysStaffVo> selectSysStaffDetailList(SysStaff sysStaff) {
        //创建集合
        List<SysStaffVo> res_list = new ArrayList<>();
        // Both dictionary lists are fetched once up front and reused for every staff row.
        List<SysStaff> yg_list = sysStaffMapper.selectSysStaffList(sysStaff);
        List<SysDictData> sub_list = sysDictDataMapper.selectDictDataByType("sys_level");
        List<SysDictData> zz_list = sysDictDataMapper.selectDictDataByType("sys_worker_status");

        //先将实体类数据属性复制到VO中
        SysStaffVo sysStaffVo = null;
        for (SysStaff staff : yg_list
        ) {
            sysStaffVo = new SysStaffVo();
            // The staff fields are copied first and the detail fields second, so any property
            // present in both takes the detail's value.
            BeanUtils.copyProperties(staff, sysStaffVo);
            SysStaffDetail sysStaffDetail = sysStaffDetailMapper.selectSysStaffDetailByStaffId(staff.getUserId());
            BeanUtils.copyProperties(sysStaffDetail, sysStaffVo);
            // The department name needs its own query per staff row.
            sysStaffVo.setDeptName(deptMapper.selectDeptById(staff.getDeptId()).getDeptName());

            for (SysDictData dictData : sub_list
            ) {
                // The stored level value is replaced by its dictionary label; with no match the
                // raw value copied from the staff stays.
                if (dictData.getDictValue().equals(staff.getLevel())) {
                    sysStaffVo.setLevel(dictData.getDictLabel());
                }
            }
            for (SysDictData dictData : zz_list
            ) {
                // The status code becomes its label, for example "1" becomes the label of the
                // "sys_worker_status" entry whose value is "1".
                if (dictData.getDictValue().equals(staff.getStatus())) {
                    sysStaffVo.setStatus(dictData.getDictLabel());
                }
            }
            // The list keeps the order of the staff query.
            res_list.add(sysStaffVo);
        }

        return res_list;
    }

    /**
     * 返回员工集合,解析导入员工
     *
     * @param staffList 员工集合
     * @return
     */
    @Override
    @Transactional
    public AjaxResult importStaff(List<SysStaffVo> staffList) {
        // A null or empty list returns success without touching the database.
        if (StringUtils.isNull(staffList) || staffList.size() == 0) {
            return AjaxResult.success();
        }

        try {


            //获取所有学历字典对象
            List<SysDictData> xl_list = sysDictDataMapper.selectDictDataByType("sys_level");
            //获取所有字典的员工状态
            List<SysDictData> zz_list = sysDictDataMapper.selectDictDataByType("sys_worker_status");
            //获取所有字典的餐费
            List<SysDictData> cy_list = sysDictDataMapper.selectDictDataByType("sys_restaurant");
            //获取所有字典的合同
            List<SysDictData> ht_list = sysDictDataMapper.selectDictDataByType("sys_contract");
            //获取所有所有公司
            List<SysDictData> gs_list = sysDictDataMapper.selectDictDataByType("sys_company");
            //获取所有所有部门
            List<SysDept> dept_list = deptMapper.queryDeptTreeList();

            SysStaff sysStaff = null;
            SysStaffDetail sysStaffDetail = null;
            for (SysStaffVo Staffvo : staffList) {
                // A row missing any of these ten fields is skipped silently, not reported.
                if (StringUtils.isEmpty(Staffvo.getIdCard()) ||
                        StringUtils.isEmpty(Staffvo.getName()) ||
                        StringUtils.isEmpty(Staffvo.getDeptName()) ||
                        StringUtils.isEmpty(Staffvo.getIsOvertimePay()) ||
                        Staffvo.getEmploymentDate() == null ||
                        StringUtils.isEmpty(Staffvo.getLevel()) ||
                        StringUtils.isEmpty(Staffvo.getClockIn()) ||
                        StringUtils.isEmpty(Staffvo.getContractType()) ||
                        StringUtils.isEmpty(Staffvo.getSocialType()) ||
                        StringUtils.isEmpty(Staffvo.getSocialSubsidy())
                ) {
                    //不满足条件则跳过
                    continue;
                } else {
                    //过滤在员工列表已存在的员工,通过身份证
                    sysStaff = new SysStaff();
                    sysStaffDetail = new SysStaffDetail();
                    // One input object fills both the staff row and its detail row, so matching
                    // property names land in both.
                    BeanUtils.copyProperties(Staffvo, sysStaff);
                    BeanUtils.copyProperties(Staffvo, sysStaffDetail);

                    // An ID card that already has a staff row is skipped, so re-importing the same
                    // sheet adds nobody twice.
                    SysStaff staff = sysStaffMapper.querySysStaffByIdCard(sysStaff.getIdCard());
                    if (StringUtils.isNotNull(staff)) {
                        continue;
                    }
                    //转换公司
                    for (SysDictData sysDictData : gs_list
                    ) {
                        // Imported text holds labels, while stored rows hold dictionary values.
                        // The first entry whose label matches supplies the value; with no match,
                        // the copied text stays as it is.
                        if (sysDictData.getDictLabel().equals(Staffvo.getCompanyName())) {
                            sysStaff.setCompanyName(sysDictData.getDictValue());
                            break;
                        }
                    }
                    //转换学历
                    for (SysDictData sysDictData : xl_list
                    ) {
                        if (sysDictData.getDictLabel().equals(Staffvo.getLevel())) {
                            sysStaff.setLevel(sysDictData.getDictValue());
                            break;
                        }
                    }
                    //判断编号
                    if (StringUtils.isEmpty(sysStaff.getCode())) {
                        // A code is generated only when the import left it empty, continuing the
                        // company's highest existing code.
                        sysStaff.setCode(getCodeByCompanyName(sysStaff.getCompanyName()));
                    }
                    //转换部门
                    for (SysDept sysDept : dept_list
                    ) {
                        // Departments are matched by exact name, and the first match wins. With no
                        // match, deptId keeps whatever was copied from the input.
                        if (sysDept.getDeptName().equals(sysStaff.getDeptName())) {
                            sysStaff.setDeptId(sysDept.getDeptId());
                            break;
                        }
                    }
                    //转换状态
                    for (SysDictData sysDictData : zz_list
                    ) {
                        if (sysDictData.getDictLabel().equals(Staffvo.getStatus())) {
                            sysStaff.setStatus(sysDictData.getDictValue());
                            break;
                        }
                    }
                    //转换合同
                    for (SysDictData sysDictData : ht_list
                    ) {
                        if (sysDictData.getDictLabel().equals(Staffvo.getContractType())) {
                            sysStaff.setContractType(sysDictData.getDictValue());
                            break;
                        }
                    }


                    // Always true here, since rows with an empty ID card were skipped above; age
                    // and sex follow the same rules as insertSysStaff.
                    if (StringUtils.isNotEmpty(sysStaff.getIdCard())) {
                        //获取年龄
                        int year = Integer.parseInt(sysStaff.getIdCard().substring(6, 10));
                        int age = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - year;
                        sysStaff.setAge(Long.parseLong(age + ""));
                        //获取性别
                        if (Integer.parseInt(sysStaff.getIdCard().substring(16, 17)) % 2 == 0) { // 判断性别

                            sysStaff.setSex("1"); //女

                        } else {
                            sysStaff.setSex("0"); //男
                        }
                    }
                    sysStaff.setCreateTime(DateUtils.getNowDate());
                    sysStaff.setCreateBy(SecurityUtils.getUsername());
                    sysStaff.setDelFlag("0");
                    // The insert must come before the detail below, which takes its staffId from
                    // this row.
                    int i = sysStaffMapper.insertSysStaff(sysStaff);
                    if (i < 1) {
                        return AjaxResult.error();
                    }

                    //判断是否住宿 默认不住宿
                    if ("是".equals(sysStaff.getZsFlag())) {
                        // The three meal costs come from the "sys_restaurant" entries. Here, with
                        // zsFlag "是", the labels 个人早餐, 个人午餐 and 个人晚餐 are used.
                        for (SysDictData sysDictData : cy_list
                        ) {
                            if ("个人早餐".equals(sysDictData.getDictLabel())) {
                                // new BigDecimal throws on a non-numeric dictionary value, which
                                // lands in the catch below and rolls back the whole import.
                                sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                            }

                            if ("个人午餐".equals(sysDictData.getDictLabel())) {
                                sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                            }

                            if ("个人晚餐".equals(sysDictData.getDictLabel())) {
                                sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                            }
                        }
                    } else {
                        //判断基本薪资
                        if (StringUtils.isNotNull(sysStaffDetail.getBasicSalary())) {
                            //判断什么费用早中晚
                            for (SysDictData sysDictData : cy_list
                            ) {
                                // With a basic salary present, breakfast uses 早餐消费 while lunch and
                                // supper use the 个人 labels.
                                if ("早餐消费".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                                }

                                if ("个人午餐".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                                }

                                if ("个人晚餐".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                                }
                            }
                        } else {
                            //判断什么费用早中晚
                            for (SysDictData sysDictData : cy_list
                            ) {
                                // Without a basic salary, breakfast and supper use 早餐消费 and 晚餐消费,
                                // and lunch still uses 个人午餐.
                                if ("早餐消费".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setBreakfastExpend(new BigDecimal(sysDictData.getDictValue()));
                                }

                                if ("个人午餐".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setLunchExpend(new BigDecimal(sysDictData.getDictValue()));
                                }

                                if ("晚餐消费".equals(sysDictData.getDictLabel())) {
                                    sysStaffDetail.setSupperExpend(new BigDecimal(sysDictData.getDictValue()));
                                }
                            }
                        }
                    }
                    // The detail is tied to the just-inserted staff row; the subsidies that
                    // createStaffDetail computes are not filled for imported staff.
                    sysStaffDetail.setStaffId(sysStaff.getUserId());
                    sysStaffDetail.setDelFlag("0");
                    sysStaffDetail.setCreateTime(DateUtils.getNowDate());
                    sysStaffDetail.setCreateBy(SecurityUtils.getUsername());
                    // Built and inserted directly rather than through createStaffDetail, so any
                    // detail fields from the input are kept.
                    i = sysStaffDetailMapper.insertSysStaffDetail(sysStaffDetail);

                    if (i < 1) {
                        return AjaxResult.error();
                    }

                    //考勤更新
                    createRzAttendance(sysStaff);
                    //就餐统计
                    createRestaurantStatistics(sysStaff);


                }


            }


        } catch (Exception e) {
            e.printStackTrace();
            // 撤销本次已导入的员工
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The exception is caught here, so Spring would not roll back on its own; the
            // rollback-only mark discards every staff row inserted during this call.
            return AjaxResult.error();
        }

        return AjaxResult.success();
    }

    private String getCodeByCompanyName(String companyName) {

        // Looks up the row holding the highest code in the company; with none, numbering starts at
        // 0001.
        SysStaff maxCodeStaff = sysStaffMapper.querySysStaffOfMaxByCompany(companyName);

        if (maxCodeStaff == null) {
            return companyName + "0001";
        }
        // The company name is stripped from the highest code and the rest is parsed and
        // incremented: for company "C", "C0041" gives 42.
        int code = Integer.parseInt(maxCodeStaff.getCode().replace(companyName, "")) + 1;

        // Numbers are left-padded to four digits: 42 becomes "C0042", 999 becomes "C0999", and
        // 10000 or more is appended unpadded, e.g. "C10000".
        if (code < 10) {
            return companyName + "000" + code;
        } else if (code < 100) {
            return companyName + "00" + code;
        } else if (code < 1000) {
            return companyName + "0" + code;
        } else {
            return companyName + code;
        }
    }

    @Override
    public void autoCreateAttendanceData() {
        // Runs createRzAttendance for every staff row. Staff with a summary this month only get a
        // name or department sync, and the others get the month's summary and daily rows created.
        List<SysStaff> params_list = sysStaffMapper.selectSysStaffListAll();
        for (SysStaff sysStaff : params_list
        ) {
            createRzAttendance(sysStaff);
        }
    }

    @Override
    public void autoRegularWorking() {
        List<SysStaff> params_list = sysStaffMapper.selectSysStaffListAll();
        for (SysStaff sysStaff : params_list
        ) {
            // A passed quit date sets status "-1" and skips the regular-date handling for that
            // staff member.
            if (StringUtils.isNotNull(sysStaff.getQuitDate()) && sysStaff.getQuitDate().getTime() < DateUtils.getNowDate().getTime()) {
                //修改员工状态
                sysStaff.setStatus("-1");
                sysStaffMapper.updateSysStaff(sysStaff);
                continue;
            }
            if (StringUtils.isNull(sysStaff.getRegularDate())) {
                //获取入职日期
                Calendar calendar = Calendar.getInstance();
                // Without a stored regular date, it defaults to one month after employment.
                // Calendar clamps at month end, so a start on the 31st followed by a 30-day month
                // lands on the 30th.
                calendar.setTime(sysStaff.getEmploymentDate());
                //转正日期为入职一个月后
                calendar.add(Calendar.MONTH, 1);
                sysStaff.setRegularDate(calendar.getTime());
            }
            // Once the regular date is in the past, status becomes "1"; before that, the stored
            // status is kept.
            if (sysStaff.getRegularDate().getTime() < DateUtils.getNowDate().getTime()) {
                //变更员工状态
                sysStaff.setStatus("1");
            }
            // Saved for every non-quitting staff member, which also persists a regular date
            // computed above.
            sysStaffMapper.updateSysStaff(sysStaff);
        }
    }

    @Override
    public List<SysStaff> querySysStaffByDeptId(Long deptId) {
        // Every department the mapper returns for deptId contributes its id, and staff from all of
        // them are returned in one query.
        List<SysDept> d_list = deptMapper.queryDeptsByDeptId(deptId);
        List<Long> list = new ArrayList<>();
        for (SysDept sysDept : d_list) {
            list.add(sysDept.getDeptId());
        }

        return sysStaffMapper.querySysStaffByDeptId(list);
    }

    @Override
    public void calculationOfSeniority() {
        List<SysStaff> params_list = sysStaffMapper.selectSysStaffListAll(); //所有员工
        //上个月
        Calendar calendar = Calendar.getInstance();
        // The reference date is the first day of the previous month, rebuilt through "yyyy-MM"
        // formatting to drop the time of day.
        calendar.add(Calendar.MONTH, -1);

        SimpleDateFormat sdfm = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdfd = new SimpleDateFormat("yyyy-MM-dd");
        try {

            String str = sdfm.format(calendar.getTime());

            //转换为上个月的一号
            Date date = sdfd.parse(str + "-01");


            for (SysStaff sysStaff : params_list) {
                //计算工龄(整年数)
                int years = date.getYear() - sysStaff.getEmploymentDate().getYear();
                int months = date.getMonth() - sysStaff.getEmploymentDate().getMonth();
                int days = date.getDate() - sysStaff.getEmploymentDate().getDate();

                if (months < 0 || (months == 0 && days < 0)) {
                    years--;
                }
                // Employment on or after the reference date gives zero or a negative count, stored
                // as 0.
                if (years > 0) {
                    sysStaff.setSeniority((long) years);
                } else {
                    sysStaff.setSeniority(0L);
                }

                // Every staff row is written, even when the seniority did not change.
                sysStaffMapper.updateSysStaff(sysStaff);

            }

        } catch (Exception e) {
            // An exception here, such as a null employment date, stops the loop, and the staff
            // rows already written keep their new seniority.
            e.printStackTrace();
        }

    }
}

-- ERP 后台数据库结构（MySQL 方言，MariaDB 可直接导入）
-- mysql -uroot -e "create database if not exists evo default charset utf8mb4" && mysql -uroot evo < sql/evo.sql

SET NAMES utf8mb4;

-- ----------------------------
-- 系统：部门、字典、员工
-- ----------------------------


-- ----------------------------
-- 人事：节假日
-- ----------------------------
drop table if exists rz_holiday;
create table rz_holiday (
  id            bigint(20)   not null auto_increment comment '主键',
  holiday       date         not null comment '日期',
  special_flag  char(1)      not null default '0' comment '0节假日 1调休上班',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='节假日';


-- ----------------------------
-- 人事：请假、加班、出差、面试、补贴、特殊加班
-- ----------------------------


-- ----------------------------
-- 考勤
-- ----------------------------


-- ----------------------------
-- 设备
-- ----------------------------


-- ----------------------------
-- 食堂
-- ----------------------------


-- ----------------------------
-- 财务
-- ----------------------------

drop table if exists rz_salary_detail;
create table rz_salary_detail (
  id                             bigint(20)    not null auto_increment comment '主键',
  staff_id                       bigint(20)    not null comment '员工ID',
  name                           varchar(64)   default null comment '员工姓名',
  month                          date          not null comment '工资月份',
  wb_flag                        varchar(64)   default null comment '所属公司（sys_company 字典值）',
  dept_id                        bigint(20)    default null comment '部门ID',
  month_salary                   decimal(12,2) default null comment '月工资',
  basic_salary                   decimal(12,2) default 0.00 comment '基本工资',
  job_salary                     decimal(12,2) default null comment '岗位工资',
  daily_wage                     decimal(12,2) default null comment '日薪',
  hours_salary                   decimal(12,2) default null comment '时薪',
  overtime_salary                decimal(12,2) default 0.00 comment '加班工资',
  level_subsidies                decimal(12,2) default 0.00 comment '学历补助',
  contract_subsidies             decimal(12,2) default 0.00 comment '合同补助',
  seniority_salary               decimal(12,2) default 0.00 comment '工龄工资',
  social_subsidies               decimal(12,2) default 0.00 comment '社保补助',
  full_subsidies                 decimal(12,2) default 0.00 comment '全勤奖',
  middle_subsidies               decimal(12,2) default null comment '中班补助',
  night_subsidies                decimal(12,2) default 0.00 comment '夜班补助',
  dinner_subsidies               decimal(12,2) default 0.00 comment '夜餐补助',
  subsidy_or_bonus               decimal(12,2) default 0.00 comment '其他补助',
  absenteeism_salary             decimal(12,2) default 0.00 comment '缺勤扣款',
  absenteeism_subsidies          decimal(12,2) default 0.00 comment '补助扣款',
  meal_fee                       decimal(12,2) default 0.00 comment '餐费扣款',
  deductions                     decimal(12,2) default 0.00 comment '其他扣款',
  salary                         decimal(12,2) default 0.00 comment '应发工资',
  pay_insurance                  decimal(12,2) default 0.00 comment '代缴保险',
  endowment_insurance            decimal(12,2) default null comment '养老保险',
  medical_insurance              decimal(12,2) default null comment '医疗保险',
  employment_injury_insurance    decimal(12,2) default null comment '工伤保险',
  maternity_insurance            decimal(12,2) default null comment '生育保险',
  unemployment_insurance         decimal(12,2) default null comment '失业保险',
  accumulation_fund              decimal(12,2) default null comment '公积金',
  salary_before_tax              decimal(12,2) default 0.00 comment '税前工资',
  total_wages                    decimal(12,2) default 0.00 comment '累计已发工资',
  annual_exemption_amount        decimal(12,2) default 0.00 comment '年度免征额',
  special_deduction              decimal(12,2) default 0.00 comment '累计专项附加扣除',
  taxable_income                 decimal(12,2) default null comment '应纳税所得额',
  tax_rate                       decimal(5,2)  default null comment '税率',
  slow_down_the_deduction        decimal(12,2) default 0.00 comment '速算扣除数',
  aggregate_personal_income_tax  decimal(12,2) default 0.00 comment '累计已缴税额',
  tax_payable                    decimal(12,2) default 0.00 comment '本月应缴个税',
  net_payroll                    decimal(12,2) default 0.00 comment '实发工资',
  remarks                        varchar(500)  default null comment '备注',
  del_flag                       char(1)       default '0' comment '删除标识',
  create_by                      varchar(64)   default null comment '创建者',
  create_time                    datetime      default null comment '创建时间',
  update_by                      varchar(64)   default null comment '更新者',
  update_time                    datetime      default null comment '更新时间',
  primary key (id),
  key idx_rz_salary_detail_staff (staff_id),
  key idx_rz_salary_detail_month (month)
) engine=innodb default charset=utf8mb4 comment='月工资明细';

drop table if exists rz_salary_statistics;
create table rz_salary_statistics (
  id            bigint(20)   not null auto_increment comment '主键',
  month         date         not null comment '工资月份',
  number        int(11)      default 0 comment '人数',
  status        varchar(32)  default null comment '状态（待审核等）',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id),
  key idx_rz_salary_statistics_month (month)
) engine=innodb default charset=utf8mb4 comment='工资生成统计';

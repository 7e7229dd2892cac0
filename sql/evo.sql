-- ERP 后台数据库结构（MySQL 方言，MariaDB 可直接导入）
-- mysql -uroot -e "create database if not exists evo default charset utf8mb4" && mysql -uroot evo < sql/evo.sql

SET NAMES utf8mb4;

-- ----------------------------
-- 系统：部门、字典、员工
-- ----------------------------
drop table if exists sys_dept;
create table sys_dept (
  dept_id       bigint(20)   not null auto_increment comment '部门id',
  parent_id     bigint(20)   not null default 0 comment '父部门id（0为顶级）',
  dept_name     varchar(50)  not null comment '部门名称',
  order_num     int(4)       not null default 0 comment '显示顺序',
  leader        varchar(50)  default null comment '负责人',
  phone         varchar(20)  default null comment '联系电话',
  del_flag      char(1)      default '0' comment '删除标识（0正常 1删除）',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (dept_id),
  key idx_sys_dept_parent (parent_id)
) engine=innodb default charset=utf8mb4 comment='部门';

insert into sys_dept (dept_id, parent_id, dept_name, order_num, del_flag, create_by, create_time) values
  (100, 0,   '总公司', 0, '0', 'admin', now()),
  (101, 100, '行政部', 1, '0', 'admin', now()),
  (102, 100, '生产部', 2, '0', 'admin', now());

drop table if exists sys_dict_data;
create table sys_dict_data (
  dict_code     bigint(20)   not null auto_increment comment '字典编码',
  dict_sort     int(4)       not null default 0 comment '字典排序',
  dict_label    varchar(100) not null comment '字典标签',
  dict_value    varchar(100) not null comment '字典键值',
  dict_type     varchar(100) not null comment '字典类型',
  status        char(1)      default '0' comment '状态（0正常 1停用）',
  remark        varchar(500) default null comment '备注',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (dict_code),
  unique key uk_sys_dict_data_label (dict_type, dict_label)
) engine=innodb default charset=utf8mb4 comment='字典数据';

insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, remark, create_by, create_time) values
  (1, '本公司',   'YT',   'sys_company', '编号前缀 YT，工资汇总不单列', 'admin', now()),
  (2, '外包',     '外包', 'sys_company', '外包公司，不计个税', 'admin', now()),
  (1, '个人早餐', '2.00', 'sys_restaurant', '住宿员工早餐单价', 'admin', now()),
  (2, '个人午餐', '5.00', 'sys_restaurant', '员工午餐单价', 'admin', now()),
  (3, '个人晚餐', '5.00', 'sys_restaurant', '住宿员工晚餐单价', 'admin', now()),
  (4, '早餐消费', '3.00', 'sys_restaurant', '非住宿员工早餐单价', 'admin', now()),
  (5, '晚餐消费', '6.00', 'sys_restaurant', '非住宿员工晚餐单价', 'admin', now()),
  (6, '早餐',     '5.00', 'sys_restaurant', '早餐成本价（食堂统计取最后一个含“早餐”的标签）', 'admin', now()),
  (7, '午餐',     '10.00', 'sys_restaurant', '午餐成本价', 'admin', now()),
  (8, '晚餐',     '10.00', 'sys_restaurant', '晚餐成本价', 'admin', now()),
  (1, '初中',     '1', 'sys_level', null, 'admin', now()),
  (2, '高中',     '2', 'sys_level', null, 'admin', now()),
  (3, '中专',     '3', 'sys_level', null, 'admin', now()),
  (4, '大专',     '4', 'sys_level', null, 'admin', now()),
  (5, '本科',     '5', 'sys_level', null, 'admin', now()),
  (6, '硕士',     '6', 'sys_level', null, 'admin', now()),
  (1, '试用员工', '0',  'sys_worker_status', null, 'admin', now()),
  (2, '转正员工', '1',  'sys_worker_status', null, 'admin', now()),
  (3, '离职员工', '-1', 'sys_worker_status', null, 'admin', now()),
  (1, '固定期限劳动合同',   '1', 'sys_contract', '合同补助 50', 'admin', now()),
  (2, '劳务合同',           '2', 'sys_contract', '无合同补助', 'admin', now()),
  (3, '无固定期限劳动合同', '3', 'sys_contract', '合同补助 150', 'admin', now());

drop table if exists sys_staff;
create table sys_staff (
  user_id           bigint(20)   not null auto_increment comment '员工id（也是考勤/食堂设备的 user_id）',
  code              varchar(64)  default null comment '员工编号（公司值+序号）',
  name              varchar(50)  default null comment '姓名',
  dept_id           bigint(20)   default null comment '部门id',
  company_name      varchar(64)  default null comment '公司（字典 sys_company 的值）',
  id_card           varchar(32)  default null comment '身份证号',
  sex               char(1)      default null comment '性别（0男 1女）',
  age               int(4)       default null comment '年龄',
  phone             varchar(20)  default null comment '电话',
  is_leader         varchar(10)  default null comment '是否主管（是/否）',
  level             varchar(64)  default null comment '学历（字典 sys_level 的值）',
  status            varchar(10)  default null comment '员工状态（0试用 1转正 -1离职）',
  contract_type     varchar(64)  default null comment '合同类型（字典 sys_contract 的值）',
  social_type       varchar(64)  default null comment '社保类型',
  social_subsidy    varchar(10)  default null comment '是否社保补助（是/否）',
  zs_flag           varchar(10)  default null comment '是否住宿（是/否）',
  clock_in          varchar(10)  default null comment '是否打卡（是/否）',
  is_overtime_pay   varchar(10)  default null comment '是否有加班费',
  employment_date   date         default null comment '入职日期',
  regular_date      date         default null comment '转正日期',
  quit_date         date         default null comment '离职日期',
  wages_ratio_date  date         default null comment '工资系数日期（此日期前按80%计薪）',
  seniority         int(4)       not null default 0 comment '工龄（整年数）',
  del_flag          char(1)      default '0' comment '删除标识（0正常 1删除）',
  create_by         varchar(64)  default null comment '创建者',
  create_time       datetime     default null comment '创建时间',
  update_by         varchar(64)  default null comment '更新者',
  update_time       datetime     default null comment '更新时间',
  primary key (user_id),
  key idx_sys_staff_id_card (id_card),
  key idx_sys_staff_dept (dept_id),
  key idx_sys_staff_company (company_name)
) engine=innodb default charset=utf8mb4 comment='员工';

drop table if exists sys_staff_detail;
create table sys_staff_detail (
  id                             bigint(20)    not null auto_increment comment '主键',
  staff_id                       bigint(20)    not null comment '员工id（sys_staff.user_id）',
  basic_salary                   decimal(10,2) not null default 0.00 comment '基本工资',
  jobs_salary                    decimal(10,2) not null default 0.00 comment '岗位工资',
  daily_wage                     decimal(10,2) not null default 0.00 comment '日薪',
  hours_salary                   decimal(10,2) not null default 0.00 comment '时薪',
  full_frequently_subsidies      decimal(10,2) not null default 0.00 comment '全勤奖',
  level_of_education_subsidies   decimal(10,2) not null default 0.00 comment '学历补助',
  contract_subsidies             decimal(10,2) not null default 0.00 comment '合同补助',
  seniority_subsidies            decimal(10,2) not null default 0.00 comment '工龄补助',
  social_security_subsidies      decimal(10,2) not null default 0.00 comment '社保补助',
  middle_subsidies               decimal(10,2) not null default 0.00 comment '中班补助',
  night_shift_subsidies          decimal(10,2) not null default 0.00 comment '夜班补助',
  dinner_subsidies               decimal(10,2) not null default 0.00 comment '夜餐补助',
  fixed_allowance                decimal(10,2) not null default 0.00 comment '固定补助',
  other_subsidies                decimal(10,2) not null default 0.00 comment '其他补助',
  breakfast_expend               decimal(10,2) not null default 0.00 comment '早餐单价',
  lunch_expend                   decimal(10,2) not null default 0.00 comment '午餐单价',
  supper_expend                  decimal(10,2) not null default 0.00 comment '晚餐单价',
  subsidy_deduct_money           decimal(10,2) not null default 0.00 comment '离职扣款',
  deductions                     decimal(10,2) not null default 0.00 comment '其他扣款',
  endowment_insurance            decimal(10,2) not null default 0.00 comment '养老保险',
  medical_insurance              decimal(10,2) not null default 0.00 comment '医疗保险',
  employment_injury_insurance    decimal(10,2) not null default 0.00 comment '工伤保险',
  maternity_insurance            decimal(10,2) not null default 0.00 comment '生育保险',
  unemployment_insurance         decimal(10,2) not null default 0.00 comment '失业保险',
  accumulation_fund              decimal(10,2) not null default 0.00 comment '公积金',
  count_insurance                decimal(10,2) not null default 0.00 comment '保险合计',
  children_education             decimal(10,2) not null default 0.00 comment '子女教育',
  support_the_old                decimal(10,2) not null default 0.00 comment '赡养老人',
  housing_loans                  decimal(10,2) not null default 0.00 comment '住房贷款',
  housing_rents                  decimal(10,2) not null default 0.00 comment '住房租金',
  adult_education                decimal(10,2) not null default 0.00 comment '继续教育',
  treatment_for_serious_disease  decimal(10,2) not null default 0.00 comment '大病医疗',
  special_deduction              decimal(12,2) not null default 0.00 comment '本年累计专项附加扣除',
  total_wages                    decimal(12,2) not null default 0.00 comment '本年累计已发工资',
  aggregate_personal_income_tax  decimal(12,2) not null default 0.00 comment '本年累计已缴个税',
  remarks                        varchar(500)  default null comment '备注',
  del_flag                       char(1)       default '0' comment '删除标识（0正常 1删除）',
  create_by                      varchar(64)   default null comment '创建者',
  create_time                    datetime      default null comment '创建时间',
  update_by                      varchar(64)   default null comment '更新者',
  update_time                    datetime      default null comment '更新时间',
  primary key (id),
  key idx_sys_staff_detail_staff (staff_id)
) engine=innodb default charset=utf8mb4 comment='员工详情（薪资、补助、保险、个税累计）';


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
drop table if exists rz_leave;
create table rz_leave (
  id                  bigint(20)   not null auto_increment comment '主键',
  user_id             bigint(20)   default null comment '员工ID',
  dept_id             bigint(20)   default null comment '部门ID',
  name                varchar(64)  default null comment '员工姓名',
  leave_date          date         default null comment '请假月份',
  sick_hours          int(11)      not null default 0 comment '病假时长(小时)',
  absence_hours       int(11)      not null default 0 comment '事假时长(小时)',
  compensatory_hours  int(11)      not null default 0 comment '调休假时长(小时)',
  marriage_hours      int(11)      not null default 0 comment '婚假时长(小时)',
  annual_hours        int(11)      not null default 0 comment '年休假时长(小时)',
  maternity_hours     int(11)      not null default 0 comment '产假时长(小时)',
  paternity_hours     int(11)      not null default 0 comment '陪产假时长(小时)',
  funeral_hours       int(11)      not null default 0 comment '丧假时长(小时)',
  work_hours          int(11)      not null default 0 comment '工伤假时长(小时)',
  del_flag            char(1)      default '0' comment '删除标识',
  create_by           varchar(64)  default null comment '创建者',
  create_time         datetime     default null comment '创建时间',
  update_by           varchar(64)  default null comment '更新者',
  update_time         datetime     default null comment '更新时间',
  remark              varchar(500) default null comment '备注',
  primary key (id),
  key idx_rz_leave_user_date (user_id, leave_date)
) engine=innodb default charset=utf8mb4 comment='请休假月汇总';

drop table if exists rz_leave_detail;
create table rz_leave_detail (
  id                bigint(20)   not null auto_increment comment '主键',
  leave_id          bigint(20)   default null comment '请假记录ID',
  type              varchar(4)   default null comment '请假类型 2病假 3事假 4年休假 5调休 6婚假 7产假 8陪产假 9丧假 10工伤假',
  leave_start_time  datetime     default null comment '开始时间',
  leave_end_time    datetime     default null comment '结束时间',
  leave_hour        int(11)      not null default 0 comment '请假时长(小时)',
  del_flag          char(1)      default '0' comment '删除标识',
  create_by         varchar(64)  default null comment '创建者',
  create_time       datetime     default null comment '创建时间',
  update_by         varchar(64)  default null comment '更新者',
  update_time       datetime     default null comment '更新时间',
  remark            varchar(500) default null comment '备注',
  primary key (id),
  key idx_rz_leave_detail_leave (leave_id)
) engine=innodb default charset=utf8mb4 comment='请休假详情';

drop table if exists rz_business_trip;
create table rz_business_trip (
  id           bigint(20)   not null auto_increment comment '主键',
  user_id      bigint(20)   default null comment '员工ID',
  dept_id      bigint(20)   default null comment '部门ID',
  name         varchar(64)  default null comment '员工姓名',
  trip_date    date         default null comment '出差月份',
  trip_days    bigint(20)   not null default 0 comment '出差天数',
  over_days    bigint(20)   not null default 0 comment '加班天数',
  del_flag     char(1)      default '0' comment '删除标识',
  create_by    varchar(64)  default null comment '创建者',
  create_time  datetime     default null comment '创建时间',
  update_by    varchar(64)  default null comment '更新者',
  update_time  datetime     default null comment '更新时间',
  remark       varchar(500) default null comment '备注',
  primary key (id),
  key idx_rz_business_trip_user_date (user_id, trip_date)
) engine=innodb default charset=utf8mb4 comment='出差月汇总';

drop table if exists rz_business_trip_detail;
create table rz_business_trip_detail (
  id               bigint(20)   not null auto_increment comment '主键',
  trip_id          bigint(20)   default null comment '出差记录ID',
  trip_start_time  datetime     default null comment '出差开始时间',
  trip_end_time    datetime     default null comment '出差结束时间',
  trip_day         bigint(20)   not null default 0 comment '出差天数',
  over_days        bigint(20)   not null default 0 comment '加班天数',
  del_flag         char(1)      default '0' comment '删除标识',
  create_by        varchar(64)  default null comment '创建者',
  create_time      datetime     default null comment '创建时间',
  update_by        varchar(64)  default null comment '更新者',
  update_time      datetime     default null comment '更新时间',
  remark           varchar(500) default null comment '备注',
  primary key (id),
  key idx_rz_business_trip_detail_trip (trip_id)
) engine=innodb default charset=utf8mb4 comment='出差详情';

drop table if exists rz_over_time;
create table rz_over_time (
  id               bigint(20)     not null auto_increment comment '主键',
  user_id          bigint(20)     default null comment '员工ID',
  dept_id          bigint(20)     default null comment '部门ID',
  name             varchar(64)    default null comment '员工姓名',
  over_time_month  date           default null comment '加班月份',
  over_hours       decimal(10,2)  not null default 0 comment '加班时长(小时)',
  del_flag         char(1)        default '0' comment '删除标识',
  create_by        varchar(64)    default null comment '创建者',
  create_time      datetime       default null comment '创建时间',
  update_by        varchar(64)    default null comment '更新者',
  update_time      datetime       default null comment '更新时间',
  remark           varchar(500)   default null comment '备注',
  primary key (id),
  key idx_rz_over_time_user_month (user_id, over_time_month)
) engine=innodb default charset=utf8mb4 comment='加班月汇总';

drop table if exists rz_over_time_detail;
create table rz_over_time_detail (
  id               bigint(20)     not null auto_increment comment '主键',
  over_time_id     bigint(20)     default null comment '加班记录ID',
  name             varchar(64)    default null comment '员工姓名',
  over_time_start  datetime       default null comment '加班开始时间',
  over_time_end    datetime       default null comment '加班结束时间(下班打卡前为空)',
  over_time_hours  decimal(10,2)  not null default 0 comment '加班时长(小时)',
  del_flag         char(1)        default '0' comment '删除标识',
  create_by        varchar(64)    default null comment '创建者',
  create_time      datetime       default null comment '创建时间',
  update_by        varchar(64)    default null comment '更新者',
  update_time      datetime       default null comment '更新时间',
  remark           varchar(500)   default null comment '备注',
  primary key (id),
  key idx_rz_over_time_detail_over (over_time_id)
) engine=innodb default charset=utf8mb4 comment='加班明细';

drop table if exists rz_interviewer;
create table rz_interviewer (
  id              bigint(20)   not null auto_increment comment '主键',
  name            varchar(64)  default null comment '姓名',
  phone           varchar(32)  default null comment '联系电话',
  post            varchar(64)  default null comment '应聘岗位',
  interview_date  date         default null comment '面试日期',
  yt_flag         varchar(8)   default '否' comment '是否通过',
  del_flag        char(1)      default '0' comment '删除标识',
  create_by       varchar(64)  default null comment '创建者',
  create_time     datetime     default null comment '创建时间',
  update_by       varchar(64)  default null comment '更新者',
  update_time     datetime     default null comment '更新时间',
  remark          varchar(500) default null comment '备注',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='面试信息';

drop table if exists rz_subsidy;
create table rz_subsidy (
  id           bigint(20)     not null auto_increment comment '主键',
  name         varchar(64)    default null comment '补助名称',
  value        decimal(10,2)  default null comment '补助标准',
  del_flag     char(1)        default '0' comment '删除标识',
  create_by    varchar(64)    default null comment '创建者',
  create_time  datetime       default null comment '创建时间',
  update_by    varchar(64)    default null comment '更新者',
  update_time  datetime       default null comment '更新时间',
  remark       varchar(500)   default null comment '备注',
  primary key (id),
  key idx_rz_subsidy_name (name)
) engine=innodb default charset=utf8mb4 comment='补助信息';

drop table if exists eq_over_staff;
create table eq_over_staff (
  id           bigint(20)    not null auto_increment comment '主键',
  user_id      bigint(20)    default null comment '员工ID',
  image_url    varchar(255)  default null comment '人脸照片地址',
  del_flag     char(1)       default '0' comment '删除标识',
  create_by    varchar(64)   default null comment '创建者',
  create_time  datetime      default null comment '创建时间',
  update_by    varchar(64)   default null comment '更新者',
  update_time  datetime      default null comment '更新时间',
  remark       varchar(500)  default null comment '备注',
  primary key (id),
  key idx_eq_over_staff_user (user_id)
) engine=innodb default charset=utf8mb4 comment='特殊加班人员';

drop table if exists bs_over_time;
create table bs_over_time (
  id           bigint(20)    not null auto_increment comment '主键',
  work_start   time          not null comment '特殊加班开始时间',
  work_end     time          not null comment '特殊加班结束时间',
  create_by    varchar(64)   default null comment '创建者',
  create_time  datetime      default null comment '创建时间',
  update_by    varchar(64)   default null comment '更新者',
  update_time  datetime      default null comment '更新时间',
  remark       varchar(500)  default null comment '备注',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='特殊加班设置(单行)';

insert into bs_over_time (id, work_start, work_end, create_by, create_time) values (1, '08:30:00', '17:30:00', 'admin', now());


-- ----------------------------
-- 考勤
-- ----------------------------
drop table if exists rz_attendance;
create table rz_attendance (
  id                   bigint(20)     not null auto_increment comment '主键',
  staff_id             bigint(20)     default null comment '员工ID（sys_staff.user_id，即设备 user_id）',
  name                 varchar(64)    default null comment '员工姓名',
  dept_id              bigint(20)     default null comment '部门ID',
  attendance_date      date           default null comment '考勤日期',
  work_start_time      datetime       default null comment '上班时间',
  work_end_time        datetime       default null comment '下班时间',
  work_sum             decimal(10,2)  not null default 0 comment '出勤时长（小时）',
  rules                varchar(32)    default null comment '打卡规则',
  ycs_flag             char(1)        default '0' comment '上班异常 0正常 1异常',
  ycx_flag             char(1)        default '0' comment '下班异常 0正常 1异常',
  night_number         int(11)        not null default 0 comment '夜班次数',
  middle_shift_number  int(11)        not null default 0 comment '中班次数',
  remarks              varchar(255)   default null comment '备注',
  del_flag             char(1)        default '0' comment '删除标识',
  create_by            varchar(64)    default null comment '创建者',
  create_time          datetime       default null comment '创建时间',
  update_by            varchar(64)    default null comment '更新者',
  update_time          datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_attendance_staff_date (staff_id, attendance_date),
  key idx_rz_attendance_date (attendance_date)
) engine=innodb default charset=utf8mb4 comment='考勤记录（每人每天一行）';

drop table if exists rz_attendance_detail;
create table rz_attendance_detail (
  id              bigint(20)   not null auto_increment comment '主键',
  staff_id        bigint(20)   default null comment '员工ID',
  name            varchar(64)  default null comment '员工姓名',
  date_time       datetime     default null comment '打卡时间',
  button_type     varchar(32)  default null comment '打卡按钮',
  equipment_code  varchar(64)  default null comment '设备序列号',
  del_flag        char(1)      default '0' comment '删除标识',
  create_by       varchar(64)  default null comment '创建者',
  create_time     datetime     default null comment '创建时间',
  update_by       varchar(64)  default null comment '更新者',
  update_time     datetime     default null comment '更新时间',
  primary key (id),
  key idx_rz_attendance_detail_staff (staff_id, date_time)
) engine=innodb default charset=utf8mb4 comment='打卡明细';

drop table if exists rz_attendance_statistical;
create table rz_attendance_statistical (
  id                    bigint(20)     not null auto_increment comment '主键',
  staff_id              bigint(20)     default null comment '员工ID',
  month                 date           default null comment '所属月份',
  dept_id               bigint(20)     default null comment '部门ID',
  name                  varchar(64)    default null comment '员工姓名',
  should_attendance     decimal(10,2)  not null default 0 comment '应出勤（小时）',
  real_attendance       decimal(10,2)  not null default 0 comment '实出勤（小时）',
  essential_attendance  decimal(10,2)  not null default 0 comment '打卡时长（小时）',
  work_overtime_number  decimal(10,2)  not null default 0 comment '加班时长（小时）',
  absenteeism           decimal(10,2)  not null default 0 comment '请假时长（小时）',
  over_time_hours       decimal(10,2)  not null default 0 comment '特殊加班（小时）',
  late_number           int(11)        not null default 0 comment '异常次数',
  leave_early           int(11)        not null default 0 comment '早退次数',
  less_number           int(11)        not null default 0 comment '缺卡次数',
  night_number          int(11)        not null default 0 comment '夜班次数',
  middle_shift_number   int(11)        not null default 0 comment '中班次数',
  del_flag              char(1)        default '0' comment '删除标识',
  create_by             varchar(64)    default null comment '创建者',
  create_time           datetime       default null comment '创建时间',
  update_by             varchar(64)    default null comment '更新者',
  update_time           datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_attendance_statistical_staff_month (staff_id, month)
) engine=innodb default charset=utf8mb4 comment='考勤核算（每人每月一行）';

drop table if exists rz_abnormal;
create table rz_abnormal (
  id           bigint(20)     not null auto_increment comment '主键',
  user_id      bigint(20)     default null comment '员工ID',
  name         varchar(64)    default null comment '员工姓名',
  dept_id      bigint(20)     default null comment '部门ID',
  month        date           default null comment '所属月份',
  number       int(11)        not null default 0 comment '异常次数',
  money        decimal(10,2)  not null default 0 comment '激励金额',
  del_flag     char(1)        default '0' comment '删除标识',
  create_by    varchar(64)    default null comment '创建者',
  create_time  datetime       default null comment '创建时间',
  update_by    varchar(64)    default null comment '更新者',
  update_time  datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_abnormal_user_month (user_id, month)
) engine=innodb default charset=utf8mb4 comment='考勤异常（每人每月一行）';

drop table if exists rz_abnormal_detail;
create table rz_abnormal_detail (
  id             bigint(20)     not null auto_increment comment '主键',
  abnormal_id    bigint(20)     default null comment '考勤异常ID（rz_abnormal.id）',
  name           varchar(64)    default null comment '员工姓名',
  clock_date     date           default null comment '考勤日期',
  clock_type     varchar(32)    default null comment '异常类型',
  abnormal_time  datetime       default null comment '打卡时间',
  money          decimal(10,2)  default null comment '激励金额',
  remarks        varchar(255)   default null comment '备注',
  del_flag       char(1)        default '0' comment '删除标识',
  create_by      varchar(64)    default null comment '创建者',
  create_time    datetime       default null comment '创建时间',
  update_by      varchar(64)    default null comment '更新者',
  update_time    datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_abnormal_detail_abnormal (abnormal_id)
) engine=innodb default charset=utf8mb4 comment='考勤异常明细';

drop table if exists rz_special_attendance;
create table rz_special_attendance (
  id               bigint(20)     not null auto_increment comment '主键',
  staff_id         bigint(20)     default null comment '员工ID',
  name             varchar(64)    default null comment '员工姓名',
  dept_id          bigint(20)     default null comment '部门ID',
  attendance_date  date           default null comment '考勤日期',
  work_start_time  datetime       default null comment '开始时间',
  work_end_time    datetime       default null comment '结束时间',
  work_hours       decimal(10,2)  not null default 0 comment '加班时长（小时）',
  del_flag         char(1)        default '0' comment '删除标识',
  create_by        varchar(64)    default null comment '创建者',
  create_time      datetime       default null comment '创建时间',
  update_by        varchar(64)    default null comment '更新者',
  update_time      datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_special_attendance_staff_date (staff_id, attendance_date)
) engine=innodb default charset=utf8mb4 comment='特殊加班考勤（设备 ET74336 的打卡）';

drop table if exists rz_special_over_time;
create table rz_special_over_time (
  id           bigint(20)     not null auto_increment comment '主键',
  user_id      bigint(20)     default null comment '员工ID',
  name         varchar(64)    default null comment '员工姓名',
  dept_id      bigint(20)     default null comment '部门ID',
  over_date    date           default null comment '所属月份',
  sick_hours   decimal(10,2)  not null default 0 comment '特殊加班（小时）',
  del_flag     char(1)        default '0' comment '删除标识',
  create_by    varchar(64)    default null comment '创建者',
  create_time  datetime       default null comment '创建时间',
  update_by    varchar(64)    default null comment '更新者',
  update_time  datetime       default null comment '更新时间',
  primary key (id),
  key idx_rz_special_over_time_user_month (user_id, over_date)
) engine=innodb default charset=utf8mb4 comment='特殊加班（每人每月一行）';


-- ----------------------------
-- 设备
-- ----------------------------
drop table if exists eq_sn_detail;
create table eq_sn_detail (
  id            bigint(20)   not null auto_increment comment '主键',
  sn            varchar(64)  default null comment '设备SN',
  type          varchar(32)  default null comment '连接状态',
  version_code  varchar(64)  default null comment '版本号',
  version_name  varchar(64)  default null comment '版本名称',
  ip            varchar(64)  default null comment '设备IP',
  sn_time       datetime     default null comment '设备上报时间',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id),
  key idx_eq_sn_detail_sn (sn)
) engine=innodb default charset=utf8mb4 comment='设备SN详情';

drop table if exists eq_images;
create table eq_images (
  id            bigint(20)    not null auto_increment comment '主键',
  user_id       bigint(20)    default null comment '员工ID',
  staff_name    varchar(64)   default null comment '员工姓名',
  time_clock    varchar(64)   default null comment '打卡机SN',
  hours         decimal(10,2) default null comment '班次工时',
  image_url     varchar(255)  default null comment '照片地址',
  del_flag      char(1)       default '0' comment '删除标识',
  create_by     varchar(64)   default null comment '创建者',
  create_time   datetime      default null comment '创建时间',
  update_by     varchar(64)   default null comment '更新者',
  update_time   datetime      default null comment '更新时间',
  primary key (id),
  key idx_eq_images_user_id (user_id)
) engine=innodb default charset=utf8mb4 comment='员工照片';

drop table if exists eq_status_time;
create table eq_status_time (
  id            bigint(20)   not null auto_increment comment '主键',
  status        varchar(32)  default null comment '设备状态',
  time          bigint(20)   default null comment '息屏时间',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id)
) engine=innodb default charset=utf8mb4 comment='设备息屏时间';


-- ----------------------------
-- 食堂
-- ----------------------------
drop table if exists rz_restaurant_detail;
create table rz_restaurant_detail (
  id            bigint(20)   not null auto_increment comment '主键',
  staff_id      bigint(20)   default null comment '员工ID（sys_staff.user_id 或 rz_restaurant_images.id）',
  name          varchar(64)  default null comment '姓名',
  date          date         default null comment '就餐日期',
  time          datetime     default null comment '打卡时间',
  sign          varchar(10)  default null comment '餐别（早餐、午餐、晚餐）',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id),
  key idx_rz_restaurant_detail_staff (staff_id, time),
  key idx_rz_restaurant_detail_date (date)
) engine=innodb default charset=utf8mb4 comment='就餐打卡明细';

drop table if exists rz_restaurant_images;
create table rz_restaurant_images (
  id            bigint(20)   not null auto_increment comment '主键（亦为设备端 user_id）',
  name          varchar(64)  default null comment '姓名',
  image_url     varchar(255) default null comment '照片地址',
  del_flag      char(1)      default '0' comment '删除标识',
  create_by     varchar(64)  default null comment '创建者',
  create_time   datetime     default null comment '创建时间',
  update_by     varchar(64)  default null comment '更新者',
  update_time   datetime     default null comment '更新时间',
  primary key (id)
) engine=innodb auto_increment=1000000 default charset=utf8mb4 comment='食堂人脸照片（仅食堂人员）';

drop table if exists rz_restaurant_statistics;
create table rz_restaurant_statistics (
  id                        bigint(20)    not null auto_increment comment '主键',
  staff_id                  bigint(20)    default null comment '员工ID（sys_staff.user_id 或 rz_restaurant_images.id）',
  dept_id                   bigint(20)    default null comment '部门ID（仅食堂人员为空）',
  company_name              varchar(64)   default null comment '公司名称',
  name                      varchar(64)   default null comment '姓名',
  month                     date          default null comment '统计月份',
  breakfast_expend          decimal(10,2) not null default 0 comment '早餐消费（单价）',
  breakfast_number          bigint(20)    not null default 0 comment '早餐次数',
  breakfast_pre_sum_expend  decimal(10,2) not null default 0 comment '早餐个人总消费',
  breakfast_sum_expend      decimal(10,2) not null default 0 comment '早餐总消费',
  lunch_expend              decimal(10,2) not null default 0 comment '午餐消费（单价）',
  lunch_number              bigint(20)    not null default 0 comment '午餐次数',
  lunch_pre_sum_expend      decimal(10,2) not null default 0 comment '午餐个人总消费',
  lunch_sum_expend          decimal(10,2) not null default 0 comment '午餐总消费',
  supper_expend             decimal(10,2) not null default 0 comment '晚餐消费（单价）',
  supper_number             bigint(20)    not null default 0 comment '晚餐次数',
  supper_pre_sum_expend     decimal(10,2) not null default 0 comment '晚餐个人总消费',
  supper_sum_expend         decimal(10,2) not null default 0 comment '晚餐总消费',
  personal_sum_consumption  decimal(10,2) not null default 0 comment '个人总消费',
  sum_consumption           decimal(10,2) not null default 0 comment '总消费',
  remarks                   varchar(500)  default null comment '备注',
  del_flag                  char(1)       default '0' comment '删除标识',
  create_by                 varchar(64)   default null comment '创建者',
  create_time               datetime      default null comment '创建时间',
  update_by                 varchar(64)   default null comment '更新者',
  update_time               datetime      default null comment '更新时间',
  primary key (id),
  key idx_rz_restaurant_statistics_staff (staff_id, month),
  key idx_rz_restaurant_statistics_month (month)
) engine=innodb default charset=utf8mb4 comment='食堂消费统计';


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

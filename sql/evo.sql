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


-- ----------------------------
-- 食堂
-- ----------------------------


-- ----------------------------
-- 财务
-- ----------------------------


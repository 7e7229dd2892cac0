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


-- ----------------------------
-- 设备
-- ----------------------------


-- ----------------------------
-- 食堂
-- ----------------------------


-- ----------------------------
-- 财务
-- ----------------------------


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


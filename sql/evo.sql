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


-- ----------------------------
-- 财务
-- ----------------------------


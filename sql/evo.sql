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


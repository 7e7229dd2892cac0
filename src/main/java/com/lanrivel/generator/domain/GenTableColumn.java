package com.lanrivel.generator.domain;

/**
 * 代码生成业务字段表 gen_table_column
 */
public class GenTableColumn
{
}

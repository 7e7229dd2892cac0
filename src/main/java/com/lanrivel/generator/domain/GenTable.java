package com.lanrivel.generator.domain;

/**
 * 业务表 gen_table
 */
public class GenTable
{
}

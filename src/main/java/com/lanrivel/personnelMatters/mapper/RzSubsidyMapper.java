package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzSubsidy;

import java.util.List;

/**
 * 补助标准Mapper接口
 */
public interface RzSubsidyMapper 
{
    /**
     * 查询补助标准
     * 
     * @param id 补助标准主键
     * @return 补助标准
     */
    public RzSubsidy selectRzSubsidyById(Long id);

    /**
     * 查询补助标准列表
     * 
     * @param rzSubsidy 补助标准
     * @return 补助标准集合
     */
    public List<RzSubsidy> selectRzSubsidyList(RzSubsidy rzSubsidy);

    /**
     * 新增补助标准
     * 
     * @param rzSubsidy 补助标准
     * @return 结果
     */
    public int insertRzSubsidy(RzSubsidy rzSubsidy);

    /**
     * 修改补助标准
     * 
     * @param rzSubsidy 补助标准
     * @return 结果
     */
    public int updateRzSubsidy(RzSubsidy rzSubsidy);

    /**
     * 通过名称获取补助标准
     * @param name 补助名称
     * @return 补助标准
     */
    RzSubsidy selectRzSubsidyByName(String name);

}

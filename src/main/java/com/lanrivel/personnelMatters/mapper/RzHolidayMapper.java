package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzHoliday;

import java.util.List;

/**
 * 节假日Mapper接口
 */
public interface RzHolidayMapper 
{
    /**
     * 查询节假日
     * 
     * @param id 节假日主键
     * @return 节假日
     */
    public RzHoliday selectRzHolidayById(Long id);

    /**
     * 查询节假日列表
     * 
     * @param rzHoliday 节假日
     * @return 节假日集合
     */
    public List<RzHoliday> selectRzHolidayList(RzHoliday rzHoliday);

    /**
     * 新增节假日
     * 
     * @param rzHoliday 节假日
     * @return 结果
     */
    public int insertRzHoliday(RzHoliday rzHoliday);

    /**
     * 修改节假日
     * 
     * @param rzHoliday 节假日
     * @return 结果
     */
    public int updateRzHoliday(RzHoliday rzHoliday);

}

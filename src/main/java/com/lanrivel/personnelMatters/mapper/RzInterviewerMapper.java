package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.RzInterviewer;

import java.util.List;

/**
 * 面试管理Mapper接口
 */
public interface RzInterviewerMapper 
{
    /**
     * 查询面试管理
     * 
     * @param id 面试管理主键
     * @return 面试管理
     */
    public RzInterviewer selectRzInterviewerById(Long id);

    /**
     * 查询面试管理列表
     * 
     * @param rzInterviewer 面试管理
     * @return 面试管理集合
     */
    public List<RzInterviewer> selectRzInterviewerList(RzInterviewer rzInterviewer);

    /**
     * 新增面试管理
     * 
     * @param rzInterviewer 面试管理
     * @return 结果
     */
    public int insertRzInterviewer(RzInterviewer rzInterviewer);

    /**
     * 修改面试管理
     * 
     * @param rzInterviewer 面试管理
     * @return 结果
     */
    public int updateRzInterviewer(RzInterviewer rzInterviewer);

}

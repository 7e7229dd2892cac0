/*
 * Declares the contract for overtime detail rows. It covers lookup by id and listing filtered by
 * an example object, and its insert, update and delete each report their outcome as an AjaxResult.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzOverTimeDetail;

import java.util.List;

public interface IRzOverTimeDetailService {
    public RzOverTimeDetail selectRzOverTimeDetailById(Long id);

    public List<RzOverTimeDetail> selectRzOverTimeDetailList(RzOverTimeDetail rzOverTimeDetail);

    public AjaxResult insertRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail);

    public AjaxResult updateRzOverTimeDetail(RzOverTimeDetail rzOverTimeDetail);

    public AjaxResult deleteRzOverTimeDetailById(Long id);
}

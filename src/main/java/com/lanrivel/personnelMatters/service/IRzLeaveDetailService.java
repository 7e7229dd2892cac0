/*
 * Declares the contract for leave detail rows. It covers lookup by id and listing filtered by an
 * example object, and its insert, update and delete each report their outcome as an AjaxResult.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzLeaveDetail;

import java.util.List;

public interface IRzLeaveDetailService {
    public RzLeaveDetail selectRzLeaveDetailById(Long id);

    public List<RzLeaveDetail> selectRzLeaveDetailList(RzLeaveDetail rzLeaveDetail);

    public AjaxResult insertRzLeaveDetail(RzLeaveDetail rzLeaveDetail);

    public AjaxResult updateRzLeaveDetail(RzLeaveDetail rzLeaveDetail);

    public AjaxResult deleteRzLeaveDetailById(Long id);
}

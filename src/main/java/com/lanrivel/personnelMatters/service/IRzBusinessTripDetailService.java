/*
 * Declares the service contract for business-trip detail rows. It covers lookup by id and listing
 * filtered by an example object, and its insert, update and delete each report their outcome as an
 * AjaxResult.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzBusinessTripDetail;

import java.util.List;

public interface IRzBusinessTripDetailService {
    public RzBusinessTripDetail selectRzTripDetailById(Long id);

    public List<RzBusinessTripDetail> selectRzTripDetailList(RzBusinessTripDetail rzTripDetail);

    public AjaxResult insertRzTripDetail(RzBusinessTripDetail rzTripDetail);

    public AjaxResult updateRzTripDetail(RzBusinessTripDetail rzTripDetail);

    public AjaxResult deleteRzTripDetailById(Long id);
}

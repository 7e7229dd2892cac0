/*
 * Declares operations on parent business-trip records. Update returns a raw affected-row count,
 * while insert and delete return an AjaxResult, so callers check each kind of result differently.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzBusinessTrip;

import java.util.List;

public interface IRzBusinessTripService {
    public RzBusinessTrip selectRzBusinessTripById(Long id);

    public List<RzBusinessTrip> selectRzBusinessTripList(RzBusinessTrip rzBusinessTrip);

    public AjaxResult insertRzBusinessTrip(RzBusinessTrip rzBusinessTrip);

    public int updateRzBusinessTrip(RzBusinessTrip rzBusinessTrip);

    public AjaxResult deleteRzBusinessTripById(Long id);
}

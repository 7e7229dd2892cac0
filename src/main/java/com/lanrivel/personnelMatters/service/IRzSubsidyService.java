/*
 * Declares subsidy operations. Only insert wraps its outcome in an AjaxResult; update and delete
 * return affected-row counts as int.
 */
package com.lanrivel.personnelMatters.service;

import com.lanrivel.common.core.domain.AjaxResult;
import com.lanrivel.personnelMatters.domain.RzSubsidy;

import java.util.List;

public interface IRzSubsidyService {
    public RzSubsidy selectRzSubsidyById(Long id);

    public List<RzSubsidy> selectRzSubsidyList(RzSubsidy rzSubsidy);

    public AjaxResult insertRzSubsidy(RzSubsidy rzSubsidy);

    public int updateRzSubsidy(RzSubsidy rzSubsidy);

    public int deleteRzSubsidyById(Long id);
}

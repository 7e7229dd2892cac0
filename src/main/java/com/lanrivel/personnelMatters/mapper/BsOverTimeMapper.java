/*
 * Reads and updates SpecialOverTime data; the select takes no arguments and returns one object.
 */
package com.lanrivel.personnelMatters.mapper;

import com.lanrivel.personnelMatters.domain.SpecialOverTime;

public interface BsOverTimeMapper {

    int updateSpecialOverTime(SpecialOverTime specialOverTime);

    SpecialOverTime selectSpecialOverTime ();
}

/*
 * Holds a single int count, clock_in_count, used as the Content payload inside RestaurantVo; it
 * defaults to zero.
 */
package com.lanrivel.restaurant.domain.vo;

public class RestaurantData {

    private int clock_in_count;

    public int getClock_in_count() {
        return clock_in_count;
    }

    public void setClock_in_count(int clock_in_count) {
        this.clock_in_count = clock_in_count;
    }

    @Override
    public String toString() {
        return "RestaurantData [clock_in_count=" + clock_in_count + "]";
    }
    
}

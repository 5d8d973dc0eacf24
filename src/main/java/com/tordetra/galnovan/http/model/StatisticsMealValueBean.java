/*
 * Wraps a single TodayEnergyIntakeDTO so a response nesting it under todayEnergyIntake maps onto
 * one object.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class StatisticsMealValueBean implements Serializable {

    private TodayEnergyIntakeDTO todayEnergyIntake;

    public TodayEnergyIntakeDTO getTodayEnergyIntake() {
        return todayEnergyIntake;
    }

    public void setTodayEnergyIntake(TodayEnergyIntakeDTO todayEnergyIntake) {
        this.todayEnergyIntake = todayEnergyIntake;
    }

}

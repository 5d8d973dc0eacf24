/*
 * Pairs planned and actual calorie and time figures with a date string and a list of SportListDTO
 * groups, storing each as given.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;
import java.util.List;

public class SportRecordBean implements Serializable {

    private String mode;
    /**
     * Calorie figures are strings while the matching times are ints, so a missing kcal reads null
     * but a missing time reads 0.
     */
    private String actualBurnKcal;
    private int actualSportTime;
    /**
     * The date is free text; no format is parsed or checked here.
     */
    private String sportDate;
    private String planBurnKcal;
    private int planSportTime;
    /**
     * The list reference is kept and returned as is, without copying.
     */
    private List<SportListDTO> sportList;

    public String getActualBurnKcal() {
        return actualBurnKcal;
    }

    public int getActualSportTime() {
        return actualSportTime;
    }

    public String getMode() {
        return mode;
    }

    public String getPlanBurnKcal() {
        return planBurnKcal;
    }

    public int getPlanSportTime() {
        return planSportTime;
    }

    public String getSportDate() {
        return sportDate;
    }

    public List<SportListDTO> getSportList() {
        return sportList;
    }

    public void setActualBurnKcal(String actualBurnKcal) {
        this.actualBurnKcal = actualBurnKcal;
    }

    public void setActualSportTime(int actualSportTime) {
        this.actualSportTime = actualSportTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPlanBurnKcal(String planBurnKcal) {
        this.planBurnKcal = planBurnKcal;
    }

    public void setPlanSportTime(int planSportTime) {
        this.planSportTime = planSportTime;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public void setSportList(List<SportListDTO> sportList) {
        this.sportList = sportList;
    }


}

/*
 * Carries three text values, burnKcal, days and reBurnKcal, as a serializable bean; they are
 * Strings, so any numeric use needs parsing, and nothing here derives one from another.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class FrontPageInfoBean implements Serializable {

    private String burnKcal;
    private String days;
    private String reBurnKcal;

    public String getBurnKcal() {
        return burnKcal;
    }

    public String getDays() {
        return days;
    }

    public String getReBurnKcal() {
        return reBurnKcal;
    }

    public void setBurnKcal(String burnKcal) {
        this.burnKcal = burnKcal;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setReBurnKcal(String reBurnKcal) {
        this.reBurnKcal = reBurnKcal;
    }
}

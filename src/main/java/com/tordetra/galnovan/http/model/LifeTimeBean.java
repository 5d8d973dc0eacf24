/*
 * Holds a user's daily schedule (wake-up, three meals, sleep) plus an id and timestamps; the five
 * schedule fields start with default clock times, so a fresh instance already has a full day, and
 * setters overwrite them without checks.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class LifeTimeBean implements Serializable {

    /**
     * Times are "HH:mm" text, not parsed values; a new instance returns "07:00" from
     * getBreakfastTime until setBreakfastTime runs, and passing null replaces the default with
     * null.
     */
    private String breakfastTime="07:00";
    private String createTime;
    private String dinnerTime="18:00";
    private String id;
    private String lunchTime="12:00";
    /**
     * The defaults run 06:00, 07:00, 12:00, 18:00, 22:00, but the setters do not keep that order.
     */
    private String sleepTime="22:00";
    private String updateTime;
    private String wakeupTime="06:00";

    public String getBreakfastTime() {
        return breakfastTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDinnerTime() {
        return dinnerTime;
    }

    public String getId() {
        return id;
    }

    public String getLunchTime() {
        return lunchTime;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWakeupTime() {
        return wakeupTime;
    }

    public void setBreakfastTime(String breakfastTime) {
        this.breakfastTime = breakfastTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLunchTime(String lunchTime) {
        this.lunchTime = lunchTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWakeupTime(String wakeupTime) {
        this.wakeupTime = wakeupTime;
    }
}

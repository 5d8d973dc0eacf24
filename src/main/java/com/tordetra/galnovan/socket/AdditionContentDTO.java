/*
 * Holds four string values for serialization and is nested inside PushBean. Each value is reached
 * through a plain getter and setter pair that stores and returns the given reference without
 * checks or conversion, so every value stays null until its setter runs.
 */
package com.tordetra.galnovan.socket;

import java.io.Serializable;

public class AdditionContentDTO implements Serializable {
    private String completed;
    private String unaccomplishedKcal;
    private String unit;
    private String url;

    public String getCompleted() {
        return this.completed;
    }

    public String getUnaccomplishedKcal() {
        return this.unaccomplishedKcal;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setUnaccomplishedKcal(String unaccomplishedKcal) {
        this.unaccomplishedKcal = unaccomplishedKcal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

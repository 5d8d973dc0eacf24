/*
 * Holds one date's eaten and uneaten counts and a miss flag, read and written through plain
 * accessors.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class DotColor implements Serializable {
    private String warnDate;
    private int eatCount;
    private int unEatCount;
    /**
     * missFlag is an int, not a boolean, and starts at 0; any int is accepted, so the meaning of
     * each value rests with callers.
     */
    private int missFlag;

    public int getEatCount() {
        return eatCount;
    }

    public int getMissFlag() {
        return missFlag;
    }

    public int getUnEatCount() {
        return unEatCount;
    }

    public String getWarnDate() {
        return warnDate;
    }

    public void setEatCount(int eatCount) {
        this.eatCount = eatCount;
    }

    public void setMissFlag(int missFlag) {
        this.missFlag = missFlag;
    }

    public void setUnEatCount(int unEatCount) {
        this.unEatCount = unEatCount;
    }

    public void setWarnDate(String warnDate) {
        this.warnDate = warnDate;
    }
}

/*
 * Extends the user profile bean with one extra text value, areaVal, exposed both as a public field
 * and through accessors.
 */
package com.tordetra.galnovan.http.model;

public class QueryPersonalInfoBean extends UserInfoBean{
    public String areaVal;

    public String getAreaVal() {
        return areaVal;
    }

    public void setAreaVal(String areaVal) {
        this.areaVal = areaVal;
    }
}

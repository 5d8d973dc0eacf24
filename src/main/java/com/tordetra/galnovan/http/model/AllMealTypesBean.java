/*
 * Holds one meal entry's name, type, date flag and delete flag as a mutable serializable bean,
 * with getters and setters that store and return values without checks, plus a toString for logs.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class AllMealTypesBean implements Serializable {

    private String meal;
    private String mealType;
    private String dateFlag;
    private boolean delFlag;

    public String getDateFlag() {
        return dateFlag;
    }

    public String getMeal() {
        return meal;
    }

    public String getMealType() {
        return mealType;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, but null is not handled specially, so an unset
        // meal prints as meal='null' and an unset delFlag prints as delFlag=false.
        return "AllMealTypesBean{" +
                "meal='" + meal + '\'' +
                ", mealType='" + mealType + '\'' +
                ", dateFlag='" + dateFlag + '\'' +
                ", delFlag=" + delFlag +
                '}';
    }
}

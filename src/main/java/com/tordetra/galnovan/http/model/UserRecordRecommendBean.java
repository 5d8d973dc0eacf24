/*
 * A Serializable holder of four String values, each with a getter and a setter that store and
 * return it unchanged, with no parsing or validation.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class UserRecordRecommendBean implements Serializable {

    /**
     * Every value, the count included, is kept as a String, so callers parse any number themselves
     * and must cope with null or non-numeric text. recommondNutrientsValue keeps that spelling in
     * its accessors.
     */
    private String recommendRange;
    private String recommondNutrientsValue;
    private String recordNutrientsValue;
    private String userRecommendCount;

    public String getRecommendRange() {
        return recommendRange;
    }

    public String getRecommondNutrientsValue() {
        return recommondNutrientsValue;
    }

    public String getRecordNutrientsValue() {
        return recordNutrientsValue;
    }

    public String getUserRecommendCount() {
        return userRecommendCount;
    }

    public void setRecommendRange(String recommendRange) {
        this.recommendRange = recommendRange;
    }

    public void setRecommondNutrientsValue(String recommondNutrientsValue) {
        this.recommondNutrientsValue = recommondNutrientsValue;
    }

    public void setRecordNutrientsValue(String recordNutrientsValue) {
        this.recordNutrientsValue = recordNutrientsValue;
    }

    public void setUserRecommendCount(String userRecommendCount) {
        this.userRecommendCount = userRecommendCount;
    }
}

/*
 * Holds one meal's intake, recommended amount and ratio, together with its meal and meal type, as
 * Strings passed through plain accessors.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class MealItemVOSDTO implements Serializable {

    private String intake;
    private String meal;
    private String mealType;
    /**
     * ratio is stored as given, not computed from intake and recommend, so changing either of them
     * leaves ratio as it was.
     */
    private String ratio;
    private String recommend;

    public String getIntake() {
        return intake;
    }

    public String getMeal() {
        return meal;
    }

    public String getMealType() {
        return mealType;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}

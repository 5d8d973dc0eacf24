/*
 * Holds intake against recommendation as strings with a shared unit, plus totals and a list of
 * MealItemVOSDTO entries, all stored and returned without conversion.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;
import java.util.List;

public class TodayEnergyIntakeDTO implements Serializable {

    private String recommend;
    private String intake;
    private String totalWeight;
    /**
     * The range is a single string, so any bounds inside it must be split and parsed by the
     * reader.
     */
    private String recommendRange;
    private String unit;
    private String totalWaterNutrientsWeight;
    private String totalFoodNutrientsWeight;
    /**
     * Field, getter and setter all use the mealItemVOS spelling, which keeps the property name
     * stable for mappers even though the setter's parameter is named differently.
     */
    private List<MealItemVOSDTO> mealItemVOS;

    public String getIntake() {
        return intake;
    }

    public List<MealItemVOSDTO> getMealItemVOS() {
        return mealItemVOS;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommendRange() {
        return recommendRange;
    }

    public String getTotalFoodNutrientsWeight() {
        return totalFoodNutrientsWeight;
    }

    public String getTotalWaterNutrientsWeight() {
        return totalWaterNutrientsWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    /**
     * Assigns the caller's list directly; the differing parameter name does not affect the bean
     * property name.
     */
    public void setMealItemVOS(List<MealItemVOSDTO> mealItemVOSDTO) {
        this.mealItemVOS = mealItemVOSDTO;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommendRange(String recommendRange) {
        this.recommendRange = recommendRange;
    }

    public void setTotalFoodNutrientsWeight(String totalFoodNutrientsWeight) {
        this.totalFoodNutrientsWeight = totalFoodNutrientsWeight;
    }

    public void setTotalWaterNutrientsWeight(String totalWaterNutrientsWeight) {
        this.totalWaterNutrientsWeight = totalWaterNutrientsWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

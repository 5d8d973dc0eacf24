/*
 * Bundles a dietary recommendation summary for one medicinal food type: recommended and total
 * nutrient values and weights, their units, and a list of per-nutrient entries. Every quantity is
 * a String, and the bean does no arithmetic, so totals are stored as received rather than summed
 * from the list.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;
import java.util.List;

public class DietaryProposalIntakeBean implements Serializable {

    private String medicinalFoodType;
    /**
     * Units are kept apart from the quantities, so a reader must pair each value or weight field
     * with the matching unit field.
     */
    private String nutrientsValueUnit;
    private String nutrientsWeightUnit;
    private String recommendNutrientsValue;
    private String recommendNutrientsWeight;
    /**
     * The total fields are independent; nothing here relates them to each other or to the
     * nutrients list.
     */
    private String totalFoodNutrientsWeight;
    private String totalNutrientsValue;
    private String totalNutrientsWeight;
    private String totalWaterNutrientsWeight;
    /**
     * Starts null, and the getter returns the same list object the setter stored, so changes made
     * through either reference are seen through the other.
     */
    private List<NutrientsDTO> nutrients;

    public String getMedicinalFoodType() {
        return medicinalFoodType;
    }

    public List<NutrientsDTO> getNutrients() {
        return nutrients;
    }

    public String getNutrientsValueUnit() {
        return nutrientsValueUnit;
    }

    public String getNutrientsWeightUnit() {
        return nutrientsWeightUnit;
    }

    public String getRecommendNutrientsValue() {
        return recommendNutrientsValue;
    }

    public String getRecommendNutrientsWeight() {
        return recommendNutrientsWeight;
    }

    public String getTotalFoodNutrientsWeight() {
        return totalFoodNutrientsWeight;
    }

    public String getTotalNutrientsValue() {
        return totalNutrientsValue;
    }

    public String getTotalNutrientsWeight() {
        return totalNutrientsWeight;
    }

    public String getTotalWaterNutrientsWeight() {
        return totalWaterNutrientsWeight;
    }

    public void setMedicinalFoodType(String medicinalFoodType) {
        this.medicinalFoodType = medicinalFoodType;
    }

    public void setNutrients(List<NutrientsDTO> nutrients) {
        this.nutrients = nutrients;
    }

    public void setNutrientsValueUnit(String nutrientsValueUnit) {
        this.nutrientsValueUnit = nutrientsValueUnit;
    }

    public void setNutrientsWeightUnit(String nutrientsWeightUnit) {
        this.nutrientsWeightUnit = nutrientsWeightUnit;
    }

    public void setRecommendNutrientsValue(String recommendNutrientsValue) {
        this.recommendNutrientsValue = recommendNutrientsValue;
    }

    public void setRecommendNutrientsWeight(String recommendNutrientsWeight) {
        this.recommendNutrientsWeight = recommendNutrientsWeight;
    }

    public void setTotalFoodNutrientsWeight(String totalFoodNutrientsWeight) {
        this.totalFoodNutrientsWeight = totalFoodNutrientsWeight;
    }

    public void setTotalNutrientsValue(String totalNutrientsValue) {
        this.totalNutrientsValue = totalNutrientsValue;
    }

    public void setTotalNutrientsWeight(String totalNutrientsWeight) {
        this.totalNutrientsWeight = totalNutrientsWeight;
    }

    public void setTotalWaterNutrientsWeight(String totalWaterNutrientsWeight) {
        this.totalWaterNutrientsWeight = totalWaterNutrientsWeight;
    }
}

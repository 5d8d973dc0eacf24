/*
 * Carries one food or dish entry with its nutrient figures, tags and menu references between JSON
 * and Java, using fastjson annotations for the two keys whose names differ from their fields. Each
 * value is held as given: almost every numeric-looking figure is a String, so parsing, unit
 * handling and rounding fall to the code that reads it. Getters and setters only read and assign;
 * none computes, validates or copies, so lists passed in are shared with the caller. The class
 * implements Serializable, so any list placed in a list field must itself be serializable for Java
 * serialization to succeed.
 */
package com.tordetra.galnovan.http.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable bean whose only constructor is the implicit no-argument one, which lets fastjson and
 * similar mappers create it and then fill fields through the setters.
 */
public class NutrientsDTO implements Serializable {

    private String aggregationType;
    private String allergy;
    private String basketType;
    private String canSelect;
    /**
     * Per-item and Total figures such as carbohydrate and carbohydrateTotal are independent
     * strings; nothing here keeps a total in step with the item values, so whoever sets one must
     * set the other.
     */
    private String carbohydrate;
    private String carbohydrateTotal;
    private String caution;
    private String cholesterolTotal;
    private String control;
    /**
     * The element type is left open, so a mapper fills it with whatever it builds for the JSON
     * array, and readers get Object elements that they must cast or inspect themselves.
     */
    private List<?> customPackage;
    private String dataType;
    /**
     * Held as text; a reader that uses it in arithmetic must parse it and handle null or
     * non-numeric input itself.
     */
    private String densityCoef;
    private String desc;
    private String edible;
    private String fat;
    private String fatTotal;
    private String fiber;
    private String fiberTotal;
    /**
     * Identifiers in this class are strings, so matching must use equals rather than ==, and
     * leading zeros or whitespace count as differences.
     */
    private String foodId;
    private String foodImage;
    private String foodName;
    /**
     * The list and the Str field next to it are stored separately; setting one does not rebuild
     * the other, so a caller that shows the joined text must keep both in agreement.
     */
    private List<String> foodNameDesc;
    private String foodNameDescStr;
    /**
     * The JSON key is pinned to upper-case GI, so fastjson reads and writes this value under that
     * exact key instead of a name it would derive from the field or accessor.
     */
    @JSONField(name = "GI")
    private String gI;
    /**
     * Same pinning for GL; removing either annotation can change the key fastjson expects and
     * leave the field null after parsing.
     */
    @JSONField(name = "GL")
    private String gL;
    private String grams;
    private String id;
    private String mealTotal;
    private String mealTotalWeight;
    private String mealType;
    private String medicinalFoodType;
    private String menuId;
    /**
     * Value and unit live in separate strings, as do weight and its unit; no conversion or
     * formatting happens in this class, so a reader must combine them.
     */
    private String nutrientsValue;
    private String nutrientsValueUnit;
    private String nutrientsWeight;
    private String nutrientsWeightReduce;
    private String nutrientsWeightUnit;
    private String oilTotal;
    /**
     * int fields such as this one default to 0 when the JSON lacks the key, whereas String fields
     * stay null, so 0 here cannot be told apart from an absent value.
     */
    private int packageLike;
    private int packageStatus;
    private String packageType;
    private String potassiumTotal;
    private String prefer;
    private String protein;
    private String proteinTotal;
    private String queryTaskId;
    /**
     * Also text, so a ratio like 0.5 arrives as the string "0.5" and must be parsed before use.
     */
    private String ratio;
    /**
     * Holds the tag list while recipeTagsStr holds text; like foodNameDesc, the two are set
     * independently.
     */
    private List<?> recipeTags;
    private String recipeTagsStr;
    private String recommend;
    private String recommendHeat;
    private String recommendTime;
    private String reduceType;
    private String ruleMenuId;
    private String saltTotal;
    private String semiFinishedLabel;
    private String semiFinishedLabelId;
    private String sfId;
    private String share;
    private String showFoodInfo;
    private String sodiumTotal;
    /**
     * Another int that reads 0 when not supplied.
     */
    private int source;
    /**
     * Index of the cooking-method icon the dish row shows (0 to 6).
     */
    private int cookingType;
    private String subId;
    private String sugarTotal;
    private String taboo;
    private String tagId;
    private String tagName;
    private String tagType;
    /**
     * Unlike the string totals, this count is an int, so it defaults to 0 and cannot carry a
     * decimal or empty value.
     */
    private int totalCur;
    private String totalNutrientsWeight;
    private String unitType;

    public String getAggregationType() {
        return aggregationType;
    }

    public String getAllergy() {
        return allergy;
    }

    public String getBasketType() {
        return basketType;
    }

    public String getCanSelect() {
        return canSelect;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getCarbohydrateTotal() {
        return carbohydrateTotal;
    }

    public String getCaution() {
        return caution;
    }

    public String getCholesterolTotal() {
        return cholesterolTotal;
    }

    public String getControl() {
        return control;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by every other
     * holder of this bean.
     */
    public List<?> getCustomPackage() {
        return customPackage;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDensityCoef() {
        return densityCoef;
    }

    public String getDesc() {
        return desc;
    }

    public String getEdible() {
        return edible;
    }

    public String getFat() {
        return fat;
    }

    public String getFatTotal() {
        return fatTotal;
    }

    public String getFiber() {
        return fiber;
    }

    public String getFiberTotal() {
        return fiberTotal;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getFoodImage() {
        return foodImage;
    }

    public String getFoodName() {
        return foodName;
    }

    /**
     * Hands back the same list object the setter received; edits through it change this bean.
     */
    public List<String> getFoodNameDesc() {
        return foodNameDesc;
    }

    public String getFoodNameDescStr() {
        return foodNameDescStr;
    }

    public String getGI() {
        return gI;
    }

    public String getGL() {
        return gL;
    }

    public String getGrams() {
        return grams;
    }

    public String getId() {
        return id;
    }

    public String getMealTotal() {
        return mealTotal;
    }

    public String getMealTotalWeight() {
        return mealTotalWeight;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMedicinalFoodType() {
        return medicinalFoodType;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getNutrientsValue() {
        return nutrientsValue;
    }

    public String getNutrientsValueUnit() {
        return nutrientsValueUnit;
    }

    public String getNutrientsWeight() {
        return nutrientsWeight;
    }

    public String getNutrientsWeightReduce() {
        return nutrientsWeightReduce;
    }

    public String getNutrientsWeightUnit() {
        return nutrientsWeightUnit;
    }

    public String getOilTotal() {
        return oilTotal;
    }

    public int getPackageLike() {
        return packageLike;
    }

    /**
     * Returns 0 for a bean whose status was never set, the int default.
     */
    public int getPackageStatus() {
        return packageStatus;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPotassiumTotal() {
        return potassiumTotal;
    }

    public String getPrefer() {
        return prefer;
    }

    public String getProtein() {
        return protein;
    }

    public String getProteinTotal() {
        return proteinTotal;
    }

    public String getQueryTaskId() {
        return queryTaskId;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Returns the stored list typed with a wildcard, so callers can read elements as Object but
     * cannot add to it without casting.
     */
    public List<?> getRecipeTags() {
        return recipeTags;
    }

    public String getRecipeTagsStr() {
        return recipeTagsStr;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommendHeat() {
        return recommendHeat;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public String getReduceType() {
        return reduceType;
    }

    public String getRuleMenuId() {
        return ruleMenuId;
    }

    public String getSaltTotal() {
        return saltTotal;
    }

    public String getSemiFinishedLabel() {
        return semiFinishedLabel;
    }

    public String getSemiFinishedLabelId() {
        return semiFinishedLabelId;
    }

    public String getSfId() {
        return sfId;
    }

    public String getShare() {
        return share;
    }

    public String getShowFoodInfo() {
        return showFoodInfo;
    }

    public String getSodiumTotal() {
        return sodiumTotal;
    }

    public int getSource() {
        return source;
    }

    public int getCookingType() {
        return cookingType;
    }

    /**
     * Stores the index as given with no bound check, so a value outside the 0 to 6 range reaches
     * whatever draws the icon unchanged.
     */
    public void setCookingType(int cookingType) {
        this.cookingType = cookingType;
    }

    public String getSubId() {
        return subId;
    }

    public String getSugarTotal() {
        return sugarTotal;
    }

    public String getTaboo() {
        return taboo;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagType() {
        return tagType;
    }

    /**
     * Yields 0 when unset, as the other int getters do.
     */
    public int getTotalCur() {
        return totalCur;
    }

    public String getTotalNutrientsWeight() {
        return totalNutrientsWeight;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setAggregationType(String aggregationType) {
        this.aggregationType = aggregationType;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public void setBasketType(String basketType) {
        this.basketType = basketType;
    }

    public void setCanSelect(String canSelect) {
        this.canSelect = canSelect;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCarbohydrateTotal(String carbohydrateTotal) {
        this.carbohydrateTotal = carbohydrateTotal;
    }

    public void setCaution(String caution) {
        this.caution = caution;
    }

    public void setCholesterolTotal(String cholesterolTotal) {
        this.cholesterolTotal = cholesterolTotal;
    }

    public void setControl(String control) {
        this.control = control;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setCustomPackage(List<?> customPackage) {
        this.customPackage = customPackage;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDensityCoef(String densityCoef) {
        this.densityCoef = densityCoef;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEdible(String edible) {
        this.edible = edible;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public void setFatTotal(String fatTotal) {
        this.fatTotal = fatTotal;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public void setFiberTotal(String fiberTotal) {
        this.fiberTotal = fiberTotal;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setFoodImage(String foodImage) {
        this.foodImage = foodImage;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    /**
     * Stores the reference as given; foodNameDescStr is not updated from it.
     */
    public void setFoodNameDesc(List<String> foodNameDesc) {
        this.foodNameDesc = foodNameDesc;
    }

    public void setFoodNameDescStr(String foodNameDescStr) {
        this.foodNameDescStr = foodNameDescStr;
    }

    /**
     * Writes the field that fastjson maps to the GI key; the parameter name shadows the field, so
     * the this qualifier is needed.
     */
    public void setGI(String gI) {
        this.gI = gI;
    }

    public void setGL(String gL) {
        this.gL = gL;
    }

    public void setGrams(String grams) {
        this.grams = grams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMealTotal(String mealTotal) {
        this.mealTotal = mealTotal;
    }

    public void setMealTotalWeight(String mealTotalWeight) {
        this.mealTotalWeight = mealTotalWeight;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMedicinalFoodType(String medicinalFoodType) {
        this.medicinalFoodType = medicinalFoodType;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Accepts any text, including null or non-numeric strings, since no parsing happens until a
     * reader converts it.
     */
    public void setNutrientsValue(String nutrientsValue) {
        this.nutrientsValue = nutrientsValue;
    }

    public void setNutrientsValueUnit(String nutrientsValueUnit) {
        this.nutrientsValueUnit = nutrientsValueUnit;
    }

    public void setNutrientsWeight(String nutrientsWeight) {
        this.nutrientsWeight = nutrientsWeight;
    }

    public void setNutrientsWeightReduce(String nutrientsWeightReduce) {
        this.nutrientsWeightReduce = nutrientsWeightReduce;
    }

    public void setNutrientsWeightUnit(String nutrientsWeightUnit) {
        this.nutrientsWeightUnit = nutrientsWeightUnit;
    }

    public void setOilTotal(String oilTotal) {
        this.oilTotal = oilTotal;
    }

    /**
     * No range is enforced on this int; any value is stored.
     */
    public void setPackageLike(int packageLike) {
        this.packageLike = packageLike;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPotassiumTotal(String potassiumTotal) {
        this.potassiumTotal = potassiumTotal;
    }

    public void setPrefer(String prefer) {
        this.prefer = prefer;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setProteinTotal(String proteinTotal) {
        this.proteinTotal = proteinTotal;
    }

    public void setQueryTaskId(String queryTaskId) {
        this.queryTaskId = queryTaskId;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * Stores the wildcard list as given, so any element type is accepted and recipeTagsStr is left
     * unchanged.
     */
    public void setRecipeTags(List<?> recipeTags) {
        this.recipeTags = recipeTags;
    }

    public void setRecipeTagsStr(String recipeTagsStr) {
        this.recipeTagsStr = recipeTagsStr;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRecommendHeat(String recommendHeat) {
        this.recommendHeat = recommendHeat;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setReduceType(String reduceType) {
        this.reduceType = reduceType;
    }

    public void setRuleMenuId(String ruleMenuId) {
        this.ruleMenuId = ruleMenuId;
    }

    public void setSaltTotal(String saltTotal) {
        this.saltTotal = saltTotal;
    }

    public void setSemiFinishedLabel(String semiFinishedLabel) {
        this.semiFinishedLabel = semiFinishedLabel;
    }

    public void setSemiFinishedLabelId(String semiFinishedLabelId) {
        this.semiFinishedLabelId = semiFinishedLabelId;
    }

    public void setSfId(String sfId) {
        this.sfId = sfId;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShowFoodInfo(String showFoodInfo) {
        this.showFoodInfo = showFoodInfo;
    }

    public void setSodiumTotal(String sodiumTotal) {
        this.sodiumTotal = sodiumTotal;
    }

    /**
     * Plain int assignment with no check, like the other int setters.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setSugarTotal(String sugarTotal) {
        this.sugarTotal = sugarTotal;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    /**
     * Assigns the count directly; no total is recomputed from other fields.
     */
    public void setTotalCur(int totalCur) {
        this.totalCur = totalCur;
    }

    public void setTotalNutrientsWeight(String totalNutrientsWeight) {
        this.totalNutrientsWeight = totalNutrientsWeight;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}

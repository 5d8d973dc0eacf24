/*
 * A Serializable value holder that is also a MultiItemEntity, so a multi-type adapter from the
 * com.chad.library package can list these objects and pick a view type for each item. Apart from
 * plain getters and setters, its only logic is getItemType, which turns the drugorvaccination
 * string into that type number. Fields typed Object are stored and returned as given, with no
 * conversion.
 */
package com.tordetra.galnovan.http.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WarnsDTO implements Serializable , MultiItemEntity {
    private String actualWarnTime;
    /**
     * batchMark, createTime, creater, httpUrls, laterWarn, threeFlag, updateTime and updater are
     * typed Object. Their runtime type depends on whatever filled them, so readers must check it
     * before casting.
     */
    private Object batchMark;
    private Object createTime;
    private Object creater;
    private String diagDesc;
    /**
     * drugStatus, fillUpDrugStatus, isWran, oneDosage and takeStatus are ints, so each reads as 0
     * when it was never set.
     */
    private int drugStatus;
    /**
     * drugVaccinationId and drugorvaccination are separate fields, and only drugorvaccination
     * feeds getItemType.
     */
    private String drugVaccinationId;
    private String drugorvaccination;
    private int fillUpDrugStatus;
    private String fillUpDrugTime;
    private Object httpUrls;
    private String id;
    /**
     * isWran and wranName keep this spelling in their getters and setters, so renaming a field
     * also changes the accessor names that callers use.
     */
    private int isWran;
    private Object laterWarn;
    private int oneDosage;
    /**
     * oneDosage holds only the number and its unit is kept apart in oneDosageUnit, so both are
     * needed to show a dose.
     */
    private String oneDosageUnit;
    private String remark;
    private int takeStatus;
    private Object threeFlag;
    private Object updateTime;
    private Object updater;
    private String userId;
    private String warnDate;
    private String warnTime;
    private String wranName;

    public String getActualWarnTime() {
        return actualWarnTime;
    }

    public Object getBatchMark() {
        return batchMark;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreater() {
        return creater;
    }

    public String getDiagDesc() {
        return diagDesc;
    }

    public int getDrugStatus() {
        return drugStatus;
    }

    public String getDrugVaccinationId() {
        return drugVaccinationId;
    }

    public String getDrugorvaccination() {
        return drugorvaccination;
    }

    public int getFillUpDrugStatus() {
        return fillUpDrugStatus;
    }

    public String getFillUpDrugTime() {
        return fillUpDrugTime;
    }

    public Object getHttpUrls() {
        return httpUrls;
    }

    public String getId() {
        return id;
    }

    public int getIsWran() {
        return isWran;
    }

    public Object getLaterWarn() {
        return laterWarn;
    }

    public int getOneDosage() {
        return oneDosage;
    }

    public String getOneDosageUnit() {
        return oneDosageUnit;
    }

    public String getRemark() {
        return remark;
    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public Object getThreeFlag() {
        return threeFlag;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdater() {
        return updater;
    }

    public String getUserId() {
        return userId;
    }

    public String getWarnDate() {
        return warnDate;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public String getWranName() {
        return wranName;
    }

    public void setActualWarnTime(String actualWarnTime) {
        this.actualWarnTime = actualWarnTime;
    }

    public void setBatchMark(Object batchMark) {
        this.batchMark = batchMark;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreater(Object creater) {
        this.creater = creater;
    }

    public void setDiagDesc(String diagDesc) {
        this.diagDesc = diagDesc;
    }

    public void setDrugStatus(int drugStatus) {
        this.drugStatus = drugStatus;
    }

    public void setDrugVaccinationId(String drugVaccinationId) {
        this.drugVaccinationId = drugVaccinationId;
    }

    public void setDrugorvaccination(String drugorvaccination) {
        this.drugorvaccination = drugorvaccination;
    }

    public void setFillUpDrugStatus(int fillUpDrugStatus) {
        this.fillUpDrugStatus = fillUpDrugStatus;
    }

    public void setFillUpDrugTime(String fillUpDrugTime) {
        this.fillUpDrugTime = fillUpDrugTime;
    }

    public void setHttpUrls(Object httpUrls) {
        this.httpUrls = httpUrls;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsWran(int isWran) {
        this.isWran = isWran;
    }

    public void setLaterWarn(Object laterWarn) {
        this.laterWarn = laterWarn;
    }

    public void setOneDosage(int oneDosage) {
        this.oneDosage = oneDosage;
    }

    public void setOneDosageUnit(String oneDosageUnit) {
        this.oneDosageUnit = oneDosageUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTakeStatus(int takeStatus) {
        this.takeStatus = takeStatus;
    }

    public void setThreeFlag(Object threeFlag) {
        this.threeFlag = threeFlag;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWarnDate(String warnDate) {
        this.warnDate = warnDate;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public void setWranName(String wranName) {
        this.wranName = wranName;
    }

    /**
     * A null or empty drugorvaccination is replaced by "0", giving type 0, and "2" gives 2. Any
     * other text goes to Integer.parseInt unchanged, so values such as "a", " 1" or "1.0" throw
     * NumberFormatException when the adapter asks for the type. Every value stored in
     * drugorvaccination therefore has to be a plain integer string.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(TextUtils.isEmpty(drugorvaccination) ? "0" : drugorvaccination);
    }
}

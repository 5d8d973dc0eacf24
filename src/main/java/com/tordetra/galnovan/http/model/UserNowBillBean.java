/*
 * A mutable, Serializable value holder. Each private field has one getter that returns it and one
 * setter that replaces it, with no checks, conversion or derived values, so unset ints read as 0
 * and unset references as null. The fields form a current set and an old set of operator and org
 * code/name pairs, plus ids, timestamps and status ints.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class UserNowBillBean implements Serializable {

    /**
     * bUserId and buserId are two independent fields, read through getBUserId and getBuserId.
     * Setting one never changes the other, so callers must use the accessor that matches the value
     * they filled.
     */
    private String bUserId;
    private String buserId;
    /**
     * checkStatus, readStatus and userStatus are plain ints, so a status that was never supplied
     * reads as 0 and cannot be told apart from an explicit 0.
     */
    private int checkStatus;
    private String createTime;
    private String examineTime;
    private int id;
    /**
     * The now* and old* values are four separate code/name pairs. Nothing here keeps a code and
     * its name in step, since each setter writes only its own field.
     */
    private String nowOperatorCode;
    private String nowOperatorName;
    private String nowOrgCode;
    private String nowOrgName;
    private String oldOperatorCode;
    private String oldOperatorName;
    private String oldOrgCode;
    private String oldOrgName;
    private int readStatus;
    private String tenantCode;
    /**
     * updateTime is an Object while createTime and examineTime are Strings, so code that reads it
     * must check its runtime type before treating it as text.
     */
    private Object updateTime;
    private String userId;
    private int userStatus;

    public String getBUserId() {
        return bUserId;
    }

    public String getBuserId() {
        return buserId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public int getId() {
        return id;
    }

    public String getNowOperatorCode() {
        return nowOperatorCode;
    }

    public String getNowOperatorName() {
        return nowOperatorName;
    }

    public String getNowOrgCode() {
        return nowOrgCode;
    }

    public String getNowOrgName() {
        return nowOrgName;
    }

    public String getOldOperatorCode() {
        return oldOperatorCode;
    }

    public String getOldOperatorName() {
        return oldOperatorName;
    }

    public String getOldOrgCode() {
        return oldOrgCode;
    }

    public String getOldOrgName() {
        return oldOrgName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setBUserId(String bUserId) {
        this.bUserId = bUserId;
    }

    public void setBuserId(String buserId) {
        this.buserId = buserId;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNowOperatorCode(String nowOperatorCode) {
        this.nowOperatorCode = nowOperatorCode;
    }

    public void setNowOperatorName(String nowOperatorName) {
        this.nowOperatorName = nowOperatorName;
    }

    public void setNowOrgCode(String nowOrgCode) {
        this.nowOrgCode = nowOrgCode;
    }

    public void setNowOrgName(String nowOrgName) {
        this.nowOrgName = nowOrgName;
    }

    public void setOldOperatorCode(String oldOperatorCode) {
        this.oldOperatorCode = oldOperatorCode;
    }

    public void setOldOperatorName(String oldOperatorName) {
        this.oldOperatorName = oldOperatorName;
    }

    public void setOldOrgCode(String oldOrgCode) {
        this.oldOrgCode = oldOrgCode;
    }

    public void setOldOrgName(String oldOrgName) {
        this.oldOrgName = oldOrgName;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}

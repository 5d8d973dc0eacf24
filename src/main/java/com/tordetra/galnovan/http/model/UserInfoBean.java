/*
 * Holds a user's profile: identity, contact, location, body measures and account flags, each
 * stored and returned without checks. Body figures such as height, weight, bmi and basal metabolic
 * rate are strings, so parsing and units are left to readers, while age is an int and the three
 * flags are booleans. QueryPersonalInfoBean extends it with one more field.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

/**
 * Serializable with no custom hooks, so every field, including the email and phone strings, goes
 * into the serialized form.
 */
public class UserInfoBean implements Serializable {

    /**
     * Primitive fields default on a new instance: age to 0 and the three booleans to false, so an
     * absent key cannot be told from an explicit zero or false.
     */
    private int age;
    private String archStatus;
    private String areaValImage;
    /**
     * bmi is stored independently of height and weight; nothing recomputes it when either changes.
     */
    private String bmi;
    private String basalMetabolicRate;
    private String birthday;
    private String buserId;
    private String createTime;
    private String email;
    private boolean enabled;
    /**
     * Starts as "M", so a bean built without a gender, or parsed from JSON that omits the key,
     * reports "M"; only an explicit set, including null, changes it.
     */
    private String gender = "M";
    private String headImg;
    private String height;
    private String id;
    private String nationId;
    private String nationName;
    private String nickName;
    private String orgId;
    private String provinceId;
    private String provinceName;
    private String registerTime;
    private boolean registered;
    private String taskStatus;
    private String tenantId;
    /**
     * The field name starts with is, but the accessors are isUpdate() and setUpdate(), which by
     * JavaBeans naming describe a property called update; accessor-based mappers therefore use
     * that name.
     */
    private boolean isUpdate;
    private String updateTime;
    private String userName;
    private String userPhone;
    private String weight;

    public int getAge() {
        return age;
    }

    public String getArchStatus() {
        return archStatus;
    }

    public String getAreaValImage() {
        return areaValImage;
    }

    public String getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBuserId() {
        return buserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getNationId() {
        return nationId;
    }

    public String getNationName() {
        return nationName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Returns false unless setEnabled(true) was called or a mapper set it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Returns the isUpdate field; the getter shares the field's name, which is legal since methods
     * and fields live in separate namespaces.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setArchStatus(String archStatus) {
        this.archStatus = archStatus;
    }

    public void setAreaValImage(String areaValImage) {
        this.areaValImage = areaValImage;
    }

    public void setBasalMetabolicRate(String basalMetabolicRate) {
        this.basalMetabolicRate = basalMetabolicRate;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBuserId(String buserId) {
        this.buserId = buserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Replaces the "M" default with whatever is passed, with no check on the value.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * The parameter is named update, so the field is assigned without a this qualifier; there is
     * no shadowing to resolve.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}

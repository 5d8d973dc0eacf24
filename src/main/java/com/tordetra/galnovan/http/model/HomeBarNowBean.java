/*
 * Holds one user's home page settings record: a homePageModel number, a flag for whether that
 * model is new, a menus string, and ids and timestamps, all through direct getters and setters.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class HomeBarNowBean implements Serializable {

    private String createTime;
    private boolean homeModelNew;
    private int homePageModel;
    /**
     * Unlike the String ids of the other beans shown, this id is an int, so it reads 0 rather than
     * null when unset.
     */
    private int id;
    /**
     * menus is one String; any split into separate menu entries happens outside this class.
     */
    private String menus;
    private String updateTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getHomePageModel() {
        return homePageModel;
    }

    public int getId() {
        return id;
    }

    public String getMenus() {
        return menus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHomeModelNew() {
        return homeModelNew;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHomeModelNew(boolean homeModelNew) {
        this.homeModelNew = homeModelNew;
    }

    public void setHomePageModel(int homePageModel) {
        this.homePageModel = homePageModel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

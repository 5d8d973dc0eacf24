/*
 * Holds one consent entry: its own id, a userId, a priClaId with its privacyClauseName, and a
 * creation time, all kept as Strings that start null until set.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class ConsentListBean implements Serializable {

    private String createTime;
    /**
     * id is this entry's own key, separate from priClaId and userId; nothing here links them or
     * checks that they are present.
     */
    private String id;
    private String priClaId;
    private String privacyClauseName;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPriClaId() {
        return priClaId;
    }

    public String getPrivacyClauseName() {
        return privacyClauseName;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriClaId(String priClaId) {
        this.priClaId = priClaId;
    }

    public void setPrivacyClauseName(String privacyClauseName) {
        this.privacyClauseName = privacyClauseName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

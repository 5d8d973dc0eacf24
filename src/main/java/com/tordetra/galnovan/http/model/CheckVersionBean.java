/*
 * Describes one app release record (download link, version name and code, platform, texts,
 * timestamps and two int switches) as a serializable bean; every accessor stores or returns its
 * field as given, with no parsing or validation.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class CheckVersionBean implements Serializable {

    private String context;
    /**
     * createTime and updateTime are kept as unparsed strings, and no date format is enforced here.
     */
    private String createTime;
    private String dowonUrl;
    /**
     * enable and forcedUpdating are ints, not booleans, and start at 0 until set; any int is
     * accepted, so callers decide which values count as on.
     */
    private int enable;
    private int forcedUpdating;
    private String id;
    private String platform;
    private String text;
    private String updateTime;
    /**
     * versionCode is held as a String, so comparing versions needs a numeric parse; compared as
     * text, "10" sorts before "9".
     */
    private String versionCode;
    private String versionName;

    public String getContext() {
        return context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDowonUrl() {
        return dowonUrl;
    }

    public int getEnable() {
        return enable;
    }

    public int getForcedUpdating() {
        return forcedUpdating;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDowonUrl(String dowonUrl) {
        this.dowonUrl = dowonUrl;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setForcedUpdating(int forcedUpdating) {
        this.forcedUpdating = forcedUpdating;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

/*
 * Carries the fields of one banner entry (picture, title, url, type and ordering flags) as a
 * serializable bean whose accessors store and return values unchanged.
 */
package com.tordetra.galnovan.http.model;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String pic;
    /**
     * sortNum is text, so ordering by it needs a numeric parse first; compared as strings, "10"
     * sorts before "2".
     */
    private String sortNum;
    private String title;
    /**
     * topFlag is a String rather than a boolean, so callers test it by comparing its text.
     */
    private String topFlag;
    private String type;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds the seven fields of a WeChat Pay order as Strings, each reached through a getter and
 * setter pair, which is how fastjson fills and reads the bean. No value is checked or converted,
 * the timestamp included.
 */
package com.tordetra.galnovan.pay;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The WeChat Pay order a web page hands over (parsed with fastjson); "package" is a Java keyword,
 * so that key lands in package_.
 */
public class WeixinPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * fastjson matches the JSON key package to this field through the annotation, not through the
     * getPackage_ and setPackage_ names.
     */
    @JSONField(name = "package")
    private String package_;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackage_() {
        return package_;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

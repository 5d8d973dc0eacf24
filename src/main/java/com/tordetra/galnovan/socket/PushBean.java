/*
 * Carries one push message as a serializable bean made of string values, one boolean flag and a
 * nested AdditionContentDTO. Every accessor is a plain field read or write with no validation,
 * defaults or rules linking one field to another, so unset strings stay null and the flag stays
 * false. The class does no parsing or formatting of its own and only exposes its state through
 * getter and setter pairs.
 */
package com.tordetra.galnovan.socket;

import java.io.Serializable;

public class PushBean implements Serializable {
    /**
     * The setter keeps the reference it is given, so later changes made through that
     * AdditionContentDTO show up here; it is null until set.
     */
    private AdditionContentDTO additionContent;
    private String alias;
    private String androidUrl;
    /**
     * Primitive flag, so it defaults to false rather than null, and its getter is isCanProcess
     * rather than getCanProcess.
     */
    private boolean canProcess;
    private String iconCode;
    private String iosUrl;
    private String messageType;
    private String msgCode;
    private String msgId;
    private String processStatus;
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String sendTime;
    private String text;
    private String ticker;
    private String title;
    private String wxUrl;

    public AdditionContentDTO getAdditionContent() {
        return this.additionContent;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getAndroidUrl() {
        return this.androidUrl;
    }

    public String getIconCode() {
        return this.iconCode;
    }

    public String getIosUrl() {
        return this.iosUrl;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getMsgCode() {
        return this.msgCode;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getProcessStatus() {
        return this.processStatus;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public String getText() {
        return this.text;
    }

    public String getTicker() {
        return this.ticker;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWxUrl() {
        return this.wxUrl;
    }

    public boolean isCanProcess() {
        return this.canProcess;
    }

    public void setAdditionContent(AdditionContentDTO additionContent) {
        this.additionContent = additionContent;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setCanProcess(boolean canProcess) {
        this.canProcess = canProcess;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }
}

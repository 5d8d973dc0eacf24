/*
 * Extends the user info bean with login session data: an authentication string, token expiry,
 * login status, phone, a ctyUserId, two boolean flags, and a numeric sex code with its display
 * text, all held without checks.
 */
package com.tordetra.galnovan.http.model;

public class LoginInfo extends UserInfoBean {

    /**
     * authentication and tokenExpire are plain Strings; this class neither checks nor parses the
     * expiry.
     */
    private String authentication;
    private String ctyUserId;
    /**
     * Because the fields are named isCUser and isChange, their accessors are isCUser/setCUser and
     * isChange/setChange, and JavaBeans introspection sees the properties as CUser and change
     * rather than isCUser and isChange.
     */
    private boolean isCUser;
    private boolean isChange;
    private String loginStatus;
    private String phone;
    private String tokenExpire;
    /**
     * 1 male, 2 female; sexText is the display text HomeViewModel.getUserInfo sets from it.
     */
    private int sex;
    private String sexText;

    public String getAuthentication() {
        return authentication;
    }

    public String getCtyUserId() {
        return ctyUserId;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getTokenExpire() {
        return tokenExpire;
    }

    public boolean isCUser() {
        return isCUser;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public void setCUser(boolean CUser) {
        isCUser = CUser;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCtyUserId(String ctyUserId) {
        this.ctyUserId = ctyUserId;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTokenExpire(String tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Accepts any int and leaves sexText unchanged, so the two can differ until the text is set
     * again; when never set, sex reads 0.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexText() {
        return sexText;
    }

    public void setSexText(String sexText) {
        this.sexText = sexText;
    }
}

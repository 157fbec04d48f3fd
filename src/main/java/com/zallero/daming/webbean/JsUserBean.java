/*
 * Plain mutable bean of seven string fields, each read and written through its own getter and
 * setter pair, with no validation or derived values.
 */
package com.zallero.daming.webbean;

public class JsUserBean {

    /**
     * Every field starts as null until its setter is called.
     */
    private String phone;
    /**
     * Setters store whatever they receive, including null or empty strings, and a later set simply
     * overwrites the earlier value.
     */
    private String token;
    private String regionName;
    private String neighNo;
    private String code;
    private String propertyAdminCode;
    /**
     * Unlike the other fields, this one is not used anywhere else in the shown code.
     */
    private String wechatAppId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getNeighNo() {
        return neighNo;
    }

    public void setNeighNo(String neighNo) {
        this.neighNo = neighNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPropertyAdminCode() {
        return propertyAdminCode;
    }

    public void setPropertyAdminCode(String propertyAdminCode) {
        this.propertyAdminCode = propertyAdminCode;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }
}

/*
 * Holds six string settings (scUrl, wgUrl, wgPhpUrl, wgUrl3, code and opCode), each behind a plain
 * getter and setter with no validation.
 */
package com.zallero.daming.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding or removing a field makes
 * earlier serialized forms fail to load.
 */
public class BaseUrlBean implements Serializable{

    private String scUrl;
    private String wgUrl;
    private String wgPhpUrl;
    private String wgUrl3;
    private String code;
    private String opCode;

    public String getScUrl() {
        return scUrl;
    }

    public void setScUrl(String scUrl) {
        this.scUrl = scUrl;
    }

    public String getWgUrl() {
        return wgUrl;
    }

    public void setWgUrl(String wgUrl) {
        this.wgUrl = wgUrl;
    }

    public String getWgPhpUrl() {
        return wgPhpUrl;
    }

    public void setWgPhpUrl(String wgPhpUrl) {
        this.wgPhpUrl = wgPhpUrl;
    }

    public String getWgUrl3() {
        return wgUrl3;
    }

    public void setWgUrl3(String wgUrl3) {
        this.wgUrl3 = wgUrl3;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }
}

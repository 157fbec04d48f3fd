/*
 * Holds one string payload, set and read through plain accessors.
 */
package com.zallero.daming.webbean;

public class JsCodeBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

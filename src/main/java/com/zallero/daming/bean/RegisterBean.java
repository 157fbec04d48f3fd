/*
 * Holds one token string; the field is package-private, so same-package code can bypass the
 * accessors.
 */
package com.zallero.daming.bean;

public class RegisterBean {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

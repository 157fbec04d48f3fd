/*
 * Mutable holder for a single phone string, read and written through a getter and setter.
 */
package com.zallero.daming.webbean;

public class JsPhoneBean {
    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

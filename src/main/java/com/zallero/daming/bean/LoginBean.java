/*
 * Carries a session token with the member's name and id, all strings; being Serializable, it can
 * go through Java serialization as one object.
 */
package com.zallero.daming.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String token;
    private String name;
    private String memberId;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getMemberId() {
        return memberId;
    }
}

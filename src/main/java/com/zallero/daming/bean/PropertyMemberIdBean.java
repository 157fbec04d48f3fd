/*
 * Wraps one String array, memberId, handed back as the same array object, not a copy.
 */
package com.zallero.daming.bean;

public class PropertyMemberIdBean {

    private String[] memberId;

    public String[] getMemberId() {
        return memberId;
    }

    public void setMemberId(String[] memberId) {
        this.memberId = memberId;
    }
}

/*
 * Wraps the String array operatorId; getter and setter share one array object, so element writes
 * show through.
 */
package com.zallero.daming.bean;

public class PropertyOperatorIdBean {

    private String[] operatorId;

    public String[] getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String[] operatorId) {
        this.operatorId = operatorId;
    }
}

/*
 * Read-only holder of a single message string; nothing in this class sets it.
 */
package com.zallero.daming.bean;

public class DataErrorBean {

    private String message;

    public String getMessage() {
        return message;
    }
}

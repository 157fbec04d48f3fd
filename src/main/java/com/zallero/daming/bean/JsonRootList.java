/*
 * Read-only holder of a single name string; nothing in this class sets it.
 */
package com.zallero.daming.bean;

/**
 * 城市下属区域
 */
public class JsonRootList {

    private String name;

    public String getName() {
        return name;
    }
}

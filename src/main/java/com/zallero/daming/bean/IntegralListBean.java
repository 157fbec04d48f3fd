/*
 * Read-only holder for one points log entry: type name, creation time, action flag, and the point
 * amount held as an int rather than text.
 */
package com.zallero.daming.bean;

/**
 * 积分流水 (api/points/log)
 */
public class IntegralListBean {

    private String type_name;
    private String created_at;
    private boolean action;
    private int points;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isAction() {
        return action;
    }

    public int getPoints() {
        return points;
    }
}

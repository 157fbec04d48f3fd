/*
 * Holds one line of the shopping-card log. It has a type name, the creation time as a string, a
 * boolean action flag and the money amount as text.
 */
package com.zallero.daming.bean;

/**
 * 购物卡明细 (api/card/logs)
 */
public class ShopCardDetailsBean {

    private String type_name;
    private String created_at;
    private boolean action;
    private String money;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isAction() {
        return action;
    }

    public String getMoney() {
        return money;
    }
}

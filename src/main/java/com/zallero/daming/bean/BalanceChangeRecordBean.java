/*
 * Read-only holder for one balance log entry: a type name, a creation time, an action flag, and
 * the amount kept as text.
 */
package com.zallero.daming.bean;

/**
 * 余额变更记录 (api/balance/logs)
 */
public class BalanceChangeRecordBean {

    private String type_name;
    private String created_at;
    private boolean action;
    private String balance;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isAction() {
        return action;
    }

    public String getBalance() {
        return balance;
    }
}

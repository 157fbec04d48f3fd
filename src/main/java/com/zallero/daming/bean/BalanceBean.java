/*
 * Read-only holder for a member's points and balance account: account id and name, a balance held
 * as a double, and an integer point count.
 */
package com.zallero.daming.bean;

/**
 * 积分余额账户 (app/account/queryAccountByMid)
 */
public class BalanceBean {

    private String accountId;
    private String accountName;
    private double balance;
    private int point;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getBalance() {
        return balance;
    }

    public int getPoint() {
        return point;
    }
}

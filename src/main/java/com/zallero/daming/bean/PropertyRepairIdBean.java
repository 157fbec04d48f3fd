/*
 * Wraps the String array reportClassMain; it is null until set, and the getter returns the stored
 * array itself.
 */
package com.zallero.daming.bean;

public class PropertyRepairIdBean {

    private String[] reportClassMain;

    public String[] getReportClassMain() {
        return reportClassMain;
    }

    public void setReportClassMain(String[] reportClassMain) {
        this.reportClassMain = reportClassMain;
    }
}

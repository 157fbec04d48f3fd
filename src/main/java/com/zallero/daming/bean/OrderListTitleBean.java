/*
 * Holds the header row for one order, filled through setters: item type, order code, state text,
 * closed flag, refund status name and store name. Getters cover the state, closed flag, refund
 * status name and store name.
 */
package com.zallero.daming.bean;

public class OrderListTitleBean {

    private int itemType;
    private String orderCode;
    /**
     * A string here, unlike the int orderState of OrderListCountBean.
     */
    private String orderState;
    private boolean orderClosed;
    private String refundStatusName;
    private String storeName;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderClosed(boolean orderClosed) {
        this.orderClosed = orderClosed;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderState() {
        return orderState;
    }

    public boolean isOrderClosed() {
        return orderClosed;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public String getStoreName() {
        return storeName;
    }
}

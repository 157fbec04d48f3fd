/*
 * Holds summary values for one order: codes, int states and counts, string amounts, and two
 * boolean flags. Every member is a plain field with a getter and setter, and nothing ties one
 * field to another, so setting orderState, for instance, leaves isPaid and isOrderClosed
 * unchanged.
 */
package com.zallero.daming.bean;

public class OrderListBottomBean {
    private String orderCode;
    private int itemType;
    private int orderState;
    private int refundStatus;
    /**
     * goodsTotalAmount is an int, while goodsTotalPrice and freightAmount are strings, so any
     * arithmetic across them needs parsing first.
     */
    private int goodsTotalAmount;
    private String goodsTotalPrice;
    private String freightAmount;
    /**
     * isPaid is a String, not a boolean, so callers compare its text; it is null until set.
     */
    private String isPaid;
    private boolean commentStatus;

    /**
     * Under JavaBeans naming this getter and setOrderClosed expose a property named orderClosed,
     * backed by the isOrderClosed field declared below. The field stays false until set.
     */
    public boolean isOrderClosed() {
        return isOrderClosed;
    }

    public void setOrderClosed(boolean orderClosed) {
        isOrderClosed = orderClosed;
    }

    private boolean isOrderClosed;

    public boolean isCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(boolean commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
    public int getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(int goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    /**
     * Declared last, orderId is still reached by getOrderId and setOrderId above, since field
     * position does not matter inside a class; it reads 0 until set.
     */
    private int orderId;
}

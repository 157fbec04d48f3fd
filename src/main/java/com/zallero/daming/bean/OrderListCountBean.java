/*
 * Holds one goods row of an order list, filled through setters: an item type, the order's code, id
 * and int state, and the goods amount, price, name, image and int type. Getters exist for the
 * order id and the goods fields. It shares the itemType and orderCode fields with
 * OrderListTitleBean.
 */
package com.zallero.daming.bean;

public class OrderListCountBean {

    private int itemType;
    private String orderCode;
    private int orderId;
    /**
     * An int here, while OrderListTitleBean keeps its orderState as a string; convert when copying
     * a state between the two.
     */
    private int orderState;
    private int goodsAmount;
    /**
     * Stored as given, with no formatting or parsing here.
     */
    private String goodsPrice;
    private String goodsName;
    private String goodsImage;
    private int goodsType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getGoodsType() {
        return goodsType;
    }
}

package com.zallero.daming.bean;

/**
 * One line of an order request for a product without a SKU.
 */
public class PlaceOrderGoodsTwoBean {
    private String product_id;
    private int amount;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}

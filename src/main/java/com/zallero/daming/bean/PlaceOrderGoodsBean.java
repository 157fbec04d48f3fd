package com.zallero.daming.bean;

/**
 * One line of an order request for a product with a SKU.
 */
public class PlaceOrderGoodsBean {
    private String product_id;
    private int sku_id;
    private int amount;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}

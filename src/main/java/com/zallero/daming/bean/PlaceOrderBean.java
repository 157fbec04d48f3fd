package com.zallero.daming.bean;

/**
 * The order just placed; its id goes on to the cashier.
 */
public class PlaceOrderBean {
    private int id;

    public int getId() {
        return id;
    }
}

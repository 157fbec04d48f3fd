package com.zallero.daming.bean;

/**
 * One delivery time slot of a day; state false means the slot is full or past.
 */
public class DeliveryTimeBean {
    private int id;
    private String title;
    private boolean state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isState() {
        return state;
    }
}

package com.zallero.daming.bean;

/** A coupon gift pack; the shop tab offers it in a dialog when position is 2. */
public class CouponpackBean {
    private int id;
    private String image;
    private int position;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}

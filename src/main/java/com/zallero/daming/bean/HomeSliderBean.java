package com.zallero.daming.bean;

/** A banner slide: its image, and what a tap opens (JumpUtils.grideJump's type and target). */
public class HomeSliderBean {
    private String image;
    private String linkType;
    private String linkId;

    public String getImage() {
        return image;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkId() {
        return linkId;
    }
}

package com.zallero.daming.bean;

/**
 * The review of one order item as it is sent: item id, stars, text and uploaded image ids.
 */
public class EvaluateBodyBean {
    private int id;
    private float rating;
    private String content;
    private int[] images;

    public void setId(int id) {
        this.id = id;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int[] getImages() {
        return images;
    }

    public void setImages(int[] images) {
        this.images = images;
    }
}

package com.zallero.daming.bean;

/**
 * Posted after a new post is published; carries the post's blog group id.
 */
public class RxCircle {

    private String blog;

    public RxCircle(String blog) {
        this.blog = blog;
    }

    public String getBlog() {
        return blog;
    }
}

/*
 * Read-only holder for share content: url, image, title and note strings, none of them set inside
 * this class.
 */
package com.zallero.daming.bean;

public class JsShareBean {

    private String url;
    private String img;
    private String title;
    private String note;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }
}

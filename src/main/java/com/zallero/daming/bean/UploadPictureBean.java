/*
 * Holds the result of an image upload: an int id plus url and path strings, each read through a
 * getter.
 */
package com.zallero.daming.bean;

/**
 * 上传图片的结果: id 供保存资料时引用 (avatar_image_id), url/path 为图片地址
 */
public class UploadPictureBean {
    private int id;
    private String url;
    private String path;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}

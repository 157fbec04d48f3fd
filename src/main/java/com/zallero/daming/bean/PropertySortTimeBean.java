package com.zallero.daming.bean;

/**
 * app/query 的排序 (order): {"createTime": "desc" 或 "asc"}
 */
public class PropertySortTimeBean {
    private String createTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

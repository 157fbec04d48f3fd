/*
 * The request body of the generic query. The caller sets the table, the column names to return,
 * the filter map and the token, then sends it. There are no getters, so the object is write-only
 * here.
 */
package com.zallero.daming.bean;

import java.util.Map;

/**
 * app/query 的请求体: 表名, 要的列, 查询条件 ({列名: {"eq": 值}}), token
 */
public class QueryBean {
    private String table;
    private String[] columns;
    private Map<String, Object> filter;
    private String token;

    public void setTable(String table) {
        this.table = table;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setFilter(Map<String, Object> filter) {
        this.filter = filter;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

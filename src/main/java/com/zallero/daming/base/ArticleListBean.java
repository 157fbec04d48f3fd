/*
 * Read-only holder for one article list entry: an integer id, a title, and a creation time kept as
 * text.
 */
package com.zallero.daming.base;

/** An article in the list. */
public class ArticleListBean {
    private int id;
    private String title;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }
}

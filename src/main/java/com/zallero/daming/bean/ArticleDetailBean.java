/*
 * Read-only holder for one article's detail: a title, an HTML body and a list of linked products,
 * each a nested ProductBean. Nothing here assigns the fields, so each keeps its Java default until
 * filled from outside, and getProduct may return null rather than an empty list.
 */
package com.zallero.daming.bean;

import java.util.List;

/** An article: its title, HTML content and the products it links. */
public class ArticleDetailBean {
    private String title;
    private String content;
    private List<ProductBean> product;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class ProductBean {
        private String id;
        private String name;
        private String logo;
        /**
         * Price is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String price;
        private int type;
        private int sold_count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public int getSold_count() {
            return sold_count;
        }
    }
}

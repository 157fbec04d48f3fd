/*
 * Read-only holder for the image grid, whose entries sit under items.data. Each DataBean has an
 * integer type plus one target field per kind. product_id and article_id are int, cate_id and
 * store_id are Integer, and url is a plain Object.
 */
package com.zallero.daming.bean;

import java.util.List;

/** The image grid (api/grids): items.data, each opening by type a product, category, store, link, list or article. */
public class GridsBean {
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public static class ItemsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int type;
            private String image;
            private int product_id;
            /**
             * Integer rather than int, so an absent value reads as null, and unboxing it into an
             * int then throws NullPointerException.
             */
            private Integer cate_id;
            private Integer store_id;
            /**
             * Declared as Object, so callers check its runtime type before treating it as text.
             */
            private Object url;
            private int article_id;

            public int getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public int getProduct_id() {
                return product_id;
            }

            public Integer getCate_id() {
                return cate_id;
            }

            public Integer getStore_id() {
                return store_id;
            }

            public Object getUrl() {
                return url;
            }

            public int getArticle_id() {
                return article_id;
            }
        }
    }
}

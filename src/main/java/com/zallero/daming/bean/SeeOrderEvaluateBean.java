/*
 * One posted review of an order item. It holds a float rating, the text, a creation time and the
 * store's reply. It also has a list of image addresses and the product, nested under product.data.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * One posted review of an order item, with its product, image URLs and the store's reply.
 */
public class SeeOrderEvaluateBean {
    /**
     * A float, so a rating can carry a fraction. Nothing here limits its range.
     */
    private float rating;
    private String content;
    private String created_at;
    /**
     * The store's reply. It is null when nothing has filled it.
     */
    private String reply_content;
    /**
     * A list of image address strings. It may be null rather than empty when a review has no
     * images.
     */
    private List<String> image;
    private ProductBean product;

    public float getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getReply_content() {
        return reply_content;
    }

    public List<String> getImage() {
        return image;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * The product sits one level down, under data. getProduct().getData().getName() needs both
     * levels to be non-null.
     */
    public static class ProductBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String logo_image;

            public String getName() {
                return name;
            }

            public String getLogo_image() {
                return logo_image;
            }
        }
    }
}

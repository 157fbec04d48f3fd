/*
 * Read-only holder for a crowd group-buy product: id, name, image, price as text, stock, and the
 * crowd terms under crowd.data. The nested DataBean carries a second price plus the minimum group
 * size. A screen showing the group offer reads getCrowd().getData(), which stays null until filled
 * from outside.
 */
package com.zallero.daming.bean;

/** A crowd group-buy product, with its group price and size. */
public class AssembleProductListBean {
    private int id;
    private String name;
    private String image;
    private String price;
    private int stock;
    private CrowdBean crowd;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public CrowdBean getCrowd() {
        return crowd;
    }

    public static class CrowdBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private int min_number;
            /**
             * Group price, kept apart from the product's own top-level price field.
             */
            private String price;

            public int getMin_number() {
                return min_number;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

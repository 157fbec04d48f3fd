/*
 * Holds one product line of an order being settled: store, product, unit, weight, amount, price,
 * SKU, type, points, spec name and an optional seckillId. It implements Serializable, and every
 * field is an int or a String, so all of them are written when an instance is serialized. Values
 * come in through one of two constructors and can be changed later through setters. Nothing here
 * checks, converts or derives a value.
 */
package com.zallero.daming.bean;

import java.io.Serializable;

public class SettlementParcelableBean implements Serializable {
   private String productImage;
   private String storeId;//商家ID
   private String storeName;//商家名称
   private String productId;//商品ID
   private String productName;//商品名称
   private String productUnit;//商品单位
   /**
    * Weight is a whole int, so a fractional weight cannot be held.
    */
   private int productWeight;//商品斤数
   private int productAmount;//商品数量
   /**
    * The unit price stays a String as given, so callers must parse it before any arithmetic;
    * nothing here validates it.
    */
   private String productPrice;//商品单价
   /**
    * The SKU is an int while productId is a String, so callers must convert between them
    * themselves.
    */
   private int productSku;//商品SKUid
   private int productsType;//商品类型
   private int integralNum;//商品需要的积分数量

    private   String standardsNmae;//规格名称

    /**
     * Stays 0 when the 13-argument constructor is used, since that one never assigns it; only the
     * 14-argument constructor or setSeckillId sets it.
     */
    private int seckillId;//秒杀活动ID
    public int getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(int seckillId) {
        this.seckillId = seckillId;
    }

    public String getStandardsNmae() {
        return standardsNmae;
    }

    public void setStandardsNmae(String standardsNmae) {
        this.standardsNmae = standardsNmae;
    }

    public int getProductsType() {
        return productsType;
    }

    public void setProductsType(int productsType) {
        this.productsType = productsType;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * Builds a line without a seckill id, so seckillId keeps its default 0. Every argument is
     * stored as given, with no null or range checks.
     */
    public SettlementParcelableBean(String productImage, String storeId, String storeName, String productId, String productName, String productUnit, int productWeight, int productAmount, String productPrice, int productSku, int productsType, int integralNum,  String standardsNmae) {
        this.productImage = productImage;
        this.storeId = storeId;
        this.storeName = storeName;
        this.productId = productId;
        this.productName = productName;
        this.productUnit = productUnit;
        this.productWeight = productWeight;
        this.productAmount = productAmount;
        this.productPrice = productPrice;
        this.productSku = productSku;
        this.productsType = productsType;
        this.integralNum = integralNum;
        this.standardsNmae = standardsNmae;
    }

    /**
     * Same as the 13-argument constructor but also stores seckillId. Several int parameters sit
     * next to each other, for example productWeight and productAmount, so swapping two of them
     * still compiles and silently stores wrong values.
     */
    public SettlementParcelableBean(String productImage, String storeId, String storeName, String productId, String productName, String productUnit, int productWeight, int productAmount, String productPrice, int productSku, int productsType, int integralNum, String standardsNmae, int seckillId) {
        this.productImage = productImage;
        this.storeId = storeId;
        this.storeName = storeName;
        this.productId = productId;
        this.productName = productName;
        this.productUnit = productUnit;
        this.productWeight = productWeight;
        this.productAmount = productAmount;
        this.productPrice = productPrice;
        this.productSku = productSku;
        this.productsType = productsType;
        this.integralNum = integralNum;
        this.standardsNmae = standardsNmae;
        this.seckillId = seckillId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getProductSku() {
        return productSku;
    }

    public void setProductSku(int productSku) {
        this.productSku = productSku;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public int getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(int productWeight) {
        this.productWeight = productWeight;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Prints the image, product, price, SKU and store fields. productsType, integralNum,
     * standardsNmae and seckillId do not appear in the text.
     */
    @Override
    public String toString() {
        return "SettlementParcelableBean{" +
                "productImage='" + productImage + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productWeight=" + productWeight +
                ", productAmount=" + productAmount +
                ", productPrice='" + productPrice + '\'' +
                ", productSku=" + productSku +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}

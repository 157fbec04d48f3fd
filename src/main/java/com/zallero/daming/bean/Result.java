package com.zallero.daming.bean;

/**
 * 服务器返回的统一结构: platform 接口以 code / message 判断, api 接口以 status_code 判断
 */
public class Result<T> {
    // Bodies judged by status_code carry no code: an empty code lets the converter read them too.
    private String code = "";
    private String message;
    private int status_code;
    private String type;
    private String content;
    private T data;
    // The article answer carries its record under info; product and store answers carry meta.
    private T info;
    private MetaBean meta;
    // Answers that carry their values beside data: freight, pay countdown, union pay, delivery slots.
    private String freight_amount;
    private double member_discount_amount;
    private long second;
    private String appPayRequest;
    private Object list;
    // The token refresh answers the new token beside data.
    private String access_token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public T getData() {
        return data;
    }

    public T getInfo() {
        return info;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public double getMember_discount_amount() {
        return member_discount_amount;
    }

    public long getSecond() {
        return second;
    }

    public String getAppPayRequest() {
        return appPayRequest;
    }

    public Object getList() {
        return list;
    }

    public String getAccess_token() {
        return access_token;
    }

    /** is_favorite: 1 when the user has the product or store among the favourites; list: the days a service can be booked. */
    public static class MetaBean {
        private int is_favorite;
        private java.util.List<String> list;

        public int getIs_favorite() {
            return is_favorite;
        }

        public java.util.List<String> getList() {
            return list;
        }
    }
}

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
}

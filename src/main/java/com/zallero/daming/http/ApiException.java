/*
 * Unchecked exception that carries a server business error code alongside its message.
 */
package com.zallero.daming.http;

/**
 * 服务器返回的业务错误 (运行时异常)
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

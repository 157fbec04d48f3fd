/*
 * Turns any failure from a network call into a new plain Throwable that carries only a user-facing
 * message. A Retrofit HttpException is sorted by its status code: for one group of codes the error
 * body is parsed as JSON into a DataErrorBean and its message is used, while every other code gets
 * a fixed network-error text. Other failure types are checked in turn with instanceof, and each
 * maps to a fixed text, except ServerException and ApiException, which pass their own messages
 * through. The returned Throwable carries no cause, so the original stack trace is not kept.
 */
package com.zallero.daming.util;

import com.zallero.daming.bean.DataErrorBean;
import com.zallero.daming.http.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常行为处理类，主要将异常转换为统一的错误信息
 */

public class ExceptionHandle {

    /**
     * HTTP status codes that are compared against HttpException.code() in the switch below.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * More codes compared against the same HTTP status, and handled by the same branch that reads
     * the body.
     */
    private static final int PROPERTY_TIPS = 2;
    private static final int PROPERTY_ERROR = 200;
    private static final int REQUEST_TIPS = 202;
    private static final int REQUEST_ERROR = 402;

    /**
     * Never returns null. Each branch builds exactly one new Throwable, and the first instanceof
     * test that matches decides the message.
     */
    public static Throwable handleException(Throwable e)
    {
        Throwable throwable;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message;
            switch (httpException.code()) {

                case UNAUTHORIZED:
                case PROPERTY_TIPS:
                case PROPERTY_ERROR:
                case REQUEST_TIPS:
                case NOT_FOUND:
                case REQUEST_ERROR:
                    // 服务器返回的错误信息
                    String body = null;
                    // The error body can be read only once. If the read throws an IOException,
                    // body stays null, and parsing then yields null, which leads to the fallback
                    // text.
                    try {
                        body = httpException.response().errorBody().string();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }

                    Gson gson = new Gson();
                    DataErrorBean responeThrowable = null;
                    try {
                        // A malformed body throws JsonSyntaxException, which is a
                        // JsonParseException, so it is caught here and the fallback message is
                        // used instead.
                        responeThrowable = gson.fromJson(body, DataErrorBean.class);
                    } catch (JsonParseException parseException) {
                        parseException.printStackTrace();
                    }
                    message = responeThrowable != null ? responeThrowable.getMessage() : "网络错误";
                    break;

                // Every code outside the body-reading group, including the default branch,
                // produces the same fixed text.
                case FORBIDDEN:
                    message = "网络错误";  //均视为网络错误
                    break;
                case REQUEST_TIMEOUT:
                    message = "网络错误";
                    break;
                case GATEWAY_TIMEOUT:
                    message = "网络错误";
                    break;
                case INTERNAL_SERVER_ERROR:
                    message = "网络错误";
                    break;
                case BAD_GATEWAY:
                    message = "网络错误";
                    break;
                case SERVICE_UNAVAILABLE:
                    message = "网络错误";
                    break;
                default:
                    message = "网络错误";
                    break;
            }
            throwable = new Throwable(message);

        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Reads the inner class's own message field directly rather than calling getMessage(),
            // so only that field's value is shown.
            throwable = new Throwable(serverException.message);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            throwable = new Throwable("解析错误");
        } else if (e instanceof ConnectException) {
            throwable = new Throwable("连接失败");
        } else if (e instanceof SSLHandshakeException) {
            throwable = new Throwable("证书验证失败");
        } else if (e instanceof ApiException) {
            // An ApiException keeps whatever message it was created with.
            throwable = new Throwable(e.getMessage());
        } else {
            // Any type not tested above ends here.
            throwable = new Throwable("未知错误");
        }
        return throwable;
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

    }

    /**
     * A non-static inner class, so creating one needs an enclosing ExceptionHandle instance. Its
     * message field hides the inherited message rather than setting it.
     */
    class ServerException extends RuntimeException {
        int code;
        String message;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The public message field is left unset by this constructor. The wrapped throwable
         * becomes the cause.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

}

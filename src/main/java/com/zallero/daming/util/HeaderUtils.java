/*
 * An OkHttp interceptor that rewrites every outgoing request. It adds a bearer Authorization
 * header only when a token is stored, always adds a JSON Content-Type header, and then passes the
 * request on down the chain.
 */
package com.zallero.daming.util;

import android.text.TextUtils;

import com.zallero.daming.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明: 添加请求头参数
 */
public class HeaderUtils implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        String key = "token";
        // Reads the token from the app's shared preferences under "token". The empty default means
        // no Authorization header is added.
        String token = App.getShare().getString(key, "");
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(token))
            builder.addHeader("Authorization", "Bearer " + token);
        // addHeader appends rather than replaces, so a Content-Type the request already had stays
        // alongside this one.
        Request request = builder.addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();
        return chain.proceed(request);
    }

}

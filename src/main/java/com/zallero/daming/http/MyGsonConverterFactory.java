/*
 * Registers with Retrofit so responses are decoded by MyGsonResponseBodyConverter using a Gson
 * adapter for the declared type. Request bodies go through the stock Gson converter with the same
 * Gson instance.
 */
package com.zallero.daming.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 MyGsonResponseBodyConverter; 请求体仍按 Gson 写成 JSON
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Private, so create() is the only way to build one, always with a default Gson.
     */
    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, so a Result<DoorListBean> return gets an
        // adapter for that exact shape.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Builds a stock GsonConverterFactory on each call and delegates to it, sharing this
        // factory's Gson.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

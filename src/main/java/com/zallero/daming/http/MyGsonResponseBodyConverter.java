/*
 * Converts a Retrofit response body into the requested type with Gson, after first checking the
 * body's common Result wrapper for an error code. The body is read once into a string. That string
 * is parsed as Result for the check and then read again through the TypeAdapter for the actual
 * value. A code of "2" becomes a thrown ApiException instead of a return value.
 */
package com.zallero.daming.http;

import com.zallero.daming.bean.Result;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Gson解析器
 */

public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * The gson instance is only used for the Result pre-check; the actual value is produced by
     * adapter.
     */
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A response body can be consumed only once, so its text is kept here and reused for both
        // parses below.
        String response = value.string();
        //Result是服务器默认返回bean,包含了code，message和data字段
        Result httpResult = gson.fromJson(response, Result.class);
        //根据实际情况替换判断条件
        if (httpResult.getCode().equals("2")) {
            value.close();
            String msg = httpResult.getMessage();
            Pattern pattern = Pattern.compile("[0-9]*");
            int errorCode;
            // For the code "2" the pattern matches, so errorCode becomes 2.
            if (pattern.matcher(httpResult.getCode()).matches()) {
                errorCode = Integer.parseInt(httpResult.getCode());
            } else {
                errorCode = 250;
            }
            //抛自定义ApiException运行时异常
            throw new ApiException(errorCode, msg);
        }

        MediaType contentType = value.contentType();
        // The string is turned back into bytes in the body's declared charset, or in UTF-8 when
        // none is given, and decoded with that same charset.
        Charset charset = contentType != null ? contentType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            T result = adapter.read(jsonReader);
            // Any content after the first JSON value is rejected rather than ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            value.close();
        }
    }
}

/*
 * Serializes the first argument to JSON and sends it as a UTF-8 request body through
 * Apiservice.publishDynamic, returning the Observable for that request.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishDynamicPresenter extends BasePersenter {
    public PublishDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Gson escapes quotes, newlines and similar characters inside string fields, so free text
        // in the argument still produces valid JSON.
        String json=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.publishDynamic(body);
    }
}

/*
 * Supplies its base presenter with an Observable that posts a dynamic-class query as a JSON body.
 * The caller's first argument is serialized with Gson, so that object's fields decide the JSON
 * that is sent.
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

/**
 * 动态分类
 */
public class DynamicClassPresenter extends BasePersenter {
    public DynamicClassPresenter(DataCall call) {
        super(call);
    }

    /**
     * A new Gson is made on each call. A null params[0] serializes to the text null, and any
     * further params are ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.dynamicClass(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

/*
 * Supplies its base presenter with an Observable that posts a dynamic-list query. The first
 * argument is turned into a JSON request body with Gson.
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
 * 动态 列表 通用
 */
public class DynamicListPresenter extends BasePersenter {
    public DynamicListPresenter(DataCall call) {
        super(call);
    }

    /**
     * The JSON text is wrapped with a UTF-8 JSON media type, so OkHttp encodes the body as UTF-8.
     * Only params[0] is read.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.dynamicList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

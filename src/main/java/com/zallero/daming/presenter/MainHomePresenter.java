/*
 * Supplies its base presenter with an Observable that fetches home-page data. The first argument
 * is posted as a Gson-serialized JSON body.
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
 * 首页数据
 */
public class MainHomePresenter extends BasePersenter {
    public MainHomePresenter(DataCall call) {
        super(call);
    }

    /**
     * The media type fixes UTF-8 encoding for the body text. A null params[0] is still sent, as
     * the JSON text null.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.getHomeData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

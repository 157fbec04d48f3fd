/*
 * Supplies its base presenter with an Observable that fetches the user's own dynamics, posting the
 * first argument as a JSON body.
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
 * 我的动态
 */
public class MyDynamicPresenter extends BasePersenter {
    public MyDynamicPresenter(DataCall call) {
        super(call);
    }

    /**
     * A new Gson and service are built on each call. Nothing is cached between calls, and only
     * params[0] is read.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.myDynamic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

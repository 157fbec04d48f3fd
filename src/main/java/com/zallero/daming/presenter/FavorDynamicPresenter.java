/*
 * Supplies its base presenter with an Observable that posts a like or unlike request for a dynamic
 * as a JSON body built from the first argument.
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
 * 动态点赞/取消
 */
public class FavorDynamicPresenter extends BasePersenter {
    public FavorDynamicPresenter(DataCall call) {
        super(call);
    }

    /**
     * Gson serialization happens before the service call, so an object Gson cannot serialize
     * throws here, before any request exists. Extra params are ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.favorDynamic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

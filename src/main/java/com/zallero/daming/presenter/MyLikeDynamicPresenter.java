/*
 * Supplies its base presenter with an Observable that fetches likes on the user's dynamics,
 * posting the first argument as a JSON body.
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
 * 我的动态赞
 */
public class MyLikeDynamicPresenter extends BasePersenter {
    public MyLikeDynamicPresenter(DataCall call) {
        super(call);
    }

    /**
     * params[0] goes through Gson before the request is built, so an object Gson cannot serialize
     * throws here rather than in the stream.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.myLikeDynamic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

/*
 * Supplies its base presenter with an Observable that posts a home-service request. Its body is
 * the Gson JSON of the first argument.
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
 * 家政服务 POST请求
 */
public class HomeServicePresenter extends BasePersenter {
    public HomeServicePresenter(DataCall call) {
        super(call);
    }

    /**
     * The body is text serialized on each call with a fresh Gson and typed as UTF-8 JSON. A null
     * argument becomes the body null.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.homeService(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

/*
 * Supplies its base presenter with an Observable that logs in by posting the first argument,
 * serialized with Gson, as a JSON request body.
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
 * 登录
 */
public class LoginPresenter extends BasePersenter {
    public LoginPresenter(DataCall call) {
        super(call);
    }

    /**
     * Whatever fields params[0] carries are all serialized into the body, so only the intended
     * login fields should be in that object.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

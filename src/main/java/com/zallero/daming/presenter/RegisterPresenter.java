/*
 * Serializes the first argument with Gson into a UTF-8 JSON request body and returns the
 * Observable from Apiservice.register for BasePersenter.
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

public class RegisterPresenter extends BasePersenter {
    public RegisterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Gson's default settings write every non-null field of args[0] and leave null fields out
        // of the JSON.
        String json = new Gson().toJson(args[0]);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.register(data);
    }
}

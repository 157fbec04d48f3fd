/*
 * Sends the first argument as a UTF-8 JSON body and returns the resulting Observable. The
 * Apiservice method invoked is getPropertyNotice.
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

public class RepairMeAddressPresenter extends BasePersenter {
    public RepairMeAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        String json = new Gson().toJson(args[0]);
        // The body is built fresh on every call, so each observable invocation serializes args[0]
        // anew.
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.getPropertyNotice(data);
    }
}

/*
 * Serializes the first argument to JSON with a fresh Gson and posts it as an application/json body
 * through Apiservice.visitorInvite, returning the Observable for BasePersenter to run.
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

public class VisitorInvitePresenter extends BasePersenter {
    public VisitorInvitePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Only objects[0] is sent; any further arguments are ignored.
        String json = new Gson().toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.visitorInvite(body);
    }
}

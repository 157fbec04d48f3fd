/*
 * Wraps the first argument as a UTF-8 JSON request body and returns the Observable from
 * Apiservice.getPropertyUser. The override is public, so callers outside BasePersenter's hierarchy
 * can obtain it.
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

public class QueryPropertyUserPresenter extends BasePersenter {
    public QueryPropertyUserPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A new Gson is built on every call, and this class keeps no fields of its own between
        // requests.
        String json = new Gson().toJson(args[0]);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.getPropertyUser(data);
    }
}

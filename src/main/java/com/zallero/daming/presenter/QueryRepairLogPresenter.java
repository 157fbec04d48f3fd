/*
 * Serializes the first argument with Gson, wraps it as a UTF-8 JSON body and returns the
 * Observable from Apiservice.getPropertyRepairLog to BasePersenter.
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

public class QueryRepairLogPresenter extends BasePersenter {
    public QueryRepairLogPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Only args[0] reaches the request. Any further arguments are dropped, and an empty
        // argument list throws ArrayIndexOutOfBoundsException.
        String json = new Gson().toJson(args[0]);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.getPropertyRepairLog(data);
    }
}

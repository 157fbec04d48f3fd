/*
 * Turns the first argument into a JSON request body and returns the Observable from
 * Apiservice.getDoorList, which this subclass supplies to BasePersenter as its observable
 * override.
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

public class QueryDoorListPresenter extends BasePersenter {
    public QueryDoorListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Only args[0] is read, and Gson serializes its fields. A call with no arguments throws
        // ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
        String json = new Gson().toJson(args[0]);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.getDoorList(data);
    }
}

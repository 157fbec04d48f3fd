/*
 * Converts the first argument to a JSON request body and returns the Observable from
 * Apiservice.getRoomList. observable is declared public in this subclass.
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

public class QueryRoomPresenter extends BasePersenter {
    public QueryRoomPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Gson writes the object's fields as JSON. A Map argument becomes a JSON object of its
        // entries, and null becomes the JSON literal null.
        String json = new Gson().toJson(args[0]);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.getRoomList(data);
    }
}

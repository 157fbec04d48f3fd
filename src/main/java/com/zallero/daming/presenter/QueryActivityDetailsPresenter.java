/*
 * Serializes the first argument into a UTF-8 JSON body and returns the Observable from
 * Apiservice.getActivityDetail. Here observable is public rather than protected.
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

public class QueryActivityDetailsPresenter extends BasePersenter {
    public QueryActivityDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... object) {
        Apiservice api= NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Only object[0] is read. With no arguments this line throws
        // ArrayIndexOutOfBoundsException before the request body is built.
        String s=gson.toJson(object[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , s);
        return api.getActivityDetail(body);
    }
}

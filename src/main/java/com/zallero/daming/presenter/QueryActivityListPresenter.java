/*
 * Builds a UTF-8 JSON body from the first argument and returns the Observable of
 * Apiservice.getActivityList. The override is public.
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

public class QueryActivityListPresenter extends BasePersenter {
    public QueryActivityListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        Apiservice api= NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Gson keeps the field types: an int field holding 2 is sent as 2, while a String field
        // holding "2" is sent as the quoted string "2".
        String s=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , s);
        return api.getActivityList(body);
    }
}

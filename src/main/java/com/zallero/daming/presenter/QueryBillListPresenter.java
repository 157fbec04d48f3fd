/*
 * Serializes the first argument with Gson into a UTF-8 JSON request body and returns the
 * Observable from Apiservice.getBillList.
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

public class QueryBillListPresenter extends BasePersenter {
    public QueryBillListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        String json=gson.toJson(objects[0]);
        // RequestBody.create takes the media type first and the JSON text second. The body is
        // built fresh on every call and is never reused.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.getBillList(body);
    }
}

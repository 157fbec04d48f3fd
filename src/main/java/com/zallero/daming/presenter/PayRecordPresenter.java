/*
 * Builds a JSON request body from the first argument and returns the Observable of
 * Apiservice.getPayRecordList, so the whole argument object travels in the body rather than as
 * separate parameters.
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

public class PayRecordPresenter extends BasePersenter{
    public PayRecordPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // By default Gson leaves out null fields, so any field left null on the argument object is
        // absent from the JSON that is sent.
        String json = gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                ,json);
        return apiService.getPayRecordList(body);
    }
}

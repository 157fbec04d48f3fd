/*
 * Serializes the first argument with Gson into a UTF-8 JSON body and returns the Observable from
 * Apiservice.payPwd. No other argument is read.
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

public class PayPwdPresenter extends BasePersenter {
    public PayPwdPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String json = gson.toJson(objects[0]);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8 bytes before
        // sending it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                ,json);
        return apiService.payPwd(body);
    }
}

/*
 * Converts the first argument into a JSON body and returns the Observable from
 * Apiservice.postPropertydelete, so everything the request carries comes from that object's
 * fields.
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

public class PostPropertyDeletePresenter extends BasePersenter {
    public PostPropertyDeletePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);

        Gson gson = new Gson();
        // A new Gson instance is made on each call and keeps no state between requests, so
        // repeated calls build independent bodies.
        String json = gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                ,json);
        return apiService.postPropertydelete(body);
    }
}

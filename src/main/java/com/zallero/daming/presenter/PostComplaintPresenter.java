/*
 * Turns the first argument into JSON and posts it through Apiservice.postComplaint, returning the
 * Observable that carries the response.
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

public class PostComplaintPresenter extends BasePersenter {
    public PostComplaintPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        String json=gson.toJson(objects[0]);
        // The content type string is fixed, so every body built here is labelled application/json
        // with UTF-8, whatever the argument holds.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.postComplaint(body);
    }
}

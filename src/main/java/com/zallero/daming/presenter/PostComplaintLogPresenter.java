/*
 * Serializes the first argument with Gson and sends the resulting JSON text as a UTF-8 request
 * body through Apiservice.postComplaintLog, returning that Observable.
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

public class PostComplaintLogPresenter extends BasePersenter {
    public PostComplaintLogPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // For example, an argument whose fields are id = 5 and text = "x" becomes the body
        // {"id":5,"text":"x"}.
        String json=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.postComplaintLog(body);
    }
}

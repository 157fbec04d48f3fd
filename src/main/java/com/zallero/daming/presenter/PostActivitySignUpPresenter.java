/*
 * Builds a UTF-8 JSON body from the first argument and returns the Observable from
 * Apiservice.getActivitySignUp. The override is public, so callers outside the package can invoke
 * observable directly.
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

public class PostActivitySignUpPresenter extends BasePersenter {
    public PostActivitySignUpPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // A null first argument is serialized as the JSON literal null rather than throwing.
        String s=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , s);
        return apiService.getActivitySignUp(body);
    }
}

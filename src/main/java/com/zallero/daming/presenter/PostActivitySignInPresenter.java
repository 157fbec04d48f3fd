/*
 * Serializes the first argument to JSON and sends it through Apiservice.getActivitySignIn. The
 * override widens observable to public, so code outside the package can build the request
 * directly.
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

public class PostActivitySignInPresenter extends BasePersenter {
    public PostActivitySignInPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Only objects[0] becomes the body. Extra arguments are ignored, and calling with none
        // throws ArrayIndexOutOfBoundsException.
        String s=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , s);
        return apiService.getActivitySignIn(body);

    }
}

/*
 * Sends two arguments to Apiservice.postOrderEvaluate: the int in objects[0] goes as a separate
 * parameter, and objects[1] is serialized by Gson into a UTF-8 JSON body.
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

public class PostOrderEvaluatePresenter extends BasePersenter {
    public PostOrderEvaluatePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Argument order matters. observable(7, bean) sends 7 together with bean's JSON, while
        // swapping the two arguments makes the int cast throw ClassCastException.
        String json=gson.toJson(objects[1]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.postOrderEvaluate((int)objects[0],body);
    }
}

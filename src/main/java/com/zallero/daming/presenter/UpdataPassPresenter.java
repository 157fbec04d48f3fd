/*
 * Changes the password by posting objects[0] to updaPass as an application/json body, after Gson
 * serializes it to JSON.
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

public class UpdataPassPresenter extends BasePersenter {
    public UpdataPassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object passParams = objects[0];
        Gson gson = new Gson();
        // Each call builds a new Gson with default settings, so null fields are omitted and field
        // names are written exactly as declared.
        String requ = gson.toJson(passParams);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).updaPass(requestBody);
    }
}

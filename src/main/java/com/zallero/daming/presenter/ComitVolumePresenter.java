/*
 * Posts a JSON body to the postComitVolume endpoint. The first parameter is serialized with Gson
 * into text and wrapped as a UTF-8 JSON OkHttp RequestBody.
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

public class ComitVolumePresenter extends BasePersenter {
    public ComitVolumePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // A service instance is requested from NetWorkHttp on each call, not cached in a field.
        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Gson serializes whatever object is passed, using reflection on its fields. For example,
        // a map holding key "id" with value 3 becomes {"id":3}, and extra params are ignored.
        String json=gson.toJson(params[0]);
        // The media type carries charset utf-8, so OkHttp encodes the JSON string as UTF-8 bytes
        // in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiservice.postComitVolume(requestBody);
    }
}

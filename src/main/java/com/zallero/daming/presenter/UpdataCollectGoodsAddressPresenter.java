/*
 * Updates a saved delivery address by sending updataAddress an address URL together with a JSON
 * body built from the caller's address object.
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

public class UpdataCollectGoodsAddressPresenter extends BasePersenter {
    public UpdataCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The address URL String goes as its own argument; only objects[1] is serialized into the
        // JSON body.
        String addressUrl = (String) objects[0];
        // Declared as Object, so any bean or map is accepted, and its shape alone decides which
        // JSON fields are sent.
        Object address = objects[1];
        Gson gson = new Gson();
        String requ = gson.toJson(address);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).updataAddress(addressUrl,requestBody);
    }
}

/*
 * Builds the addCollectGoodsAddress call for the base presenter. Gson serialises the caller's
 * first argument into a JSON request body.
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

public class AddCollectGoodsAddressPresenter extends BasePersenter {
    public AddCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Any object works here; Gson writes its fields as JSON text, and the body is tagged as
        // UTF-8 JSON.
        String json = gson.toJson(args[0]);
        return apiservice.addCollectGoodsAddress(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
}

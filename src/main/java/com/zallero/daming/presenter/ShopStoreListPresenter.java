/*
 * Fetches the store list by serializing objects[0] to JSON with a fresh Gson instance and posting
 * it as an application/json body through getStoreList.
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

public class ShopStoreListPresenter extends BasePersenter {

    public ShopStoreListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object storeParam = objects[0];
        Gson gson = new Gson();
        // Gson omits null fields by default, so unset fields in storeParam are left out of the
        // body rather than sent as null.
        String requ = gson.toJson(storeParam);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).getStoreList(requestBody);
    }
}

/*
 * Posts the shop home query as JSON: Gson serializes whatever object arrives in objects[0], and
 * the text is wrapped in a UTF-8 JSON request body for getShopHome.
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

public class ShopHomePresenter extends BasePersenter {
    public ShopHomePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object homeParam = objects[0];
        Gson gson = new Gson();
        // A null objects[0] still serializes, to the text null, so no error is raised before the
        // request.
        String requ = gson.toJson(homeParam);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).getShopHome(requestBody);
    }
}

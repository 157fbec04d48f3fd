/*
 * Serializes the first argument into a UTF-8 JSON body and returns the Observable of
 * Apiservice.getPropertyNotice.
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

public class PropertyNoticePresenter extends BasePersenter {
    public PropertyNoticePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);

        Gson gson = new Gson();
        // When the argument is a Map, Gson writes its entries as members of a JSON object, so a
        // map works here as well as a bean.
        String json = gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                ,json);
        return apiService.getPropertyNotice(body);
    }
}

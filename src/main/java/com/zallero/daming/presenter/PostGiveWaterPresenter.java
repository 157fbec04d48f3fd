/*
 * Sends a string map from the first argument to Apiservice.postServiceBook and returns its
 * Observable. No JSON body is built for this request.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostGiveWaterPresenter extends BasePersenter {
    public PostGiveWaterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Keys and values are passed on exactly as given, with no renaming or encoding done here.
        return apiService.postServiceBook((HashMap<String,String>)objects[0]);
    }
}

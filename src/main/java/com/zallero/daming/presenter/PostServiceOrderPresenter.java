/*
 * Passes a string map from the first argument to Apiservice.getServiceOrder and returns its
 * Observable. The map is not turned into JSON here.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostServiceOrderPresenter extends BasePersenter {
    public PostServiceOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A null first argument passes the cast and reaches getServiceOrder unchanged.
        return apiService.getServiceOrder((HashMap<String,String>)objects[0]);
    }
}

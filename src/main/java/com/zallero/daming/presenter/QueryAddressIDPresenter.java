/*
 * Passes the String in the first argument to Apiservice.queryAddressId and returns its Observable.
 * No body is built.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryAddressIDPresenter extends BasePersenter {
    public QueryAddressIDPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A non-String argument, such as an Integer, throws ClassCastException here.
        return apiService.queryAddressId((String) objects[0]);
    }
}

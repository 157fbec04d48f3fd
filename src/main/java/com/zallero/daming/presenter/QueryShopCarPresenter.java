/*
 * Returns the Observable from Apiservice.queryShopCarList. That call takes no parameters, so every
 * argument passed to the public observable is ignored and an empty call works.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryShopCarPresenter extends BasePersenter {
    public QueryShopCarPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.queryShopCarList();
    }
}

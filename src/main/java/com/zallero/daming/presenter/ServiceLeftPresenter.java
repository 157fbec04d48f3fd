/*
 * Returns the Observable from Apiservice.getServiceLeft for the first argument cast to Integer.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceLeftPresenter extends BasePersenter {
    public ServiceLeftPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A missing or non-Integer args[0] throws here, before getServiceLeft is called.
        return apiService.getServiceLeft((Integer) args[0]);
    }
}

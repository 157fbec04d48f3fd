/*
 * Returns the Observable from Apiservice.getServiceDetails for the Integer first argument, with
 * the fixed string "skus" as its second parameter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceDetailsPresenter extends BasePersenter {
    public ServiceDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Callers cannot change "skus"; only args[0] varies from call to call.
        return apiService.getServiceDetails((Integer) args[0],"skus");
    }
}

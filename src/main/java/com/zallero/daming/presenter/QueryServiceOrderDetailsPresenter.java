/*
 * Returns the Observable from Apiservice.getServiceOrderDetails, built from two positional
 * arguments, for BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryServiceOrderDetailsPresenter extends BasePersenter{
    public QueryServiceOrderDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // args[0] must be an Integer and args[1] a String. Swapping them or passing fewer than two
        // throws before getServiceOrderDetails is called.
        return apiService.getServiceOrderDetails((Integer)args[0],(String) args[1]);
    }
}

/*
 * Asks Apiservice.getOrderSurplusTime for the int given as the first argument and returns the
 * resulting Observable unchanged.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class OrderSurplusTimePresenter extends BasePersenter {
    public OrderSurplusTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The cast unboxes an Integer, so a null, Long or String argument fails at run time before
        // any request is made.
        return apiService.getOrderSurplusTime((int)objects[0]);
    }
}

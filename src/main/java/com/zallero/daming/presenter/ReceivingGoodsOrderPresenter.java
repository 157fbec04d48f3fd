/*
 * Returns the Observable from Apiservice.receiveOrder, passing the first argument cast to Integer.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceivingGoodsOrderPresenter extends BasePersenter{
    public ReceivingGoodsOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Only args[0] is used. It must be an Integer instance, or the cast throws before
        // receiveOrder is called.
        return apiService.receiveOrder((Integer) args[0]);
    }
}

/*
 * Cancels an order identified by an Integer through Apiservice.cancelOrder. The constructor only
 * forwards the DataCall to BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 取消订单
 */
public class CancelOrderPresenter extends BasePersenter{

    public CancelOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] is the order id and must be boxed as an Integer. A Long, for example 7L,
        // throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).cancelOrder((Integer)params[0]);
    }
}

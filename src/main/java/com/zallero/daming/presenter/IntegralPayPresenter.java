/*
 * Supplies its base presenter with an Observable that redeems points for a product, identified by
 * the Integer in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 积分兑换商品
 */
public class IntegralPayPresenter extends BasePersenter {
    public IntegralPayPresenter(DataCall call) {
        super(call);
    }

    /**
     * Each call builds a new request. Calling it twice sends the redemption twice.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).integralPay((Integer)params[0]);
    }
}

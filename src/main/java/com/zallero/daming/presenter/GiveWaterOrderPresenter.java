/*
 * Supplies its base presenter with an Observable for the water-delivery order request, built on an
 * Apiservice from NetWorkHttp.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 送水订单
 */
public class GiveWaterOrderPresenter extends BasePersenter {
    public GiveWaterOrderPresenter(DataCall call) {
        super(call);
    }

    /**
     * The first argument is fixed to "items.serve". params[0] and params[1] must both be Integers,
     * in the order the endpoint expects.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getGiveWaterOrder("items.serve",(Integer)params[0],(Integer)params[1]);
    }
}

/*
 * Supplies its base presenter with an Observable for the home-service order request, built on an
 * Apiservice from NetWorkHttp.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 家政订单
 */
public class HomeServiceOrderPresenter extends BasePersenter {
    public HomeServiceOrderPresenter(DataCall call) {
        super(call);
    }

    /**
     * "items.serve" is always sent first. params[0] and params[1] follow and must be Integers.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getHomeServicerOrder("items.serve",(Integer)params[0],(Integer)params[1]);
    }
}

/*
 * Supplies its base presenter with an Observable for the dry-cleaning order request, built on an
 * Apiservice created from NetWorkHttp.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 干洗订单
 */
public class DryCleaningOrderPresenter extends BasePersenter {
    public DryCleaningOrderPresenter(DataCall call) {
        super(call);
    }

    /**
     * The constant "items.serve" always goes first, followed by params[0] and params[1], both cast
     * to Integer.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaningOrder("items.serve",(Integer)params[0],(Integer)params[1]);
    }
}

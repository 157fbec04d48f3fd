/*
 * Queries the balance by handing a caller-built HashMap of request fields to
 * Apiservice.getBalance. The class keeps no state of its own.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 余额
 */
public class BalancePresenter extends BasePersenter{
    public BalancePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a HashMap, or the cast throws ClassCastException. Nothing is checked
        // or added to the map before it is passed on.
        return NetWorkHttp.instance().create(Apiservice.class).getBalance((HashMap)params[0]);
    }
}

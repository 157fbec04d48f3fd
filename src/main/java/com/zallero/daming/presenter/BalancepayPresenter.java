/*
 * Pays an order from the balance by passing two positional arguments, an Integer and then a
 * String, to Apiservice.balancePay.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额交易支付
 */
public class BalancepayPresenter extends BasePersenter{
    public BalancepayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The order of the arguments matters: a call such as observable(12, "abc") sends 12 as the
        // first argument and "abc" as the second. Swapping them fails the casts.
        return NetWorkHttp.instance().create(Apiservice.class).balancePay((Integer)params[0],(String)params[1]);
    }
}

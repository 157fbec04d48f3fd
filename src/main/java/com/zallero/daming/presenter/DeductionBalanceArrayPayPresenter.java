/*
 * Pays a deduction from the balance by passing two String arguments, in order, to
 * Apiservice.deductionBalanceArrayPay. The class keeps no state of its own.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 扣款余额支付
 */
public class DeductionBalanceArrayPayPresenter extends BasePersenter{
    public DeductionBalanceArrayPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Both arguments are cast to String by position. observable("a", "b") sends "a" first and
        // "b" second, and fewer than two arguments throws ArrayIndexOutOfBoundsException.
        return NetWorkHttp.instance().create(Apiservice.class).deductionBalanceArrayPay((String) params[0],(String)params[1]);
    }
}

/*
 * Fetches the balance change record by overriding the observable hook of BasePersenter with one
 * Apiservice call. The given DataCall goes straight to the superclass.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 余额变化记录
 */
public class BalanceChangeRecordPresenter extends BasePersenter{
    public BalanceChangeRecordPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer. An empty params throws ArrayIndexOutOfBoundsException, and
        // a String there throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).balanceChangeRecord((Integer) params[0]);
    }
}

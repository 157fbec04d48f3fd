/*
 * Sends the balance password request by passing a caller-built HashMap through to
 * Apiservice.balancePassword, unchanged. The constructor only forwards its DataCall.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 余额密码
 */
public class BalancePasswordPresenter extends BasePersenter{
    public BalancePasswordPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The map is cast to a raw HashMap, so any key and value types compile. A Map that is not
        // a HashMap, such as a TreeMap, fails the cast at runtime.
        return NetWorkHttp.instance().create(Apiservice.class).balancePassword((HashMap)params[0]);
    }
}

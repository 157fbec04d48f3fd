/*
 * Requests a WeChat card recharge for the amount passed as the first argument and returns the
 * resulting Observable.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class WeChatCardRechargePresenter extends BasePersenter {
    public WeChatCardRechargePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // The amount must be boxed as a Double; an Integer such as 50 fails the cast with
        // ClassCastException.
        return apiservice.weChatCardRecharge((Double) args[0]);
    }
}

/*
 * Returns the Observable from Apiservice.receiveCoupon for the Integer passed as the first
 * argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceiveCouponPresenter extends BasePersenter {
    public ReceiveCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The cast needs a boxed Integer, so a Long or a String in args[0] throws
        // ClassCastException before receiveCoupon is called.
        return apiService.receiveCoupon((Integer) args[0]);
    }
}

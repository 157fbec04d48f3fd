/*
 * Fetches the coupon pack through Apiservice.couponpack, always passing the literal "coupon".
 * Caller arguments are ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 优惠券包
 */
public class CouponPackPresenter extends BasePersenter {
    public CouponPackPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Because the argument is hard-coded, callers cannot choose another value through this
        // presenter. Any params given have no effect.
        return NetWorkHttp.instance().create(Apiservice.class).couponpack("coupon");
    }
}

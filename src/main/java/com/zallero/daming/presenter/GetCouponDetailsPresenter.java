/*
 * Supplies its base presenter with an Observable that fetches coupon details, keyed by the Integer
 * in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取优惠券详情
 */
public class GetCouponDetailsPresenter extends BasePersenter {
    public GetCouponDetailsPresenter(DataCall call) {
        super(call);
    }

    /**
     * A missing params[0] throws ArrayIndexOutOfBoundsException, and a non-Integer one throws
     * ClassCastException.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).couponDetails((Integer)params[0]);
    }
}

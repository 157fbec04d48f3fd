/*
 * Loads the coupon center page by passing a caller-built Map to Apiservice.couponCorePage, as the
 * observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 优惠券中心
 */
public class CouponCorePagePresenter extends BasePersenter{
    public CouponCorePagePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The cast is to Map rather than HashMap, so any Map implementation works. A non-Map
        // argument throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).couponCorePage((Map) params[0]);
    }
}

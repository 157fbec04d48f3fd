/*
 * Requests the coupon gift package through Apiservice.couponGiftPackage. The argument is always
 * the fixed string "coupon", whatever the caller passes.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//优惠券礼品包
public class CouponGiftPackagePresenter extends BasePersenter{
    public CouponGiftPackagePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params is never read, so the same request goes out for every call, with or without
        // arguments.
        return NetWorkHttp.instance().create(Apiservice.class).couponGiftPackage("coupon");
    }
}

/*
 * Fetches a store's coupons from a HashMap of String parameters in objects[0], passed unchanged to
 * getShopCoupon.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class StoreCouponPresenter extends BasePersenter {
    public StoreCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        HashMap<String, String> couponParams = (HashMap<String, String>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).getShopCoupon(couponParams);
    }
}

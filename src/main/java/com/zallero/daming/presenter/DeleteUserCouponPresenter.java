/*
 * Deletes a user coupon identified by one Integer through Apiservice.deleteCoupon. The constructor
 * only forwards the DataCall to BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 删除优惠券
 */
public class DeleteUserCouponPresenter extends BasePersenter {
    public DeleteUserCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer coupon id. A String such as "4" or an empty array throws at
        // runtime.
        return NetWorkHttp.instance().create(Apiservice.class).deleteCoupon((Integer)params[0]);
    }
}

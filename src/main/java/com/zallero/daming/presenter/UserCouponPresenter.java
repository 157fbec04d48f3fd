package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class UserCouponPresenter extends BasePersenter {
    public UserCouponPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Status is an Integer but siteCode is a String; passing an Integer siteCode throws
        // ClassCastException.
        Integer status = (Integer) objects[0];
        String siteCode = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).userCoupon(status,siteCode);
    }
}

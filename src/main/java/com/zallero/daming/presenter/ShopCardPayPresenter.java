package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShopCardPayPresenter extends BasePersenter {
    public ShopCardPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Expects the order id as an Integer, then the password String, passed to shopcardPay
        // in that order.
        Integer orderId = (Integer) objects[0];
        String password = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).shopcardPay(orderId,password);
    }
}

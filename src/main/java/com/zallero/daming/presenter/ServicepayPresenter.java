package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServicepayPresenter extends BasePersenter {
    public ServicepayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Expects the order id as an Integer first, then the password String; both go to getServicePay
        // unchanged.
        Integer orderId = (Integer) objects[0];
        String password = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getServicePay(orderId,password);
    }
}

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
        // Expects the id as an Integer first, then the pay type String; both go to getServicePay
        // unchanged.
        Integer id = (Integer) objects[0];
        String payType = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getServicePay(id,payType);
    }
}

/*
 * Sets or fetches the default collect-goods address by passing a single String argument to
 * Apiservice.defaultAddress.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 默认地址
 */
public class DefaultCollectGoodsAddressPresenter extends BasePersenter{
    public DefaultCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The address key is cast to String. Passing an Integer id fails at runtime, so numeric
        // ids must be converted to text by the caller.
        return NetWorkHttp.instance().create(Apiservice.class).defaultAddress((String)params[0]);
    }
}

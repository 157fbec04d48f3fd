/*
 * Queries the estimated delivery time by passing a caller-built HashMap of fields to
 * Apiservice.deliveryTime, as the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 预计送达时间
 */
public class DeliveryTimePresenter extends BasePersenter{
    public DeliveryTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The raw HashMap cast allows any entries. A different Map implementation throws
        // ClassCastException, and nothing in the map is checked here.
        return NetWorkHttp.instance().create(Apiservice.class).deliveryTime((HashMap)params[0]);
    }
}

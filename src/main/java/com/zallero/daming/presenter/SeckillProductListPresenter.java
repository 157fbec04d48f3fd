/*
 * Returns the Observable from Apiservice.seckillProductList, passing the first argument as a
 * HashMap of String to Object.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class SeckillProductListPresenter extends BasePersenter {
    public SeckillProductListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The generic cast is unchecked, so any HashMap passes it whatever its entry types. A
        // different Map implementation such as TreeMap throws ClassCastException.
        return apiService.seckillProductList((HashMap<String, Object>) args[0]);
    }
}

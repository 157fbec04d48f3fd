/*
 * Returns the Observable from Apiservice.searchShopping, passing the first argument as a raw Map.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class SearchPresenter extends BasePersenter{
    public SearchPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The raw Map cast accepts any Map implementation and does not check entry types here. A
        // non-Map argument throws ClassCastException.
        return apiService.searchShopping((Map)args[0]);
    }
}

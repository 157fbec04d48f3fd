/*
 * Fetches service-store data from a parameter map the caller builds, passing objects[0] straight
 * to getServiceStore with nothing added here.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class ServicePageTypeOnePresenter extends BasePersenter {
    public ServicePageTypeOnePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The generic cast is unchecked, so a map with non-String keys passes here and fails only
        // later, when its entries are read as Strings.
        Map<String, Object> storeParams = (Map<String, Object>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).getServiceStore(storeParams);
    }
}

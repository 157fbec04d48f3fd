/*
 * Returns the Observable from the parameterless Apiservice.getServiceMenu. Arguments passed to
 * observable are not read, so an empty call is valid.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceExperiencePresenter extends BasePersenter {
    public ServiceExperiencePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.getServiceMenu();
    }
}

/*
 * Supplies its base presenter with an Observable that fetches one dynamic's details, keyed by the
 * Integer in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 动态 详情
 */
public class DynamicDetailsPresenter extends BasePersenter {
    public DynamicDetailsPresenter(DataCall call) {
        super(call);
    }

    /**
     * The service is created on each call rather than kept in a field. A non-Integer params[0]
     * throws when cast.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        return service.dynamicDetails((Integer)params[0]);
    }

}

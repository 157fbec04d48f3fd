/*
 * Computes freight by passing a caller-built HashMap of fields to Apiservice.computedFreight, as
 * the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 *计算运费
 */
public class ComputedFreightPresenter extends BasePersenter{
    public ComputedFreightPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The raw HashMap cast accepts any key and value types. Other Map implementations fail at
        // runtime, and the map is passed on without any check.
        return NetWorkHttp.instance().create(Apiservice.class).computedFreight((HashMap)params[0]);
    }
}

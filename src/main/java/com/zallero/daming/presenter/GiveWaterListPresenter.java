/*
 * Supplies its base presenter with an Observable that fetches a water-delivery list for the
 * Integer in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取送水列表
 */
public class GiveWaterListPresenter extends BasePersenter {
    public GiveWaterListPresenter(DataCall call) {
        super(call);
    }

    /**
     * The cast is unchecked until it runs, so a wrong argument type fails here rather than at the
     * call site.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getGiverWaterList((Integer)params[0]);
    }
}

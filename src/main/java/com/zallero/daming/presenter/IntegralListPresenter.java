/*
 * Supplies its base presenter with an Observable that fetches a points list, keyed by the Integer
 * in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取积分列表
 */
public class IntegralListPresenter extends BasePersenter {
    public IntegralListPresenter(DataCall call) {
        super(call);
    }

    /**
     * The only argument read is params[0], and it must be an Integer or the cast fails.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getIntegralList((Integer)params[0]);
    }
}

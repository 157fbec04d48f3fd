/*
 * Supplies its base presenter with an Observable that fetches a housekeeping list for the Integer
 * given in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取家政的列表
 */
public class HousekeepingListPresenter extends BasePersenter {
    public HousekeepingListPresenter(DataCall call) {
        super(call);
    }

    /**
     * A missing or non-Integer params[0] throws here, before any network call is made.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getHomeServiceList((Integer)params[0]);
    }
}

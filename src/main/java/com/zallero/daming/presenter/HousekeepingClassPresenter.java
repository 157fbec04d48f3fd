/*
 * Supplies its base presenter with an Observable that fetches the housekeeping tab list through
 * getHomeService.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取家政的Tab列表
 */
public class HousekeepingClassPresenter extends BasePersenter {
    public HousekeepingClassPresenter(DataCall call) {
        super(call);
    }

    /**
     * The endpoint takes no arguments, so params are ignored and every call sends the same
     * request.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getHomeService();
    }
}

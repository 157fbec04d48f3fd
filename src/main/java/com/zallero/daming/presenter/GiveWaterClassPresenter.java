/*
 * Supplies its base presenter with an Observable that fetches the water-delivery tab list through
 * getGiverWater.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取送水Tab列表
 */
public class GiveWaterClassPresenter extends BasePersenter {
    public GiveWaterClassPresenter(DataCall call) {
        super(call);
    }

    /**
     * No arguments are needed, and anything passed in params is ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getGiverWater();
    }
}

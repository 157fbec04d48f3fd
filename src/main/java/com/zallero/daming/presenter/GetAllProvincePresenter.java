/*
 * Supplies its base presenter with an Observable that fetches all province-level regions from
 * Apiservice.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取所有省级地区
 */
public class GetAllProvincePresenter extends BasePersenter {
    public GetAllProvincePresenter(DataCall call) {
        super(call);
    }
    /**
     * The endpoint takes no arguments, so any params passed in are ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getAllProvince();
    }
}

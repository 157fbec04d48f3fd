/*
 * Supplies its base presenter with an Observable that fetches regions, passing one String argument
 * to getAllRegion.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取所有地区
 */
public class GetAllRegionPresenter extends BasePersenter {
    public GetAllRegionPresenter(DataCall call) {
        super(call);
    }
    /**
     * params[0] must be a String or null. Any other type throws ClassCastException.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getAllRegion((String)params[0]);
    }
}

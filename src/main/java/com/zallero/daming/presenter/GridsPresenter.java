/*
 * Supplies its base presenter with an Observable that fetches grids, taking an Integer and a
 * String argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 获取魔力网格
 */
public class GridsPresenter extends BasePersenter {
    public GridsPresenter(DataCall call) {
        super(call);
    }
    /**
     * params[0] is cast to Integer and params[1] to String. Swapping them throws
     * ClassCastException.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getGrids((Integer)params[0],(String)params[1]);
    }
}

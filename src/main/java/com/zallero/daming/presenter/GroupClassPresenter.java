/*
 * Supplies its base presenter with an Observable that calls groupProducts, which takes no
 * arguments.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 团购分类
 */
public class GroupClassPresenter extends BasePersenter {
    public GroupClassPresenter(DataCall call) {
        super(call);
    }

    /**
     * Any params are ignored, so every call issues the same request.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).groupProducts();
    }
}

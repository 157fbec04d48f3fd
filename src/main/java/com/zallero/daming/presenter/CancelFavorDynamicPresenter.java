/*
 * Withdraws a like on a dynamic item by passing one Integer to Apiservice.cancelfavorDynamic, as
 * the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 取消点赞
 */
public class CancelFavorDynamicPresenter extends BasePersenter{
    public CancelFavorDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Only the first parameter is used. A missing or non-Integer value throws before the
        // request is created.
        return NetWorkHttp.instance().create(Apiservice.class).cancelfavorDynamic((Integer)params[0]);
    }
}

/*
 * Loads the dry cleaning categories through Apiservice.getDryCleaning, which takes no arguments,
 * as the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 干洗分类
 */
public class DryCleaningClassPresenter extends BasePersenter {
    public DryCleaningClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // No params are read, so the call works with an empty argument list and always builds the
        // same request.
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaning();
    }
}

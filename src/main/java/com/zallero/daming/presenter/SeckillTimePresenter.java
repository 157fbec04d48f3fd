/*
 * Returns the Observable from the parameterless Apiservice.seckillTime. The arguments given to
 * observable are ignored, so it can be called with none.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class SeckillTimePresenter extends BasePersenter {
    public SeckillTimePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.seckillTime();
    }
}

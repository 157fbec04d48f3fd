/*
 * Returns the Observable from Apiservice.seckillProductDetails, built from a String argument and
 * an Integer argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class SeckillProductDetailsPresenter extends BasePersenter {
    public SeckillProductDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The fixed "store" string sits between the two arguments, so args[0] goes first and
        // args[1] third. Both casts throw if the types are swapped.
        return apiService.seckillProductDetails((String)args[0],
                "store",(Integer)args[1]);
    }
}

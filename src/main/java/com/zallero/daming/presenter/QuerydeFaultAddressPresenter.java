/*
 * Returns the Observable from Apiservice.querydeFaultAddressId, which takes no parameters. The
 * arguments given to observable are never read and may be empty.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QuerydeFaultAddressPresenter extends BasePersenter {
    public QuerydeFaultAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.querydeFaultAddressId();
    }
}

/*
 * Returns the Observable from the parameterless Apiservice.getUser. Whatever arguments are passed
 * to observable go unused, so an empty call works too.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryUserDataPresenter extends BasePersenter{
    public QueryUserDataPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.getUser();
    }
}

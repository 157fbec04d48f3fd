/*
 * Supplies BasePersenter with the Observable returned by Apiservice.queryOrderEvaluate for one
 * Integer argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderEvaluatePresenter extends BasePersenter{
    public QueryOrderEvaluatePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // args[0] is cast to Integer, so a Long, a String or a missing argument fails here before
        // queryOrderEvaluate is called.
        return apiService.queryOrderEvaluate((Integer) args[0]);
    }
}

/*
 * Returns the Observable from Apiservice.getRecommendStore, built from two positional arguments.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class RecommendStorePresenter extends BasePersenter {
    public RecommendStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Order matters here: args[0] is cast to String and args[1] to Integer. That is the
        // reverse of QueryServiceOrderDetailsPresenter, so mixing them up throws
        // ClassCastException.
        return apiService.getRecommendStore((String) args[0],(Integer) args[1]);
    }
}

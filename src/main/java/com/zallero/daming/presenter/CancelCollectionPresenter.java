/*
 * Cancels a collection entry by passing a single String argument to Apiservice.cancelCollection.
 * The class holds no state apart from what the superclass keeps.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 取消收藏
 */
public class CancelCollectionPresenter extends BasePersenter{
    public CancelCollectionPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The first argument is cast to String rather than Integer. Passing a number here throws
        // ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).cancelCollection((String) params[0]);
    }
}

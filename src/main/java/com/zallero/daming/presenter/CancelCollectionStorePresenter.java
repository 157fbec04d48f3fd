/*
 * Removes a collected store by its Integer id through Apiservice.deleteCollecttionStore. It
 * mirrors CancelCollectionPresenter but takes an Integer instead of a String.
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
public class CancelCollectionStorePresenter extends BasePersenter{
    public CancelCollectionStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer. A String id such as "5" fails the cast even though it
        // names the same record.
        return NetWorkHttp.instance().create(Apiservice.class).deleteCollecttionStore((Integer) params[0]);
    }
}

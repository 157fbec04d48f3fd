/*
 * Collects a store by its Integer id through Apiservice.collecttionStore. It is paired with
 * CancelCollectionStorePresenter, which removes the entry by the same kind of id.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 收藏
 */
public class CollectionStorePresenter extends BasePersenter{
    public CollectionStorePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer. A missing argument or a String id throws at runtime before
        // the request exists.
        return NetWorkHttp.instance().create(Apiservice.class).collecttionStore((Integer)params[0]);
    }
}

/*
 * Collects a shop by passing a single String argument to Apiservice.shopCollection, as the
 * observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 商铺收藏
 */
public class CollectionPresenter extends BasePersenter{
    public CollectionPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The first argument must be a String. An Integer shop id fails the cast, unlike in
        // CollectionStorePresenter, which expects an Integer.
        return NetWorkHttp.instance().create(Apiservice.class).shopCollection((String) params[0]);
    }
}

/*
 * Queries the collected goods list through Apiservice.queryCollecttionGoods, which takes no
 * arguments. The class keeps no state of its own.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 商品查询收藏
 */
public class CollectionGoodsPresenter extends BasePersenter {
    public CollectionGoodsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params is ignored entirely, so callers may pass nothing. Paging or filters cannot be set
        // through this presenter.
        return NetWorkHttp.instance().create(Apiservice.class).queryCollecttionGoods();
    }
}

/*
 * Supplies its base presenter with an Observable that fetches recommended products, using a query
 * map passed in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 猜你喜欢的商品
 */
public class LikeProductsPresenter extends BasePersenter {
    public LikeProductsPresenter(DataCall call) {
        super(call);
    }
    /**
     * Any Map passes this unchecked cast. A null params[0] reaches getLikeProducts unchanged.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getLikeProducts((Map<String, Object>)params[0]);
    }
}

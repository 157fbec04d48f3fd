/*
 * Supplies its base presenter with an Observable that fetches points-store products, using a query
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
 * 积分超市商品
 */
public class IntegralProductsPresenter extends BasePersenter {
    public IntegralProductsPresenter(DataCall call) {
        super(call);
    }
    /**
     * Any Map implementation passes the unchecked cast. Its values are not type-checked, so the
     * endpoint receives whatever the map holds.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getIntegralProducts((Map<String, Object>)params[0]);
    }
}

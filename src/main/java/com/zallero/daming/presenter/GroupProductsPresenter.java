/*
 * Supplies its base presenter with an Observable that fetches group-buy products, using a query
 * map passed in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 团购商品
 */
public class GroupProductsPresenter extends BasePersenter {
    public GroupProductsPresenter(DataCall call) {
        super(call);
    }
    /**
     * The unchecked cast needs an actual HashMap. Another Map type throws ClassCastException, and
     * value types are not checked at all.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).groupProductsList((HashMap<String, Object>)params[0]);
    }
}

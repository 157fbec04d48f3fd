/*
 * Supplies BasePersenter with the Observable from Apiservice.queryOrderDetails, keyed by an
 * Integer taken from the first argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderDetailsPresenter extends BasePersenter{
    public QueryOrderDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The second parameter is always the fixed string "items,items.product,items.product_sku".
        // args[0] must be an Integer, or the cast throws ClassCastException.
        return apiService.queryOrderDetails((Integer) args[0],"items,items.product,items.product_sku");
    }
}

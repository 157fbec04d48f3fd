/*
 * Supplies BasePersenter with the Observable from Apiservice.queryOrderList. observable is public
 * here, so it can also be called directly.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryOrderListPresenter extends BasePersenter{
    public QueryOrderListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // The fixed string "items.product,store" goes first, followed by args[0] and then args[1],
        // both cast to Integer.
        return apiService.queryOrderList("items.product,store",(Integer)args[0],(Integer)args[1]);
    }
}

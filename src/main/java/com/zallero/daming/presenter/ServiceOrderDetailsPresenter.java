/*
 * Loads one service order's details: the order id comes from objects[0] as an Integer, and the
 * related items with their serve and serve_sku data are always requested alongside it.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceOrderDetailsPresenter extends BasePersenter {
    public ServiceOrderDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Integer id = (Integer) objects[0];
        String include = "items.serve,items.serve_sku";
        return NetWorkHttp.instance().create(Apiservice.class).serviceOrderDetails(id,include);
    }
}

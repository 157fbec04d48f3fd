/*
 * Passes the first argument as a raw Map to Apiservice.getProducts and returns its Observable,
 * without checking keys or value types.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class ProductsPresenter extends BasePersenter {
    public ProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... object)  {

        Apiservice api= NetWorkHttp.instance().create(Apiservice.class);
        // This raw cast accepts any Map implementation, unlike the HashMap casts in the other
        // map-based presenters.
        return api.getProducts((Map)object[0]);
    }
}

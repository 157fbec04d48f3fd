/*
 * Lists a store's products from a String map in objects[0] handed to getStoreProducts; observable
 * is public here, so the request Observable can also be obtained directly.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class StoreProductsPresenter extends BasePersenter {
    public StoreProductsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        // The cast is to the Map interface, so any Map implementation passes.
        Map<String, String> productsParams = (Map<String, String>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).getStoreProducts(productsParams);
    }
}

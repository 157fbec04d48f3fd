/*
 * Updates one shopping-cart entry: objects[0] is the Integer cart id and objects[1] is a HashMap
 * of String fields, passed in that order to updataShopCarList.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class UpdataShopCartPresenter extends BasePersenter {
    public UpdataShopCartPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Integer card_id = (Integer) objects[0];
        // The cart id and the map must not be swapped, since the cast would then throw
        // ClassCastException.
        HashMap<String, String> updataCartParamsParams = (HashMap<String, String>) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).updataShopCarList(card_id,updataCartParamsParams);
    }
}

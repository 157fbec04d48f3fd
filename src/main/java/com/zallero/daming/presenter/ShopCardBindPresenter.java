/*
 * Binds a shop card by passing the caller's String map in objects[0] straight to bindCard; this
 * presenter adds no fields and checks none.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShopCardBindPresenter extends BasePersenter {
    public ShopCardBindPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The cast is to HashMap, so another Map type such as a TreeMap fails here with
        // ClassCastException.
        HashMap<String, String> bingParams = (HashMap<String, String>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).bindCard(bingParams);
    }
}

/*
 * Queries a shop card's details with a String map of parameters from objects[0], passed unchanged
 * to queryShopCardDetails with no fields added here.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.Map;

public class ShopCardDetailsPresenter extends BasePersenter {
    public ShopCardDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // The cast is to the Map interface, so any Map implementation is accepted.
        Map<String, String> cardDetailsParams = (Map<String, String>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).queryShopCardDetails(cardDetailsParams);
    }
}

/*
 * Supplies its base presenter with an Observable that places a group-buy order. The order object
 * passed first is sent as a JSON body to groupShopOrder.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 团购下单
 */
public class GroupPlaceOrderPresenter extends BasePersenter {
    public GroupPlaceOrderPresenter(DataCall call) {
        super(call);
    }

    /**
     * The order is serialized with a new Gson and sent as UTF-8 JSON. Only params[0] is used, and
     * its fields become the JSON keys.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.groupShopOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }
}

package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShopDetailsPresenter extends BasePersenter {
    public ShopDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // storeId and opCode are both Strings, in that order; swapping them still casts fine but
        // sends the wrong values.
        String storeId = (String) objects[0];
        String opCode = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).shopDetails(storeId,opCode);
    }
}

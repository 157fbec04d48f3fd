package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class StoreProductsClassPresenter extends BasePersenter {
    public StoreProductsClassPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // storeId and opCode are both Strings, in that order; numbers must be passed as text
        // or the cast fails.
        String storeId = (String) objects[0];
        String opCode = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getStoreClass(storeId,opCode);
    }
}

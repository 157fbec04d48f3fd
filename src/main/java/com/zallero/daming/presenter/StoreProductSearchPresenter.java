package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class StoreProductSearchPresenter extends BasePersenter {
    public StoreProductSearchPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Integer storeId = (Integer) objects[0];
        // Product name and op code are Strings, not Integers; passing Integers throws
        // ClassCastException. The store id stays an Integer.
        String productName = (String) objects[1];
        String opCode = (String) objects[2];
        return NetWorkHttp.instance().create(Apiservice.class).searchStoreProduct(storeId,productName,opCode);
    }
}

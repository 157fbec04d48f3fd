/*
 * Fetches shop specs with no parameters; any arguments given to observable are ignored, so every
 * call makes the same getShopspecs request.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ShopUnifiedSpecsPresenter extends BasePersenter {
    public ShopUnifiedSpecsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return NetWorkHttp.instance().create(Apiservice.class).getShopspecs();
    }
}

/*
 * Deletes shopping cart entries in one request by passing a primitive int array to
 * Apiservice.deleteShopCarList.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 删除购物车商品
 */
public class DeleteShopCartPresenter extends BasePersenter{
    public DeleteShopCartPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The cast needs an int[] exactly. An Integer[] or a List fails, so callers must pass, for
        // example, new int[]{3, 8} as a single argument.
        return NetWorkHttp.instance().create(Apiservice.class).deleteShopCarList((int[]) params[0]);
    }
}

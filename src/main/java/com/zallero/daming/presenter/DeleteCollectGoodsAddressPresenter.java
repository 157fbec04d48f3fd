/*
 * Deletes a collect-goods address by passing one String argument to Apiservice.deleteAddress, as
 * the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//删除地址
public class DeleteCollectGoodsAddressPresenter extends BasePersenter {
    public DeleteCollectGoodsAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a String. A missing argument throws ArrayIndexOutOfBoundsException,
        // and a wrong type throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).deleteAddress((String) params[0]);
    }
}

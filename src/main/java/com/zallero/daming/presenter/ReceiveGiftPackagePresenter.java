/*
 * Returns the Observable from Apiservice.receiveGiftPackage, passing the first argument cast to
 * Integer.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ReceiveGiftPackagePresenter extends BasePersenter {
    public ReceiveGiftPackagePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A missing argument throws ArrayIndexOutOfBoundsException and a non-Integer one throws
        // ClassCastException, both before receiveGiftPackage is called.
        return apiService.receiveGiftPackage((Integer) args[0]);
    }
}

/*
 * Requests a token update through the parameterless updateToken call; arguments to observable are
 * ignored, so every request is identical.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class UpdateTokenPresenter extends BasePersenter {
    public UpdateTokenPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return NetWorkHttp.instance().create(Apiservice.class).updateToken();
    }
}

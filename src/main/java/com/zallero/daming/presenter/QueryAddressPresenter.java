/*
 * Returns the Observable of Apiservice.queryAddress without sending any parameters. Any arguments
 * given to observable are ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class QueryAddressPresenter extends BasePersenter {
    public QueryAddressPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... objects) {
        Apiservice api= NetWorkHttp.instance().create(Apiservice.class);
        // Nothing is read from objects, so calling observable() with no arguments works here.
        return api.queryAddress();
    }
}

/*
 * Returns the Observable of Apiservice.getPersonalCore without sending any request data. Any
 * arguments passed to observable are ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class PersonalCenterPresenter extends BasePersenter {
    public PersonalCenterPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // A new Apiservice is obtained from NetWorkHttp.instance() each time observable runs; it
        // is not kept in a field.
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        return apiService.getPersonalCore();
    }
}

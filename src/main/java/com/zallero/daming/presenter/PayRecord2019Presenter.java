/*
 * Fetches a record list by passing the String in the first argument straight to
 * Apiservice.get2019PayRecordList and returning its Observable.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class PayRecord2019Presenter extends BasePersenter {
    public PayRecord2019Presenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A non-String first argument throws ClassCastException here, while null passes the cast
        // unchanged.
        String phone=(String) objects[0];
        return apiService.get2019PayRecordList(phone);
    }
}

/*
 * Builds the balanceArrayPay call for the base presenter from an ArrayList and a String, in that
 * order.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BalanceArrayPayPresenter extends BasePersenter {
    public BalanceArrayPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // The list must come first and the String second; swapped or missing arguments fail the
        // casts or the array access.
        return apiservice.balanceArrayPay((ArrayList) args[0], (String) args[1]);
    }
}

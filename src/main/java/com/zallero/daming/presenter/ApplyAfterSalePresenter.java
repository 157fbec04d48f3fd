/*
 * Builds the applyIdAfterSale call for the base presenter from a single Integer argument.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ApplyAfterSalePresenter extends BasePersenter {
    public ApplyAfterSalePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... args) {
        Apiservice apiservice = NetWorkHttp.instance().create(Apiservice.class);
        // Only args[0] is read, and it must be an Integer or the cast throws.
        return apiservice.applyIdAfterSale((Integer) args[0]);
    }
}

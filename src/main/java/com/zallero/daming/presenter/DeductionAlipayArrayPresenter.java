/*
 * Starts a deduction payment by passing one String argument to Apiservice.deductionAlipayArray, as
 * the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//扣款支付宝支付
public class DeductionAlipayArrayPresenter extends BasePersenter {
    public DeductionAlipayArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be a String. A numeric value fails the cast, so callers have to convert
        // ids to text first.
        return NetWorkHttp.instance().create(Apiservice.class).deductionAlipayArray((String) params[0]);
    }
}

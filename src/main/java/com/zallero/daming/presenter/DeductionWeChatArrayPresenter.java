/*
 * Starts a deduction payment by passing one String argument to Apiservice.deductionWecahtPay, as
 * the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 扣款微信支付
 */
public class DeductionWeChatArrayPresenter extends BasePersenter{
    public DeductionWeChatArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Only params[0] is read, and it must be a String. An Integer there throws
        // ClassCastException before any request is made.
        return NetWorkHttp.instance().create(Apiservice.class).deductionWecahtPay((String)params[0]);
    }
}

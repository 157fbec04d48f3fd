/*
 * Verifies a scanned QR code by passing the String in objects[0] to verifyQRCode, without trimming
 * or checking it.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class VerifyQRcodePresenter extends BasePersenter {
    public VerifyQRcodePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // A code that is not a String, such as a number, throws ClassCastException here.
        String code = (String) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).verifyQRCode(code);
    }
}

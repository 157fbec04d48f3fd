/*
 * Requests a verification code by serializing objects[0] with Gson and posting the JSON to
 * verificationCode as a UTF-8 application/json body.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerificationCodePresenter extends BasePersenter {
    public VerificationCodePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object verficationCodeParams = objects[0];
        Gson gson = new Gson();
        // The object's contents become the body, and with default Gson settings null fields are
        // left out, so the request carries only the fields that were set.
        String requ = gson.toJson(verficationCodeParams);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).verificationCode(requestBody);
    }
}

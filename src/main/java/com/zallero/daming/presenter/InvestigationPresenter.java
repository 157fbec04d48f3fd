/*
 * Supplies its base presenter with an Observable that posts a survey-list query. The first
 * argument is serialized to a JSON request body with Gson.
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

/**
 * 问卷调查 通用
 */
public class InvestigationPresenter extends BasePersenter {
    public InvestigationPresenter(DataCall call) {
        super(call);
    }

    /**
     * Gson turns params[0] into JSON text, which is sent with a UTF-8 JSON media type. Further
     * params are ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.getInvestigationList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

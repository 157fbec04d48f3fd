/*
 * Supplies its base presenter with an Observable that posts a JSON query to getPropertyFamily.
 * Which data comes back depends on the fields of the object passed first.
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
 * 通用的获取物业和家族 的数据
 */
public class FamilyNewsPresenter extends BasePersenter {
    public FamilyNewsPresenter(DataCall call) {
        super(call);
    }

    /**
     * params[0] is serialized by a fresh Gson. A null argument still sends the body null rather
     * than failing here.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.getPropertyFamily(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

/*
 * Supplies its base presenter with an Observable that fetches the activities the user joined,
 * posting the first argument as a JSON body.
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
 * 获取我参加的活动
 */
public class MyMovePresenter extends BasePersenter {
    public MyMovePresenter(DataCall call) {
        super(call);
    }

    /**
     * The body is Gson's JSON for params[0], typed as UTF-8 JSON. Further params are ignored.
     */
    @Override
    protected Observable observable(Object... params) {
        Apiservice service = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params[0]);
        return service.getMyActivityList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
    }

}

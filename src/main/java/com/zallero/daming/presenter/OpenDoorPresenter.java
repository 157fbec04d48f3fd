/*
 * Turns the first call argument into a JSON request body and sends it through Apiservice.openDoor,
 * returning that call's Observable to the presenter built with the given DataCall.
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

public class OpenDoorPresenter extends BasePersenter{
    public OpenDoorPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson=new Gson();
        // Only objects[0] is read, so extra arguments are ignored. A null argument becomes the
        // text null, and an empty argument list throws ArrayIndexOutOfBoundsException.
        String json=gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        return apiService.openDoor(body);
    }
}

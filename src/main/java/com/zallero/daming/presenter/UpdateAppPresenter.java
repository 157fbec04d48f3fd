/*
 * Checks for an app update by serializing the caller's request object in objects[0] with Gson and
 * posting it to getUpdate as a UTF-8 JSON body.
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

public class UpdateAppPresenter extends BasePersenter {
    public UpdateAppPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Only objects[0] is read, and extra arguments are ignored; an empty argument list throws
        // ArrayIndexOutOfBoundsException before serialization.
        Object updateParam = objects[0];
        Gson gson = new Gson();
        String requ = gson.toJson(updateParam);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).getUpdate(requestBody);
    }
}

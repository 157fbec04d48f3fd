/*
 * Fetches the complaint log list by sending params[0] as a JSON body. The object is serialized
 * with Gson and wrapped in a UTF-8 JSON RequestBody for Apiservice.getComlaintLogList.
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
 *投诉日志
 */
public class ComplaintLogPresenter extends BasePersenter{
    public ComplaintLogPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        // A default Gson is built per call. Its output depends on the field names of the object
        // passed in, so renaming fields changes the request.
        Gson gson=new Gson();
        // With no cast, any type passes through. For example, a map holding key "page" with value
        // 1 serializes to {"page":1}.
        String json=gson.toJson(params[0]);
        // The body is typed application/json with charset utf-8, which decides the byte encoding
        // OkHttp uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiservice.getComlaintLogList(requestBody);
    }
}

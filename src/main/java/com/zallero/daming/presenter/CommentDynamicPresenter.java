/*
 * Posts a comment on a dynamic item as JSON. params[0] is serialized with Gson and sent in a UTF-8
 * JSON RequestBody to Apiservice.commentDynamic.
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

//评论动态
public class CommentDynamicPresenter extends BasePersenter {
    public CommentDynamicPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        // A fresh default Gson is created on each call, so null fields in the object are left out
        // of the JSON sent.
        Gson gson=new Gson();
        // Any object type is accepted here without a cast. A null argument gives the JSON text
        // null, rather than an exception.
        String json=gson.toJson(params[0]);
        // OkHttp encodes the string using the charset named in the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiservice.commentDynamic(requestBody);
    }
}

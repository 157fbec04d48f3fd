/*
 * Posts a JSON body to the getBaseUrl endpoint. The first parameter is serialized with Gson and
 * wrapped in an OkHttp RequestBody typed as UTF-8 JSON.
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

//baseUrl
public class BaseUrlPresenter extends BasePersenter{
    public BaseUrlPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        Apiservice apiservice=NetWorkHttp.instance().create(Apiservice.class);
        // A new Gson instance is built on each call, using default settings, so null fields are
        // left out of the JSON.
        Gson gson=new Gson();
        // The object is turned into JSON text. For example, a map holding key "type" with value 1
        // gives {"type":1}, and a null argument gives the text null.
        String json=gson.toJson(params[0]);
        // The charset in the media type tells OkHttp to encode the string as UTF-8 bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiservice.getBaseUrl(requestBody);


    }
}

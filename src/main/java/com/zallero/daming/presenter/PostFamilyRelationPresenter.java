/*
 * Serializes the first argument into a UTF-8 JSON body and passes it to Apiservice.addFamily,
 * returning that Observable. The class does nothing beyond building this request.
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

public class PostFamilyRelationPresenter extends BasePersenter{
    public PostFamilyRelationPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        Gson gson = new Gson();
        // Gson reads fields by reflection, so renaming a field on the argument's class changes the
        // JSON key that is sent, unless the field is annotated with a fixed name.
        String json = gson.toJson(objects[0]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                ,json);
        return apiService.addFamily(body);
    }
}

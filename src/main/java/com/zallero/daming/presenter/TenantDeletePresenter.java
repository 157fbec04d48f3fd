/*
 * Removes a tenant by posting objects[0] to removeTenant as a UTF-8 JSON body serialized by Gson;
 * the caller's object alone sets the shape of the payload.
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

public class TenantDeletePresenter extends BasePersenter {
    public TenantDeletePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object tenantParam = objects[0];
        Gson gson = new Gson();
        // A null objects[0] serializes to the text null and is still sent; nothing here checks for
        // it.
        String requ = gson.toJson(tenantParam);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).removeTenant(requestBody);
    }
}

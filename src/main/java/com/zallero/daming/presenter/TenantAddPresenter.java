/*
 * Adds a tenant by serializing objects[0] with Gson into a JSON string and posting it to addTenant
 * as a UTF-8 application/json request body.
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

public class TenantAddPresenter extends BasePersenter {
    public TenantAddPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Object tenantParam = objects[0];
        Gson gson = new Gson();
        // A Map or a plain bean both work here; for a bean, Gson reads the fields by reflection
        // and drops null ones by default.
        String requ = gson.toJson(tenantParam);
        MediaType json = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(json, requ);
        return NetWorkHttp.instance().create(Apiservice.class).addTenant(requestBody);
    }
}

/*
 * Requests token deletion through Apiservice.deleteToken, which takes no arguments, as the
 * observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//删除Token
public class DeleteTokenPresenter extends BasePersenter {
    public DeleteTokenPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params is unused, so the request is identical on every call and needs no arguments from
        // the caller.
        return NetWorkHttp.instance().create(Apiservice.class).deleteToken();
    }
}

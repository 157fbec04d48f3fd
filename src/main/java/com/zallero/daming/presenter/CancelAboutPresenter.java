/*
 * Sends the cancel-follow request for one Integer id through Apiservice.cancelAbout, as the
 * observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 取消关注
 */
public class CancelAboutPresenter extends BasePersenter{
    public CancelAboutPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer. An empty array or a wrong type throws at runtime, before
        // any request is built.
        return NetWorkHttp.instance().create(Apiservice.class).cancelAbout((Integer)params[0]);
    }
}

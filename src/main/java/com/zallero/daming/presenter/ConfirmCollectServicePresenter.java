/*
 * Confirms a pickup service for one Integer id through Apiservice.confirmCollectService. The
 * constructor only forwards its DataCall to the superclass.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 *确认取件服务
 */
public class ConfirmCollectServicePresenter extends BasePersenter{
    public ConfirmCollectServicePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // params[0] must be an Integer. No arguments, or a String such as "10", throws before the
        // request is built.
        return NetWorkHttp.instance().create(Apiservice.class).confirmCollectService((Integer) params[0]);
    }
}

package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 微信支付: the server's signed WeChat payment fields for one order, as a JSON string
 */
public class WeChatPayPresenter extends BasePersenter {
    public WeChatPayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // The single argument is the order id as an Integer.
        return NetWorkHttp.instance().create(Apiservice.class).wecahtPay((Integer) params[0]);
    }
}

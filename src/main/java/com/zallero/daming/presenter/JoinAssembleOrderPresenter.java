/*
 * Supplies its base presenter with an Observable that joins a group order, using a parameter map
 * passed in params[0].
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 参加拼团订单
 */
public class JoinAssembleOrderPresenter extends BasePersenter {
    public JoinAssembleOrderPresenter(DataCall call) {
        super(call);
    }
    /**
     * params[0] must be a real HashMap. A different Map implementation throws ClassCastException
     * even though it holds the same entries.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).joinAssembleOrder((HashMap<String, Object>)params[0]);
    }
}

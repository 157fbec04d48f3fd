/*
 * Loads a shop's comment list from a HashMap of String parameters in objects[0], forwarded as is
 * to getShopComment.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShopCommentListPresenter extends BasePersenter {
    public ShopCommentListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Only a HashMap passes this cast; other Map types throw ClassCastException before any
        // request is built.
        HashMap<String, String> params = (HashMap<String, String>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).getShopComment(params);
    }
}

/*
 * Passes a String and a string map, in that order, to Apiservice.getProductComment and returns its
 * Observable. No JSON body is built.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class ProductCommentListPresenter extends BasePersenter {
    public ProductCommentListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Callers must pass exactly a String and then a HashMap. Fewer than two arguments throws
        // ArrayIndexOutOfBoundsException before any request is made.
        return apiService.getProductComment((String) objects[0],(HashMap<String,String>)objects[1]);
    }
}

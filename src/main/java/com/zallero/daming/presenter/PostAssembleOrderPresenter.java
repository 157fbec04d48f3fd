/*
 * Passes a string-to-string map from the first argument to Apiservice.postAssembleOrder and
 * returns its Observable. The map is not converted to JSON here.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class PostAssembleOrderPresenter extends BasePersenter {
    public PostAssembleOrderPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // A TreeMap or any other map that is not a HashMap fails this cast. The key and value
        // types are not checked.
        return apiService.postAssembleOrder((HashMap<String,String>)objects[0]);
    }
}

/*
 * Passes a list of strings from the first argument directly to Apiservice.pointsArrayPay and
 * returns its Observable. No JSON conversion happens here.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class PointsArrayPresenter extends BasePersenter {
    public PointsArrayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        Apiservice apiService = NetWorkHttp.instance().create(Apiservice.class);
        // Only the ArrayList type is checked at run time; the element type is not checked by this
        // cast.
        return apiService.pointsArrayPay((ArrayList<String>)objects[0]);
    }
}

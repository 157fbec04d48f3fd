/*
 * Fetches the city list through Apiservice.getCity with no arguments, as the observable hook of
 * BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//城市列表
public class CityPresenter extends BasePersenter{
    public CityPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Nothing from params is used, so any number of arguments, including none, gives the same
        // request.
        return NetWorkHttp.instance().create(Apiservice.class).getCity();
    }
}

package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceRightDetailsPresenter extends BasePersenter {
    public ServiceRightDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Argument order is service id (Integer) then include (String); swapping them fails with
        // ClassCastException before any request.
        Integer serviceId = (Integer) objects[0];
        String include = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getServiceRightDetails(serviceId,include);
    }
}

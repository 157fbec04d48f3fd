package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceListPresenter extends BasePersenter {
    public ServiceListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Expects objects[0] as the include String and objects[1] as an Integer type; any other
        // type throws ClassCastException.
        String include = (String) objects[0];
        Integer type_of = (Integer) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getServiceList(include,type_of);
    }
}

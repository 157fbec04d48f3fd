package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ServiceRightPresenter extends BasePersenter {
    public ServiceRightPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Expects three arguments in order: storeId and cateId as Integers, then communityId as a
        // String. Fewer throw ArrayIndexOutOfBoundsException.
        Integer storeId = (Integer) objects[0];
        Integer cateId = (Integer) objects[1];
        String communityId = (String) objects[2];
        return NetWorkHttp.instance().create(Apiservice.class).getServiceRight(storeId,cateId,communityId);
    }
}

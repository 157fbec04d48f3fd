/*
 * Loads the list of collected stores through Apiservice.queryCollecttionStore with no arguments.
 * Any params handed in are ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//收藏列表
public class CollectionStoreListPresenter extends BasePersenter {
    public CollectionStoreListPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Because no params are read, calling with an empty argument list is valid and always
        // builds the same request.
        return NetWorkHttp.instance().create(Apiservice.class).queryCollecttionStore();
    }
}

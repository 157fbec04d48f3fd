/*
 * Requests details for the String in the first argument. It always passes a fixed comma-separated
 * string as the second parameter of Apiservice.queryDetails.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class ProductsDetailsPresenter extends BasePersenter {

    public ProductsDetailsPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    public Observable observable(Object... object) {
        Apiservice api= NetWorkHttp.instance().create(Apiservice.class);

        // The second string is a constant, so every call sends the same five comma-separated
        // names, whatever the first argument is.
        return api.queryDetails((String) object[0],"skus,store,crowd,advance,group");
    }
}

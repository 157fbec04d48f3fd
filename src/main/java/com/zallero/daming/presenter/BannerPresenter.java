/*
 * Requests banner data with one Integer argument through Apiservice.getBanner, as the observable
 * hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

//Banner
public class BannerPresenter extends BasePersenter{
    public BannerPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... params) {
        // Only params[0] is read, and any extra arguments are ignored. A missing or non-Integer
        // first argument throws at runtime.
        return NetWorkHttp.instance().create(Apiservice.class).getBanner((Integer)params[0]);
    }
}

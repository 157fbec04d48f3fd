/*
 * Fetches the user's grade through userGrade, which takes no parameters; anything passed to
 * observable is ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

public class UserGradePresenter extends BasePersenter {
    public UserGradePresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        return NetWorkHttp.instance().create(Apiservice.class).userGrade();
    }
}

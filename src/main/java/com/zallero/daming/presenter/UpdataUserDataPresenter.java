/*
 * Updates user profile data from a HashMap of mixed-type values in objects[0], forwarded unchanged
 * to updataUserData.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class UpdataUserDataPresenter extends BasePersenter {
    public UpdataUserDataPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Object values let numbers and strings sit in one map; a TreeMap or any other non-HashMap
        // fails this cast.
        HashMap<String, Object> upDataParams = (HashMap<String, Object>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).updataUserData(upDataParams);
    }
}

/*
 * Submits a scan-code payment from a HashMap of parameters in objects[0], sent unchanged to
 * sweepCodePay.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

import java.util.HashMap;

public class SweepCodePayPresenter extends BasePersenter {
    public SweepCodePayPresenter(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... objects) {
        // Values are Objects, so numbers and strings can be mixed; only the HashMap type itself is
        // checked here.
        HashMap<String, Object> payParams = (HashMap<String, Object>) objects[0];
        return NetWorkHttp.instance().create(Apiservice.class).sweepCodePay(payParams);
    }
}

/*
 * Supplies its base presenter with an Observable that requests the dry-cleaning list through an
 * Apiservice created from NetWorkHttp.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 干洗列表
 */
public class DryCleaningListPresenter extends BasePersenter {
    public DryCleaningListPresenter(DataCall call) {
        super(call);
    }

    /**
     * params[0] must be an Integer, or the cast throws ClassCastException before any request is
     * built.
     */
    @Override
    protected Observable observable(Object... params) {
        return NetWorkHttp.instance().create(Apiservice.class).getDryCleaningList((Integer)params[0]);
    }
}

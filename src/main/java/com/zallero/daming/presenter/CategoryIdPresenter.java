/*
 * Queries goods under one category by passing an Integer category id to Apiservice.getcategoryId,
 * as the observable hook of BasePersenter.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 按ID查询商品分类
 */
public class CategoryIdPresenter extends BasePersenter {
    public CategoryIdPresenter(DataCall dataCall) {
        super(dataCall);
    }
    @Override
    protected Observable observable(Object... params) {
        // The id comes from params[0]. An empty array throws ArrayIndexOutOfBoundsException, and a
        // wrong type throws ClassCastException.
        return NetWorkHttp.instance().create(Apiservice.class).getcategoryId((Integer) params[0]);
    }
}

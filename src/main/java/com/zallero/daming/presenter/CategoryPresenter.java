/*
 * Loads the goods category list through Apiservice.getCategory, which takes no arguments. Any
 * params passed in are ignored.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.base.BasePersenter;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;

import io.reactivex.Observable;

/**
 * 商品分类
 */
public class CategoryPresenter extends BasePersenter {
    public CategoryPresenter(DataCall dataCall) {
        super(dataCall);
    }
    @Override
    protected Observable observable(Object... params) {
        // Because params are never read, calling with no arguments is valid here, unlike in the
        // presenters that read params[0].
        return NetWorkHttp.instance().create(Apiservice.class).getCategory();
    }
}

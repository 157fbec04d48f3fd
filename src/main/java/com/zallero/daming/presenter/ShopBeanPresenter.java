/*
 * Requests shop data by site code and op code and hands the resulting ShopBean to a
 * DataProductsCall on the Android main thread. reqeust builds the call through observable, unwraps
 * it with ResponseTransformer.handleResult and runs it on the io scheduler. A running flag allows
 * one request at a time, and unBind detaches the listener without stopping a call already under
 * way.
 */
package com.zallero.daming.presenter;

import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.core.DataProductsCall;
import com.zallero.daming.http.Apiservice;
import com.zallero.daming.http.NetWorkHttp;
import com.zallero.daming.util.ExceptionHandle;
import com.zallero.daming.util.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShopBeanPresenter {
    private DataProductsCall dataCall;
    /**
     * True from the start of reqeust until the success or error consumer runs; isRunning reports
     * it.
     */
    private boolean running;

    public ShopBeanPresenter(DataProductsCall dataCall) {
        this.dataCall = dataCall;
    }

    public Observable observable(Object... objects) {
        String siteCode = (String) objects[0];
        String opCode = (String) objects[1];
        return NetWorkHttp.instance().create(Apiservice.class).getShopBean(siteCode,opCode);
    }

    public void reqeust(Object... objects) {
        // While one call is in flight, a second call returns here and its arguments are dropped
        // rather than queued.
        if (running) {
            return;
        }
        running = true;
        Observable observable = observable(objects);
        observable
                .compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable upstream) {
                        return upstream
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<ShopBean>() {
                    @Override
                    public void accept(ShopBean dataBean) throws Exception {
                        // Cleared before the callback, so a listener can start the next request
                        // from inside onSuccess.
                        running = false;
                        if (dataCall != null) {
                            dataCall.onSuccess(dataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        running = false;
                        if (dataCall != null) {
                            dataCall.onError(ExceptionHandle.handleException(throwable));
                        }
                    }
                });
    }

    public boolean isRunning() {
        return running;
    }

    public void unBind() {
        // A pending request still finishes and clears running, but its result is no longer
        // delivered.
        dataCall = null;
    }
}

/*
 * Adapts an RxJava Observer to a DataCall. Each onNext item goes straight to onSuccess, and any
 * error is first passed through ExceptionHandle.handleException before reaching onError.
 * onSubscribe and onComplete do nothing.
 */
package com.zallero.daming.core;

import com.zallero.daming.util.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RetRofitSubscriber<T> implements Observer<T> {
    private DataCall dataCall;

    protected RetRofitSubscriber(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        dataCall.onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onNext(T o) {
        dataCall.onSuccess(o);
    }

    @Override
    public void onComplete() {

    }
}

/*
 * Observer base that forwards the subscription and each item to two abstract hooks; errors and
 * completion are dropped.
 */
package com.zallero.daming.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxbusObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onRxSubscribe(d);
    }

    @Override
    public void onNext(T o) {
        onRxNext(o);
    }

    /**
     * An error ends the stream with no callback.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public abstract void onRxNext(T value);

    public abstract void onRxSubscribe(Disposable d);
}

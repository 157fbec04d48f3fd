/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObserverable
 * returns that stream filtered to one class.
 */
package com.zallero.daming.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 功能描述：rxJava实现事件总线
 */
public class RxBus {
    private volatile static RxBus defaultInstance;
    //主题
    private Subject bus;

    /**
     * The serialized subject lets post run from several threads without overlapping onNext calls.
     */
    private RxBus() {
        //PublishSubject只会把在订阅发生的时间点之后来自原始Observable的数据发射给观察者
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        RxBus instance = defaultInstance;
        if (instance == null) {
            synchronized (RxBus.class) {
                instance = defaultInstance;
                // The second check, done under the lock, stops two threads that both saw null from
                // creating two buses.
                if (defaultInstance == null) {
                    instance = new RxBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }


    //发送事件
    public void post(Object type) {
        bus.onNext(type);
    }

    //根据事件类型过滤出对应的事件流
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType keeps only instances of eventType, subclasses included.
        return bus.ofType(eventType);
    }
}

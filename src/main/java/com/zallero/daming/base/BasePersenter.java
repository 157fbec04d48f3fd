/*
 * Base presenter that runs one request at a time. A subclass builds the Observable in observable,
 * and reqeust or reqeustNew pass it through ResponseTransformer.handleResult. They subscribe on
 * the io scheduler and deliver on the main thread. The running flag makes any call made while a
 * request is pending return at once, and the flag is cleared when that request ends. Results go to
 * the DataCall given at construction, which unBind sets to null.
 */
package com.zallero.daming.base;

import android.util.Log;

import com.zallero.daming.bean.Result;
import com.zallero.daming.core.DataCall;
import com.zallero.daming.core.RetRofitSubscriber;
import com.zallero.daming.util.ExceptionHandle;
import com.zallero.daming.util.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/*
 *
 *
 *  presenter可以理解成MVP模式中的P
 *
 *  1. 提供请求的数据结果
 *  2. 通过回调接口把数据结果返回给页面即可 ， 不管是成功还是失败。
 *
 *
 */
public abstract class BasePersenter {

    /**
     * Set when a request starts and cleared on success or error. Both request methods share this
     * flag, so a pending request from one blocks the other.
     */
    private boolean running; //是否运行中

    private DataCall dataCall; //数据回调

    public BasePersenter(DataCall dataCall) {
        this.dataCall = dataCall;
    }


    public void reqeust(Object... objects) {
        // Ignored, not queued: a second call while a request is pending is dropped along with its
        // arguments.
        if (running) return;

        running = true;
        observable(objects).compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable observable) {
                        return observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        running = false;
                        if (dataCall != null) {
                            dataCall.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        running = false;
                        Log.d("presenter", "onError:" + e.getMessage());
                        if (dataCall != null) {
                            // Errors pass through ExceptionHandle before reaching the callback.
                            // Both callbacks check dataCall, so a request that finishes after
                            // unBind delivers nothing.
                            dataCall.onError(ExceptionHandle.handleException(e));
                        }
                    }
                });
    }


    //结果交给RetRofitSubscriber处理
    public void reqeustNew(Object... objects) {
        if (running) return;

        running = true;
        observable(objects).compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable observable) {
                        return observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        running = false;
                    }
                })
                .subscribe(new RetRofitSubscriber(dataCall) {
                });
    }


    public boolean isRunning() {
        return running;
    }

    //子类会重写这个方法
    protected abstract Observable observable(Object... objects);

    /**
     * A pending request keeps running after this call, but reqeust then delivers nothing to the
     * page.
     */
    public void unBind(){
        dataCall=null;
    }

}

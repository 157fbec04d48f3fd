package com.zallero.daming.core;

/**
 * 定义数据请求后的回调 (Data Response)
 */
public interface DataCall<T> {
    /**
     * 请求成功
     *
     * @param res
     */
    void onSuccess(T res);

    /**
     * 请求失败
     *
     * @param throwable
     */
    void onError(Throwable throwable);
}

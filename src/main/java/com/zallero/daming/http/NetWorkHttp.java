/*
 * Builds one shared Retrofit lazily on the first call and returns that same instance afterwards.
 * The method is synchronized so concurrent first calls build it only once.
 */
package com.zallero.daming.http;

import com.zallero.daming.util.HeaderUtils;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求: 各接口的 Domain-Name 头由 RetrofitUrlManager 换成 App 里登记的地址
 */
public class NetWorkHttp {
    private static Retrofit retrofit;

    public static synchronized Retrofit instance() {
        if (retrofit == null) {
            // RetrofitUrlManager wraps the builder so it can swap the host of each request.
            // HeaderUtils is added next, and connect and read time out after 15 seconds each.
            OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .addInterceptor(new HeaderUtils())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            // Responses pass through MyGsonConverterFactory, and calls are returned as RxJava 2
            // Observables for the presenters.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.APP_TEST_SHOP)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

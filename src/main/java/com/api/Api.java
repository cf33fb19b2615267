/*
 * Lazily builds, once per process, the Retrofit client used for server calls. It combines an
 * OkHttp client with 15 s connect, read and write timeouts, an interceptor that adds the login
 * token, Gson for JSON bodies and RxJava call adapters so ApiService methods can return
 * Observables. Callers reach it as Api.getInstance().service.
 */
package com.api;

import com.AppContext;
import com.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app. The base URL is Constants.BASE_URL unless the
 * system property "judanbao.api.url" names another (e.g. the stand-in server on 127.0.0.1); it is
 * read once, when the instance is built, so later changes of the property are not seen.
 */
public class Api {

    private static volatile Api instance;

    public final ApiService service;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                // Every request carries the logged-in user's token in the "token" header; none
                // is sent while logged out.
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, not when the client is built, so logging
                    // in or out takes effect on the next call without rebuilding Api.
                    String token = AppContext.getInstance().getUserInfo().access_token;
                    if (token != null && token.length() > 0) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("judanbao.api.url", Constants.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static Api getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // building one.
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }
}

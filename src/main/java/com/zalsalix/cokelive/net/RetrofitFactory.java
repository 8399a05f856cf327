/*
 * Builds the ApiService client: each createRequest reads the server address anew and adds a
 * trailing slash if needed. It then wires Gson decoding and RxJava2 call adapters onto one shared
 * OkHttp client, so every service made here shares its connection pool and its 15 s connect and 30
 * s read and write timeouts.
 */
package com.zalsalix.cokelive.net;

import com.zalsalix.cokelive.model.https.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /** The setting that names the app server's address (read on each createRequest). */
    public static final String API_URL_PROPERTY = "cokelive.api.url";
    public static final String DEFAULT_API_URL = "http://localhost:8080/";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static String getBaseUrl() {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static ApiService createRequest() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

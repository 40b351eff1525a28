/*
 * Builds one OkHttpClient that logs each exchange and adds auth, device, version, language and
 * app-name headers to every request. It then hands out Retrofit objects that share that client for
 * three base URLs. getInstance lazily creates the shared HttpInstance, and its constructor builds
 * the client. Each Retrofit getter builds a new Retrofit with a Gson converter and an RxJava2 call
 * adapter, so services made from it return Observables. getMap gives callers a fresh map for
 * request bodies.
 */
package com.lanlatra.yyoga.net.http;

import android.os.Build;

import com.valtemex.base.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.net.UrlUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpInstance {
    private static HttpInstance instance;
    private OkHttpClient client;

    /**
     * Synchronized so two threads racing on the first call still get one instance; the constructor
     * is public, though, and each direct new builds its own client.
     */
    public static synchronized HttpInstance getInstance() {
        if (instance == null) {
            instance = new HttpInstance();
        }
        return instance;
    }

    /**
     * Returns the client the constructor built, the same object on every call, so every Retrofit
     * made by one HttpInstance shares one connection pool and interceptor chain.
     */
    public OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        return null;
    }

    public HttpInstance() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> LogUtils.loge(message, "http========"));
        Interceptor interceptor = chain -> {
            //获取request
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // The token header is sent only when a token is stored, while the other headers go on
            // every request; each value is read again per request, so a token or language change
            // applies to the next call.
            if (PreUtils.getToken(MyApplication.getContext()) != null) {
                builder.addHeader("Authorization-token", PreUtils.getToken(MyApplication.getContext()));
            }
            builder.addHeader("deviceType", "Android");
            builder.addHeader("appVersion", Utils.getAppCodeOrName(MyApplication.getContext()));
            builder.addHeader("deviceModel", Build.BRAND + " " + Build.MODEL);
            builder.addHeader("Accept-Language", PreUtils.getLanguage(MyApplication.getContext()));
            builder.addHeader("appname", MyApplication.getContext().getString(R.string.app_name1));
            // -Dyoga.server=http://127.0.0.1:PORT sends every request there, whatever host the code names.
            String server = System.getProperty("yoga.server");
            if (server != null) {
                HttpUrl to = HttpUrl.get(server);
                builder.url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
            }
            //继续执行
            return chain.proceed(builder.build());
        };
        //设置拦截器显示Log级别
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added, so the logger sees each request before the header
        // interceptor adds its headers or rewrites the URL; logged requests therefore show the
        // original host and lack those headers.
        client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(interceptor)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit getRetrofit() {
        Gson gson = new GsonBuilder()
                .create();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .baseUrl("https://app.yogaapp.example/")
                .build();
    }

    public Retrofit getMapiRetrofit() {
        Gson gson = new GsonBuilder()
                .create();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .baseUrl("https://mapi.yogaapp.example/")
                .build();
    }

    public Retrofit getFitRetrofit() {

        Gson gson = new GsonBuilder()
                .create();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .baseUrl(UrlUtils.FIT_URL)
                .build();
    }

    public HashMap<String, Object> getMap() {
        return new HashMap<>();
    }
}

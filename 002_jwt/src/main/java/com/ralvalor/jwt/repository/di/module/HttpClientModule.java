/*
 * Dagger module that assembles the HTTP stack: an OkHttpClient with fixed timeouts and
 * interceptors, one Retrofit per registered base url sharing that client, a Gson, an RxCache
 * persisted under a subdirectory of the configured cache file, and an RxErrorHandler. Each
 * optional configuration hook runs on the same builder before it is built, and a null hook skips
 * that step. For Retrofit and OkHttp the hook runs after the module's own settings, so it can
 * change or add to them.
 */
package com.ralvalor.jwt.repository.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;
import com.ralvalor.jwt.repository.network.http.RequestInterceptor;

import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提供 Http 客户端、Retrofit（每个 BaseUrl 一个）、RxCache 和 RxErrorHandler
 */
@Module
public class HttpClientModule {
    /**
     * Seconds; used for both the connect and read timeouts.
     */
    private static final int TIME_OUT = 10;
    private final Application mApplication;

    public HttpClientModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * 每个 BaseUrl 建立一个 Retrofit，以 BaseUrl 的 key 保存
     */
    @Singleton
    @Provides
    SparseArray<Retrofit> provideRetrofit(@Nullable RetrofitConfiguration configuration, Retrofit.Builder builder,
                                          OkHttpClient client, SparseArray<HttpUrl> httpUrls) {
        // The shared builder gets the client and the RxJava2 and Gson factories once.
        // GsonConverterFactory.create() makes its own default Gson rather than using the one from
        // provideGson.
        builder.client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        if (configuration != null) {
            configuration.configRetrofit(mApplication, builder);
        }
        SparseArray<Retrofit> retrofits = new SparseArray<>();
        // The same builder is reused, and each baseUrl call replaces the previous url before
        // build. Every Retrofit therefore shares the client, factories and configuration and
        // differs only in base url; for example, keys 1 and 2 give two Retrofits stored under 1
        // and 2. An empty url array gives an empty result.
        for (int i = 0; i < httpUrls.size(); i++) {
            retrofits.put(httpUrls.keyAt(i), builder.baseUrl(httpUrls.valueAt(i)).build());
        }
        return retrofits;
    }

    /**
     * {@link GlobalHttpHandler} 的处理由 {@link RequestInterceptor} 完成，每次请求各一次
     */
    @Singleton
    @Provides
    OkHttpClient provideClient(@Nullable OkhttpConfiguration configuration, OkHttpClient.Builder builder,
                               Interceptor intercept, @Nullable List<Interceptor> interceptors,
                               @Nullable GlobalHttpHandler handler) {
        // The 10-second timeouts are set first, so the configuration hook, which runs last, can
        // replace them.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                // These are added in the order the config builder received them.
                builder.addInterceptor(interceptor);
            }
        }
        if (configuration != null) {
            configuration.configOkhttp(mApplication, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    Interceptor provideInterceptor(RequestInterceptor intercept) {
        // Binds the injected RequestInterceptor as the single Interceptor passed to provideClient.
        return intercept;
    }

    @Singleton
    @Provides
    Gson provideGson(@Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(mApplication, builder);
        }
        // Without a configuration this is a default Gson.
        return builder.create();
    }

    @Singleton
    @Provides
    File provideRxCacheDirectory(File cacheDir) {
        File cacheDirectory = new File(cacheDir, "RxCache");
        // The result of mkdirs() is not checked; it also returns false when the directory already
        // exists.
        cacheDirectory.mkdirs();
        return cacheDirectory;
    }

    @Singleton
    @Provides
    RxCache provideRxCache(@Nullable RxCacheConfiguration configuration, File cacheDirectory) {
        RxCache.Builder builder = new RxCache.Builder();
        if (configuration != null) {
            configuration.configRxCache(mApplication, builder);
        }
        // persistence() both sets the directory and builds the RxCache, so it has to come after
        // the configuration hook.
        return builder.persistence(cacheDirectory);
    }

    @Singleton
    @Provides
    RxErrorHandler provideRxErrorHandler(ResponseErrorListener listener) {
        // The listener comes from the config module, where it defaults to
        // ResponseErrorListener.EMPTY.
        return RxErrorHandler.builder()
                .with(mApplication)
                .responseErrorListener(listener)
                .build();
    }

    /**
     * Each of these four hooks is optional; when its binding is null, the matching provide method
     * skips it.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RxCacheConfiguration {
        void configRxCache(Context context, RxCache.Builder builder);
    }
}

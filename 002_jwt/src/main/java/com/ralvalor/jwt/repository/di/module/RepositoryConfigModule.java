/*
 * Collects every setting the repository layer takes from the app through a Builder, whose build()
 * copies the values into this module's final fields; each value is then offered to Dagger as a
 * singleton binding. Bindings marked @Nullable may be null when the app never set them, and their
 * consumers in HttpClientModule and RequestInterceptor skip that step. Several of the others start
 * with a default in the builder. Base urls are held in a SparseArray keyed by the int that
 * RepositoryManager later uses to pick a Retrofit.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.cache.LruCache;
import com.ralvalor.jwt.repository.network.http.BaseUrl;
import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;
import com.ralvalor.jwt.repository.network.http.RequestInterceptor;
import com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * 框架的外部配置：BaseUrl、缓存、Http 与 Socket 的全局处理、各个库的配置等，由 {@link Builder} 建立
 */
@Module
public class RepositoryConfigModule {
    private final SparseArray<HttpUrl> mApiUrls;
    private final GlobalHttpHandler mHandler;
    private final GlobalSocketHandler mSocketHandler;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;
    private final File mCacheFile;
    private final HttpClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final HttpClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private final HttpClientModule.GsonConfiguration mGsonConfiguration;
    private final HttpClientModule.RxCacheConfiguration mRxCacheConfiguration;
    private final DatabaseModule.RoomConfiguration mRoomConfiguration;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final Cache.Factory mCacheFactory;
    private final SocketRequestParams mSocketRequestParams;

    /**
     * The builder's url array and interceptor list are taken by reference, not copied, so builder
     * calls made after build() change what this module hands out.
     */
    private RepositoryConfigModule(Builder builder) {
        this.mApiUrls = builder.apiUrls;
        this.mHandler = builder.handler;
        this.mSocketHandler = builder.socketHandler;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mCacheFile = builder.cacheFile;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mRoomConfiguration = builder.roomConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mCacheFactory = builder.cacheFactory;
        this.mSocketRequestParams = builder.socketRequestParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    SparseArray<HttpUrl> provideBaseUrl() {
        // This is empty if baseUrl was never called; HttpClientModule then builds no Retrofit at
        // all.
        return mApiUrls;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalSocketHandler provideGlobalSocketHandler() {
        return mSocketHandler;
    }

    @Singleton
    @Provides
    @Nullable
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        // This defaults to ResponseErrorListener.EMPTY, so it is non-null unless the app
        // explicitly passes null.
        return mErrorListener;
    }

    @Singleton
    @Provides
    File provideCacheFile() {
        // The builder has no default for this value; the RxCache directory is created inside it.
        return mCacheFile;
    }

    @Singleton
    @Provides
    @Nullable
    HttpClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    HttpClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    HttpClientModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    HttpClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    @Singleton
    @Provides
    DatabaseModule.RoomConfiguration provideRoomConfiguration() {
        // RepositoryManager calls this configuration without a null check, so it must stay
        // non-null; the builder therefore starts it at EMPTY.
        return mRoomConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    RequestInterceptor.Level providePrintHttpLogLevel() {
        // A null level makes RequestInterceptor log nothing, because it only logs on REQUEST,
        // RESPONSE or ALL.
        return mPrintHttpLogLevel;
    }

    @Singleton
    @Provides
    Cache.Factory provideCacheFactory() {
        // The default factory ignores the CacheType and returns an LruCache of
        // Cache.Factory.DEFAULT_CACHE_SIZE for every type.
        return mCacheFactory;
    }

    @Singleton
    @Provides
    SocketRequestParams provideSocketConstructParams() {
        return mSocketRequestParams;
    }

    /**
     * Each setter returns this so calls can be chained. build() can be called more than once, and
     * the resulting modules share the same url array and interceptor list.
     */
    public static final class Builder {
        private final SparseArray<HttpUrl> apiUrls = new SparseArray<>();
        private GlobalHttpHandler handler;
        private GlobalSocketHandler socketHandler;
        private List<Interceptor> interceptors;
        private ResponseErrorListener responseErrorListener = ResponseErrorListener.EMPTY;
        private File cacheFile;
        private HttpClientModule.RetrofitConfiguration retrofitConfiguration;
        private HttpClientModule.OkhttpConfiguration okhttpConfiguration;
        private HttpClientModule.GsonConfiguration gsonConfiguration;
        private HttpClientModule.RxCacheConfiguration rxCacheConfiguration;
        private DatabaseModule.RoomConfiguration roomConfiguration = DatabaseModule.RoomConfiguration.EMPTY;
        /**
         * The default ALL logs the body of every request and every response.
         */
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;
        /**
         * Because the lambda ignores the type, the retrofit service, cache service, database and
         * extras caches all get the same size.
         */
        private Cache.Factory cacheFactory = type -> new LruCache<>(Cache.Factory.DEFAULT_CACHE_SIZE);
        // 未配置时 ip 和端口为空，交易返回连接失败
        private SocketRequestParams socketRequestParams = new SocketRequestParams(0, "", "");

        private Builder() {
        }

        public Builder baseUrl(int key, String baseUrl) {
            // HttpUrl.get throws IllegalArgumentException for a malformed url, so a bad string
            // fails here, during configuration. Registering the same key twice replaces the
            // earlier url.
            apiUrls.put(key, HttpUrl.get(baseUrl));
            return this;
        }

        public Builder baseUrl(int key, BaseUrl baseUrl) {
            // The url is read from the BaseUrl once, at this call; as above, reusing a key
            // replaces the earlier entry.
            apiUrls.put(key, baseUrl.url());
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder globalSocketHandler(GlobalSocketHandler socketHandler) {
            this.socketHandler = socketHandler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // The list is only created on the first add, so with no interceptors the binding stays
            // null and provideClient skips its loop.
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder retrofitConfiguration(HttpClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(HttpClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder gsonConfiguration(HttpClientModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(HttpClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder roomConfiguration(DatabaseModule.RoomConfiguration roomConfiguration) {
            this.roomConfiguration = roomConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public Builder socketConstructParams(SocketRequestParams socketRequestParams) {
            this.socketRequestParams = socketRequestParams;
            return this;
        }

        public RepositoryConfigModule build() {
            return new RepositoryConfigModule(this);
        }
    }
}

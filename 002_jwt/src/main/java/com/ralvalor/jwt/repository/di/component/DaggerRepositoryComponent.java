/*
 * Wires the repository framework's object graph from four modules and hands out its shared
 * instances. The Builder collects the modules, and build() checks that the three required ones are
 * present. initialize() then links every binding into a chain of providers, each wrapped in
 * DoubleCheck so its object is created on first request and reused for the life of this component.
 * The HTTP chain runs from configuration and builders through the request interceptor and
 * OkHttpClient to a SparseArray of Retrofit instances. That map, with RxCache, the cache factory
 * and the Room configuration, feeds the repository manager. The two socket accessors instead call
 * the socket module on every request.
 */
package com.ralvalor.jwt.repository.di.component;

import android.util.SparseArray;

import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.RepositoryInjector;
import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.di.module.DatabaseModule;
import com.ralvalor.jwt.repository.di.module.HttpClientModule;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideClientBuilderFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideClientFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideInterceptorFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideRetrofitBuilderFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideRetrofitFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideRxCacheDirectoryFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideRxCacheFactory;
import com.ralvalor.jwt.repository.di.module.HttpClientModule_ProvideRxErrorHandlerFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideBaseUrlFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideCacheFactoryFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideCacheFileFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideGlobalHttpHandlerFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideGlobalSocketHandlerFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideInterceptorsFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideOkhttpConfigurationFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvidePrintHttpLogLevelFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideResponseErrorListenerFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideRetrofitConfigurationFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideRoomConfigurationFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideRxCacheConfigurationFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule_ProvideSocketConstructParamsFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;
import com.ralvalor.jwt.repository.di.module.RepositoryModule_ProvideExtrasFactory;
import com.ralvalor.jwt.repository.di.module.RepositoryModule_ProvideRepositoryManagerFactory;
import com.ralvalor.jwt.repository.di.module.SocketClientModule;
import com.ralvalor.jwt.repository.di.module.SocketClientModule_ProvideSocketManagerFactory;
import com.ralvalor.jwt.repository.di.module.SocketClientModule_ProvideSocketRequestFactory;
import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;
import com.ralvalor.jwt.repository.network.http.RequestInterceptor;
import com.ralvalor.jwt.repository.network.http.RequestInterceptor_Factory;
import com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler;
import com.ralvalor.jwt.repository.network.socket.SocketManager;
import com.ralvalor.jwt.repository.network.socket.SocketRequest;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * All state is the provider fields set once in initialize(), so a usable instance only comes from
 * Builder.build().
 */
public final class DaggerRepositoryComponent implements RepositoryComponent {
    private Provider<HttpClientModule.RetrofitConfiguration> provideRetrofitConfigurationProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<HttpClientModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

    private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

    private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

    private Provider<RequestInterceptor.Level> providePrintHttpLogLevelProvider;

    private Provider<RequestInterceptor> requestInterceptorProvider;

    private Provider<Interceptor> provideInterceptorProvider;

    private Provider<List<Interceptor>> provideInterceptorsProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<SparseArray<HttpUrl>> provideBaseUrlProvider;

    /**
     * Retrofit instances keyed by int, built from the Retrofit configuration, the Retrofit
     * builder, the shared OkHttpClient and the SparseArray of base URLs.
     */
    private Provider<SparseArray<Retrofit>> provideRetrofitProvider;

    private Provider<HttpClientModule.RxCacheConfiguration> provideRxCacheConfigurationProvider;

    private Provider<File> provideCacheFileProvider;

    private Provider<File> provideRxCacheDirectoryProvider;

    private Provider<RxCache> provideRxCacheProvider;

    private Provider<Cache.Factory> provideCacheFactoryProvider;

    private Provider<DatabaseModule.RoomConfiguration> provideRoomConfigurationProvider;

    /**
     * Memoized like the others, so repositoryManager() returns one manager per component.
     */
    private Provider<IRepositoryManager> provideRepositoryManagerProvider;

    private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    /**
     * The extras cache is built from the same memoized Cache.Factory that the repository manager
     * receives.
     */
    private Provider<Cache<String, Object>> provideExtrasProvider;

    /**
     * Kept as a plain module instead of a provider because socketRequest() and socketManager()
     * call its provide methods directly.
     */
    private SocketClientModule socketClientModule;

    /**
     * Socket construction parameters, memoized and shared by both socket accessors.
     */
    private Provider<SocketRequestParams> provideSocketConstructParamsProvider;

    private Provider<GlobalSocketHandler> provideGlobalSocketHandlerProvider;

    /**
     * Private, so a component is only made by build(), after the required modules have been
     * checked.
     */
    private DaggerRepositoryComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Starts an empty Builder; singletons are held per component instance, so each build() gets
     * its own set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create() call stores the provider references passed to it at that
     * moment, so every dependency field must be assigned before its dependents. For example,
     * requestInterceptorProvider needs the global HTTP handler and log level providers set just
     * above it; moving it up would hand null providers to its factory. Nothing is constructed in
     * this method, only provider chains.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes with double-checked locking, so even concurrent first
        // calls yield a single Retrofit configuration.
        this.provideRetrofitConfigurationProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideRetrofitConfigurationFactory.create(builder.repositoryConfigModule));
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(HttpClientModule_ProvideRetrofitBuilderFactory.create(builder.httpClientModule));
        this.provideOkhttpConfigurationProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideOkhttpConfigurationFactory.create(builder.repositoryConfigModule));
        this.provideClientBuilderProvider = DoubleCheck.provider(HttpClientModule_ProvideClientBuilderFactory.create(builder.httpClientModule));
        this.provideGlobalHttpHandlerProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideGlobalHttpHandlerFactory.create(builder.repositoryConfigModule));
        this.providePrintHttpLogLevelProvider = DoubleCheck.provider(RepositoryConfigModule_ProvidePrintHttpLogLevelFactory.create(builder.repositoryConfigModule));
        // The request interceptor combines the global HTTP handler with the configured log level.
        this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(this.provideGlobalHttpHandlerProvider, this.providePrintHttpLogLevelProvider));
        // The single RequestInterceptor is exposed as an okhttp Interceptor here, apart from the
        // configurable interceptor list provided on the next line.
        this.provideInterceptorProvider = DoubleCheck.provider(HttpClientModule_ProvideInterceptorFactory.create(builder.httpClientModule, this.requestInterceptorProvider));
        this.provideInterceptorsProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideInterceptorsFactory.create(builder.repositoryConfigModule));
        // The client merges the OkHttp configuration, the client builder, the request interceptor,
        // the extra interceptor list and the global HTTP handler. Because this provider is
        // memoized, Retrofit and okHttpClient() share the same OkHttpClient.
        this.provideClientProvider = DoubleCheck.provider(HttpClientModule_ProvideClientFactory.create(builder.httpClientModule, this.provideOkhttpConfigurationProvider, this.provideClientBuilderProvider, this.provideInterceptorProvider, this.provideInterceptorsProvider, this.provideGlobalHttpHandlerProvider));
        this.provideBaseUrlProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideBaseUrlFactory.create(builder.repositoryConfigModule));
        this.provideRetrofitProvider = DoubleCheck.provider(HttpClientModule_ProvideRetrofitFactory.create(builder.httpClientModule, this.provideRetrofitConfigurationProvider, this.provideRetrofitBuilderProvider, this.provideClientProvider, this.provideBaseUrlProvider));
        this.provideRxCacheConfigurationProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideRxCacheConfigurationFactory.create(builder.repositoryConfigModule));
        this.provideCacheFileProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideCacheFileFactory.create(builder.repositoryConfigModule));
        // The RxCache directory is derived from the cache file provider, whose file cacheFile()
        // also returns.
        this.provideRxCacheDirectoryProvider = DoubleCheck.provider(HttpClientModule_ProvideRxCacheDirectoryFactory.create(builder.httpClientModule, this.provideCacheFileProvider));
        // RxCache needs its configuration and that directory; both are resolved only when RxCache
        // itself is first requested.
        this.provideRxCacheProvider = DoubleCheck.provider(HttpClientModule_ProvideRxCacheFactory.create(builder.httpClientModule, this.provideRxCacheConfigurationProvider, this.provideRxCacheDirectoryProvider));
        this.provideCacheFactoryProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideCacheFactoryFactory.create(builder.repositoryConfigModule));
        this.provideRoomConfigurationProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideRoomConfigurationFactory.create(builder.repositoryConfigModule));
        // The repository manager receives providers for the Retrofit map, RxCache, the cache
        // factory and the Room configuration, so those chains are reached only through it.
        this.provideRepositoryManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryManagerFactory.create(builder.repositoryModule, this.provideRetrofitProvider, this.provideRxCacheProvider, this.provideCacheFactoryProvider, this.provideRoomConfigurationProvider));
        this.provideResponseErrorListenerProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideResponseErrorListenerFactory.create(builder.repositoryConfigModule));
        // The error handler is built around the configured response error listener.
        this.provideRxErrorHandlerProvider = DoubleCheck.provider(HttpClientModule_ProvideRxErrorHandlerFactory.create(builder.httpClientModule, this.provideResponseErrorListenerProvider));
        this.provideExtrasProvider = DoubleCheck.provider(RepositoryModule_ProvideExtrasFactory.create(builder.repositoryModule, this.provideCacheFactoryProvider));
        // The socket module is stored as is; the next two bindings only supply the shared socket
        // parameters and global socket handler.
        this.socketClientModule = builder.socketClientModule;
        this.provideSocketConstructParamsProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideSocketConstructParamsFactory.create(builder.repositoryConfigModule));
        this.provideGlobalSocketHandlerProvider = DoubleCheck.provider(RepositoryConfigModule_ProvideGlobalSocketHandlerFactory.create(builder.repositoryConfigModule));
    }

    @Override public IRepositoryManager repositoryManager() {
        // Built on the first call, then the same instance on every later call.
        return provideRepositoryManagerProvider.get();
    }

    @Override public RxErrorHandler rxErrorHandler() {
        return provideRxErrorHandlerProvider.get();
    }

    @Override public OkHttpClient okHttpClient() {
        // The same client that the Retrofit instances were built with.
        return provideClientProvider.get();
    }

    @Override public File cacheFile() {
        // The same File that feeds the RxCache directory.
        return provideCacheFileProvider.get();
    }

    @Override public Cache<String, Object> extras() {
        return provideExtrasProvider.get();
    }

    @Override public SocketRequest socketRequest() {
        // Not memoized: each call invokes the module's provide method with the memoized parameters
        // and global socket handler. checkNotNull throws NullPointerException with the given
        // message if the module returns null.
        return Preconditions.checkNotNull(SocketClientModule_ProvideSocketRequestFactory.proxyProvideSocketRequest(socketClientModule, provideSocketConstructParamsProvider.get(), provideGlobalSocketHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public SocketManager socketManager() {
        // Like socketRequest(), this asks the module on every call and rejects a null result, but
        // it passes only the socket parameters.
        return Preconditions.checkNotNull(SocketClientModule_ProvideSocketManagerFactory.proxyProvideSocketManager(socketClientModule, provideSocketConstructParamsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public void inject(RepositoryInjector repositoryInjector) {
    }

    /**
     * Collects the four modules; each setter returns the Builder for chaining and throws
     * NullPointerException on a null argument through checkNotNull.
     */
    public static final class Builder {
        private RepositoryModule repositoryModule;

        private RepositoryConfigModule repositoryConfigModule;

        private HttpClientModule httpClientModule;

        private SocketClientModule socketClientModule;

        private Builder() {
        }

        /**
         * repositoryConfigModule, httpClientModule and repositoryModule are required, and a
         * missing one causes an IllegalStateException naming that module. They are checked in that
         * order, so with none set the error names RepositoryConfigModule.
         */
        public RepositoryComponent build() {
            if (repositoryConfigModule == null) {
                throw new IllegalStateException(RepositoryConfigModule.class.getCanonicalName() + " must be set");
            }
            if (httpClientModule == null) {
                throw new IllegalStateException(HttpClientModule.class.getCanonicalName() + " must be set");
            }
            if (repositoryModule == null) {
                throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
            }
            // Only the socket module is optional; when absent, a new SocketClientModule() is used.
            if (socketClientModule == null) {
                this.socketClientModule = new SocketClientModule();
            }
            return new DaggerRepositoryComponent(this);
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder repositoryConfigModule(RepositoryConfigModule repositoryConfigModule) {
            this.repositoryConfigModule = Preconditions.checkNotNull(repositoryConfigModule);
            return this;
        }

        public Builder httpClientModule(HttpClientModule httpClientModule) {
            this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
            return this;
        }

        /**
         * Optional; replaces the default SocketClientModule that build() would otherwise create.
         */
        public Builder socketClientModule(SocketClientModule socketClientModule) {
            this.socketClientModule = Preconditions.checkNotNull(socketClientModule);
            return this;
        }
    }
}

/*
 * Supplies the OkHttpClient binding from HttpClientModule for Dagger. The constructor, or the
 * static create(), captures the module and one provider per parameter of provideClient, and get()
 * forwards their values in that method's parameter order. No instance is kept between calls. The
 * null check turns a null result into a NullPointerException with the given message, even though
 * several of the arguments passed in may be null because the module marks them @Nullable.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient; each get() asks every provider and builds through the module.
 */
public final class HttpClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpClientModule module;

  private final Provider<HttpClientModule.OkhttpConfiguration> configurationProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor> interceptProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<GlobalHttpHandler> handlerProvider;

  /**
   * Only stores the providers; nothing upstream is resolved until get() is called.
   */
  public HttpClientModule_ProvideClientFactory(
      HttpClientModule module,
      Provider<HttpClientModule.OkhttpConfiguration> configurationProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<GlobalHttpHandler> handlerProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.interceptProvider = interceptProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried on every call, not in the constructor, so the configuration,
    // builder, interceptors and handler are looked up at request time.
    return Preconditions.checkNotNull(
        module.provideClient(
            configurationProvider.get(),
            builderProvider.get(),
            interceptProvider.get(),
            interceptorsProvider.get(),
            handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returns the result typed as Factory<OkHttpClient>.
   */
  public static Factory<OkHttpClient> create(
      HttpClientModule module,
      Provider<HttpClientModule.OkhttpConfiguration> configurationProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> interceptProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<GlobalHttpHandler> handlerProvider) {
    return new HttpClientModule_ProvideClientFactory(
        module, configurationProvider, builderProvider, interceptProvider, interceptorsProvider, handlerProvider);
  }
}

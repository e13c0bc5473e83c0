/*
 * Builds the SparseArray of Retrofit instances through HttpClientModule.provideRetrofit, which
 * takes a RetrofitConfiguration, a Retrofit.Builder, an OkHttpClient and an int-keyed SparseArray
 * of base HttpUrls. Each dependency comes from its own Provider, and every get() pulls all four
 * afresh before calling the module. The result is checked for null before it is returned.
 */
package com.ralvalor.jwt.repository.di.module;

import android.util.SparseArray;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpClientModule_ProvideRetrofitFactory
    implements Factory<SparseArray<Retrofit>> {
  private final HttpClientModule module;

  private final Provider<HttpClientModule.RetrofitConfiguration> configurationProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SparseArray<HttpUrl>> httpUrlsProvider;

  public HttpClientModule_ProvideRetrofitFactory(
      HttpClientModule module,
      Provider<HttpClientModule.RetrofitConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SparseArray<HttpUrl>> httpUrlsProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.httpUrlsProvider = httpUrlsProvider;
  }

  @Override
  public SparseArray<Retrofit> get() {
    // Java evaluates the arguments left to right, so the providers are read in this order:
    // configuration, builder, client, then URLs. If the module returns a null array, checkNotNull
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            configurationProvider.get(),
            builderProvider.get(),
            clientProvider.get(),
            httpUrlsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the four providers, so no provider is touched until get() runs.
   */
  public static Factory<SparseArray<Retrofit>> create(
      HttpClientModule module,
      Provider<HttpClientModule.RetrofitConfiguration> configurationProvider,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SparseArray<HttpUrl>> httpUrlsProvider) {
    return new HttpClientModule_ProvideRetrofitFactory(
        module, configurationProvider, builderProvider, clientProvider, httpUrlsProvider);
  }

  /**
   * Passes already resolved values straight to the module, bypassing the providers and the null
   * check, so a null array would be returned as is.
   */
  public static SparseArray<Retrofit> proxyProvideRetrofit(
      HttpClientModule instance,
      HttpClientModule.RetrofitConfiguration configuration,
      Retrofit.Builder builder,
      OkHttpClient client,
      SparseArray<HttpUrl> httpUrls) {
    return instance.provideRetrofit(configuration, builder, client, httpUrls);
  }
}

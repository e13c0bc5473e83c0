/*
 * Supplies a Gson instance to Dagger by calling HttpClientModule.provideGson with whatever
 * GsonConfiguration the configuration provider yields at that moment. Each get() resolves the
 * configuration again and calls the module again. A null result is turned into a
 * NullPointerException instead of being handed out.
 */
package com.ralvalor.jwt.repository.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientModule_ProvideGsonFactory implements Factory<Gson> {
  private final HttpClientModule module;

  private final Provider<HttpClientModule.GsonConfiguration> configurationProvider;

  public HttpClientModule_ProvideGsonFactory(
      HttpClientModule module,
      Provider<HttpClientModule.GsonConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(configurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      HttpClientModule module,
      Provider<HttpClientModule.GsonConfiguration> configurationProvider) {
    return new HttpClientModule_ProvideGsonFactory(module, configurationProvider);
  }

  /**
   * Calls the module directly with an already resolved configuration, skipping both the provider
   * and the null check that get() applies.
   */
  public static Gson proxyProvideGson(
      HttpClientModule instance, HttpClientModule.GsonConfiguration configuration) {
    return instance.provideGson(configuration);
  }
}

/*
 * Supplies OkHttpClient.Builder objects to a Dagger graph by passing each request to the held
 * HttpClientModule's provideClientBuilder method.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideClientBuilderFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Nothing is cached here, so each get call runs the module method again.
    return provideClientBuilder(module);
  }

  public static HttpClientModule_ProvideClientBuilderFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideClientBuilderFactory(module);
  }

  /** Proxies {@link HttpClientModule#provideClientBuilder()}. */
  public static OkHttpClient.Builder provideClientBuilder(HttpClientModule instance) {
    // A null from the module method fails here as an exception instead of reaching the object
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder());
  }
}

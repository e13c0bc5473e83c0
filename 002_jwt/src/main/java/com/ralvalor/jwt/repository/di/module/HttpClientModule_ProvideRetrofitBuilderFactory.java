/*
 * Supplies Retrofit.Builder objects to a Dagger graph by forwarding each request to the held
 * HttpClientModule's provideRetrofitBuilder method.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpClientModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideRetrofitBuilderFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Nothing is stored, so whether callers share one builder depends on the module method, not
    // this factory.
    return provideRetrofitBuilder(module);
  }

  public static HttpClientModule_ProvideRetrofitBuilderFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideRetrofitBuilderFactory(module);
  }

  /** Proxies {@link HttpClientModule#provideRetrofitBuilder()}. */
  public static Retrofit.Builder provideRetrofitBuilder(HttpClientModule instance) {
    // If the module method returns null, this check throws instead of letting null reach the
    // injected object.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
  }
}

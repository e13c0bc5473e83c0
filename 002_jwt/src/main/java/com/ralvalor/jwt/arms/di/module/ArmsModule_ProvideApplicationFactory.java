/*
 * Wraps ArmsModule.provideApplication as a Dagger Factory. get() calls the module on every request
 * and rejects null, while the static proxy calls the module method with no null check.
 */
package com.ralvalor.jwt.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArmsModule_ProvideApplicationFactory implements Factory<Application> {
  private final ArmsModule module;

  public ArmsModule_ProvideApplicationFactory(ArmsModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Throws NullPointerException with this message if the module was built with a null
    // Application.
    return Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ArmsModule module) {
    return new ArmsModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link ArmsModule#provideApplication()}. */
  public static Application proxyProvideApplication(ArmsModule instance) {
    return instance.provideApplication();
  }
}

/*
 * Builds the lifecycle object graph from one LifecycleModule: the builder insists the module is
 * set, then initialize wraps each module factory in DoubleCheck so the extras map, AppManager and
 * ActivityLifecycle are each created at most once per component. The ActivityLifecycle provider
 * depends on the other two providers. extras and appManager hand out those single instances, and
 * inject writes the single ActivityLifecycle into a LifecycleInjector.
 */
package com.ralvalor.jwt.lifecycle.di.component;

import com.ralvalor.jwt.lifecycle.LifecycleInjector;
import com.ralvalor.jwt.lifecycle.LifecycleInjector_MembersInjector;
import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule_ProvideActivityLifecycleFactory;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule_ProvideAppManagerFactory;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule_ProvideExtrasFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerLifecycleComponent implements LifecycleComponent {
  private Provider<Map<String, Object>> provideExtrasProvider;

  private Provider<AppManager> provideAppManagerProvider;

  private Provider<ActivityLifecycle> provideActivityLifecycleProvider;

  private DaggerLifecycleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideExtrasProvider = DoubleCheck.provider(LifecycleModule_ProvideExtrasFactory.create(builder.lifecycleModule));
    this.provideAppManagerProvider = DoubleCheck.provider(LifecycleModule_ProvideAppManagerFactory.create(builder.lifecycleModule));
    // Order matters: this factory receives the two provider fields assigned above, so moving it
    // earlier would hand it null providers.
    this.provideActivityLifecycleProvider =
        DoubleCheck.provider(
            LifecycleModule_ProvideActivityLifecycleFactory.create(
                builder.lifecycleModule, provideAppManagerProvider, provideExtrasProvider));
  }

  @Override
  public Map<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  @Override
  public AppManager appManager() {
    return provideAppManagerProvider.get();
  }

  @Override
  public void inject(LifecycleInjector lifecycleInjector) {
    injectLifecycleInjector(lifecycleInjector);
  }

  private LifecycleInjector injectLifecycleInjector(LifecycleInjector instance) {
    // Uses the static injector helper directly; every LifecycleInjector passed to inject on this
    // component receives the same ActivityLifecycle instance.
    LifecycleInjector_MembersInjector.injectMActivityLifecycle(instance, provideActivityLifecycleProvider.get());
    return instance;
  }

  public static final class Builder {
    private LifecycleModule lifecycleModule;

    private Builder() {
    }

    public LifecycleComponent build() {
      // Fails fast at build time instead of hitting a null module later inside a factory's get().
      if (lifecycleModule == null) {
        throw new IllegalStateException(LifecycleModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLifecycleComponent(this);
    }

    public Builder lifecycleModule(LifecycleModule lifecycleModule) {
      this.lifecycleModule = Preconditions.checkNotNull(lifecycleModule);
      return this;
    }
  }
}

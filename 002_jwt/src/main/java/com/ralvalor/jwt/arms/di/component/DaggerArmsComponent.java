package com.ralvalor.jwt.arms.di.component;

import android.app.Application;

import com.ralvalor.jwt.arms.base.ArmsInjector;
import com.ralvalor.jwt.arms.di.module.ArmsConfigModule;
import com.ralvalor.jwt.arms.di.module.ArmsModule;
import com.ralvalor.jwt.arms.di.module.ArmsModule_ProvideApplicationFactory;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the Application binding is wired; inject(ArmsInjector) does nothing because that type has
 * no injected members.
 */
public final class DaggerArmsComponent implements ArmsComponent {
  private Provider<Application> provideApplicationProvider;

  private DaggerArmsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so application() returns the same instance on every
    // call.
    this.provideApplicationProvider = DoubleCheck.provider(ArmsModule_ProvideApplicationFactory.create(builder.armsModule));
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public void inject(ArmsInjector armsInjector) {
  }

  public static final class Builder {
    private ArmsModule armsModule;

    private Builder() {
    }

    /**
     * armsModule is the only required module; building without it fails here and not later.
     */
    public ArmsComponent build() {
      if (armsModule == null) {
        throw new IllegalStateException(ArmsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerArmsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no longer required to be called when building the component and can safely be removed.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // The argument is null-checked and then dropped, because the component never uses this
      // module.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no longer required to be called when building the component and can safely be removed.
     */
    @Deprecated
    public Builder lifecycleModule(LifecycleModule lifecycleModule) {
      Preconditions.checkNotNull(lifecycleModule);
      return this;
    }

    public Builder armsModule(ArmsModule armsModule) {
      // Rejects null at once, so build() can tell "never set" apart from a later failure.
      this.armsModule = Preconditions.checkNotNull(armsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is no longer required to be called when building the component and can safely be removed.
     */
    @Deprecated
    public Builder armsConfigModule(ArmsConfigModule armsConfigModule) {
      Preconditions.checkNotNull(armsConfigModule);
      return this;
    }
  }
}

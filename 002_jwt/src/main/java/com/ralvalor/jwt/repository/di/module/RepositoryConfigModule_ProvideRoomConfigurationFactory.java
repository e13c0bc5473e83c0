/*
 * Supplies the Room database configuration to the dependency graph. Every get() calls
 * RepositoryConfigModule.provideRoomConfiguration() and rejects a null result.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryConfigModule_ProvideRoomConfigurationFactory implements Factory<DatabaseModule.RoomConfiguration> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideRoomConfigurationFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  public DatabaseModule.RoomConfiguration get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below instead of returning it.
    return Preconditions.checkNotNull(
        proxyProvideRoomConfiguration(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; provideRoomConfiguration() is not invoked until get().
   */
  public static Factory<DatabaseModule.RoomConfiguration> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideRoomConfigurationFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideRoomConfiguration()}. */
  public static DatabaseModule.RoomConfiguration proxyProvideRoomConfiguration(
      RepositoryConfigModule instance) {
    return instance.provideRoomConfiguration();
  }
}

/*
 * Supplies the ResponseErrorListener to the dependency graph. Each get() calls
 * RepositoryConfigModule.provideResponseErrorListener() and refuses a null listener.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RepositoryConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener>
{
    private final RepositoryConfigModule module;
    
    
    public RepositoryConfigModule_ProvideResponseErrorListenerFactory(
        RepositoryConfigModule module)
    {
        this.module = module;
    }
    
    
    @Override
    public ResponseErrorListener get()
    {
        // The proxy's result is checked before it is returned. If the module returns null,
        // checkNotNull throws a NullPointerException with this message rather than handing null to
        // error-handling code.
        return Preconditions.checkNotNull(proxyProvideResponseErrorListener(module),
            "Cannot return null from a non-@Nullable @Provides method");
    }
    
    
    /**
     * The module instance passed here is held for the factory's whole lifetime and reused by every
     * get().
     */
    public static Factory<ResponseErrorListener> create(RepositoryConfigModule module)
    {
        return new RepositoryConfigModule_ProvideResponseErrorListenerFactory(module);
    }
    
    
    /** Proxies {@link RepositoryConfigModule#provideResponseErrorListener()}. */
    public static ResponseErrorListener proxyProvideResponseErrorListener(
        RepositoryConfigModule instance)
    {
        return instance.provideResponseErrorListener();
    }
}

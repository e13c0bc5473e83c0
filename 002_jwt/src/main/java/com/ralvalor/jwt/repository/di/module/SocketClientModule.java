/*
 * Builds socket objects from SocketRequestParams. One method constructs a SocketManager set up
 * from the params' fields. The other wraps the params, together with an optional
 * GlobalSocketHandler, in a SocketRequest.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler;
import com.ralvalor.jwt.repository.network.socket.SocketManager;
import com.ralvalor.jwt.repository.network.socket.SocketRequest;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.Module;
import dagger.Provides;

@Module
public class SocketClientModule
{
    @Provides
    SocketManager provideSocketManager(SocketRequestParams socketRequestParams)
    {
        // The constructor receives the safe flag, IP, port and isNew value from the params. The
        // timeout is not a constructor argument, so it is applied afterwards through setTimeout.
        SocketManager socketManager = new SocketManager(socketRequestParams.getSafe(), socketRequestParams.getIp(), socketRequestParams.getPort(), socketRequestParams.isNew());
        socketManager.setTimeout(socketRequestParams.getTimeout());
        return socketManager;
    }
    
    
    @Provides
    SocketRequest provideSocketRequest(@NonNull SocketRequestParams socketRequestParams, @Nullable GlobalSocketHandler globalSocketHandler)
    {
        // globalSocketHandler is @Nullable, so a request may be built with no global handler.
        return new SocketRequest(socketRequestParams, globalSocketHandler);
    }
}

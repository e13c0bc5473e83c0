/*
 * Configures the framework for the tests. On first configuration it starts an HTTP echo server and
 * a socket transaction server, then points base URLs 1 and 2 and the socket parameters at them. It
 * also installs an error listener, an extra interceptor, HTTP hooks and lifecycle callbacks that
 * record what happens. The framework calls applyOptions and the inject methods while the
 * application starts, and the tests then read the events and errors lists. The servers live in
 * static fields, so later application instances in the same class loader reuse the same pair.
 */
package com.ralvalor.jwt.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ralvalor.jwt.arms.base.BaseApplication;
import com.ralvalor.jwt.lifecycle.ConfigLifecycle;
import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;
import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;
import com.ralvalor.jwt.repository.ConfigRepository;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;
import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;
import com.ralvalor.jwt.repository.network.http.RequestInterceptor;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import stubs.EchoHttpServer;
import stubs.TransactionServer;

/** An app's Application on the framework, configured against the loopback stand-ins. */
public class TestApplication extends BaseApplication implements ConfigRepository, ConfigLifecycle {
    /**
     * Created once and never closed here; later configurations find them non-null and keep using
     * their ports.
     */
    static EchoHttpServer http;
    static TransactionServer transactions;

    /**
     * Filled by the lifecycle callbacks and HTTP hooks below, in the order they fire.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Receives each error handed to the response error listener.
     */
    public final List<Throwable> errors = new ArrayList<>();
    public final AppManager configuredActivities = new AppManager(this);

    @Override
    public void applyOptions(Context context, RepositoryConfigModule.Builder builder) {
        try {
            if (http == null) {
                // Set before the servers are built, asking for port 0; url() and getPort() report
                // the addresses actually used.
                System.setProperty("stubs.http.port", "0");
                System.setProperty("stubs.socket.port", "0");
                http = new EchoHttpServer();
                transactions = new TransactionServer();
            }
        } catch (IOException e) {
            // applyOptions declares no checked exception, so a failure to start a server is
            // rethrown unchecked and aborts configuration.
            throw new UncheckedIOException(e);
        }
        // Key 1 takes a URL string and key 2 a lambda building the HttpUrl, so both forms are
        // exercised, and both end in a slash so relative paths resolve under one/ and two/. Errors
        // go to the errors list, logging is limited to requests, and Room may query on the main
        // thread. The interceptor rebuilds each request with by=interceptor appended to its URL.
        builder.baseUrl(1, http.url() + "one/")
                .baseUrl(2, () -> HttpUrl.get(http.url() + "two/"))
                .socketConstructParams(new SocketRequestParams(0, "127.0.0.1", transactions.getPort()))
                .responseErrorListener((c, t) -> errors.add(t))
                .printHttpLogLevel(RequestInterceptor.Level.REQUEST)
                .roomConfiguration((c, room) -> room.allowMainThreadQueries())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().addQueryParameter("by", "interceptor").build()).build()))
                .globalHttpHandler(new GlobalHttpHandler() {
                    // Called once a response arrives; it returns the response unchanged and only
                    // records the call.
                    @Override
                    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                        events.add("http after");
                        return response;
                    }

                    // Called before the request goes out; returning the same request means this
                    // hook leaves it as it is.
                    @Override
                    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                        events.add("http before");
                        return request;
                    }
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // Records start-up callbacks; the tests expect attachBaseContext and then onCreate.
        list.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {
                events.add("attachBaseContext");
            }

            @Override
            public void onCreate(Application application) {
                events.add("onCreate");
            }

            @Override
            public void onTerminate(Application application) {
                events.add("onTerminate");
            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<ActivityLifecycleCallbacks> list) {
        // Gives the activity callbacks the configuredActivities manager and an empty map.
        list.add(new ActivityLifecycle(configuredActivities, new HashMap<>()));
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // Only onFragmentAttached is overridden; the other callbacks keep the empty defaults of
        // FragmentLifecycleCallbacks.
        list.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                events.add("fragment attached");
            }
        });
    }
}

package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: the members that 002_jwt calls.
 * {@link #using(Class)} gives a proxy of a providers interface whose methods take the loader
 * {@code Observable<T>} first (any further arguments are part of the key) and return {@code Observable<T>}.
 * The first call of a key subscribes to the loader and keeps the value it emits, in memory and as JSON in
 * the persistence directory; later calls answer from the memory, or from the directory after a restart.
 */
public final class RxCache {

    private final File directory;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private RxCache(File directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String key = providers.getName() + "." + method.getName()
                    + Arrays.toString(Arrays.copyOfRange(args, 1, args.length));
            Type valueType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return cached(key, valueType, (Observable<Object>) args[0]);
        });
    }

    private Observable<Object> cached(String key, Type valueType, Observable<Object> loader) {
        return Observable.defer(() -> {
            Object value = memory.get(key);
            File file = file(key);
            if (value == null && file.exists()) {
                value = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), valueType);
                memory.put(key, value);
            }
            if (value != null) {
                return Observable.just(value);
            }
            return loader.doOnNext(loaded -> {
                memory.put(key, loaded);
                Files.write(file.toPath(), gson.toJson(loaded, valueType).getBytes(StandardCharsets.UTF_8));
            });
        });
    }

    private File file(String key) {
        return new File(directory, Integer.toHexString(key.hashCode()) + ".json");
    }

    /** Drops every cached value, in memory and in the directory. */
    public Observable<Void> evictAll() {
        memory.clear();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return Observable.empty();
    }

    public static final class Builder {
        public RxCache persistence(File directory) {
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IllegalArgumentException(new IOException("can't create " + directory));
            }
            return new RxCache(directory);
        }
    }
}

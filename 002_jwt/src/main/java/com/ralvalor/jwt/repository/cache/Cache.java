/*
 * Generic key-value cache contract with a size limit; Factory builds a cache for each CacheType
 * and offers a default size of 100.
 */
package com.ralvalor.jwt.repository.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Cache<K, V> {

    int size();

    int getMaxSize();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    void clear();

    interface Factory {

        int DEFAULT_CACHE_SIZE = 100;

        @NonNull
        Cache build(CacheType type);
    }

}

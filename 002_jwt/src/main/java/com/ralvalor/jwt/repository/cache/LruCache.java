/*
 * Adapts android.util.LruCache to the project's Cache interface by passing each call straight
 * through; the wrapped cache evicts the least recently used entries once its count exceeds
 * maxSize.
 */
package com.ralvalor.jwt.repository.cache;

import android.support.annotation.Nullable;

/**
 * 最近最少使用（LRU）的 {@link Cache}：超过最大容量时移除最久未使用的条目，由 {@link android.util.LruCache} 完成
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final android.util.LruCache<K, V> cache;

    public LruCache(int maxSize) {
        this.cache = new android.util.LruCache<>(maxSize);
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public int getMaxSize() {
        return cache.maxSize();
    }

    @Nullable
    @Override
    public V get(K key) {
        return cache.get(key);
    }

    @Nullable
    @Override
    public V put(K key, V value) {
        // android.util.LruCache rejects null keys and values with a NullPointerException, so
        // absent values cannot be stored.
        return cache.put(key, value);
    }

    @Nullable
    @Override
    public V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public boolean containsKey(K key) {
        // snapshot() copies all entries, so this check does not count as a use and does not change
        // eviction order, at the cost of a full copy.
        return cache.snapshot().containsKey(key);
    }

    @Override
    public void clear() {
        cache.evictAll();
    }
}

/*
 * Kinds of cache that Cache.Factory.build can be asked to create.
 */
package com.ralvalor.jwt.repository.cache;

public enum CacheType {
    RETROFIT_SERVICE_CACHE_TYPE,
    CACHE_SERVICE_CACHE_TYPE,
    ROOM_DATABASE_CACHE_TYPE,
    EXTRAS_CACHE_TYPE,
    CUSTOM_CACHE_TYPE
}

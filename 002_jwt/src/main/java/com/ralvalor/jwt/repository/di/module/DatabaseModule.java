/*
 * Holds the hook that lets the app adjust a Room database builder before RepositoryManager builds
 * the database.
 */
package com.ralvalor.jwt.repository.di.module;

import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * 数据库的配置
 */
public class DatabaseModule {

    /**
     * 在 Room 建立数据库之前配置它的 {@link RoomDatabase.Builder}
     */
    public interface RoomConfiguration<DB extends RoomDatabase> {
        void configRoom(Context context, RoomDatabase.Builder<DB> builder);

        /**
         * Default used when the app sets no configuration; it leaves the builder unchanged.
         */
        RoomConfiguration EMPTY = (context, builder) -> {
        };
    }
}

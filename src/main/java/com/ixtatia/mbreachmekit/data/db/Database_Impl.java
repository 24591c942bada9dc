/*
 * Supplies the open helper and the invalidation tracker for the tableless Database.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper factory taken from the
 * configuration. The delegate's create and drop steps do nothing. On open, the delegate stores the
 * database handle and starts the invalidation tracker. The tracker is built over empty maps, so it
 * has no tables to watch.
 */
package com.ixtatia.mbreachmekit.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * What Room's annotation processor makes for {@link Database}, which Room.databaseBuilder loads by
 * name: version 1, no tables.
 */
public final class Database_Impl extends Database {

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. The two identical strings are the
        // identity and legacy hashes that Room compares with the hash stored in the database file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports a valid schema, since there are no tables to compare.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "reachmedb-1", "reachmedb-1");
        final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0));
    }

    @Override
    public void clearAllTables() {
        // Keeps Room's main-thread check even though there are no tables to clear.
        super.assertNotMainThread();
    }
}

package com.ixtatia.mbreachmekit.data.db

import androidx.room.RoomDatabase

/**
 * The kit's Room database ("reachmedb"); it has no tables yet.
 */
@androidx.room.Database(entities = [], version = 1, exportSchema = false)
abstract class Database : RoomDatabase()

/*
 * Turns a SchemaConfig into a RealmConfiguration with its name, version and modules. A Realm whose
 * schema needs migration is deleted and recreated instead of migrated.
 */
package com.ixtatia.mbrealmkit

import android.content.Context
import io.realm.RealmConfiguration

/**
 * Builds the Realm configuration of a [SchemaConfig]. Realm.init must have run before.
 */
internal object RealmConfigurationFactory {

    @Suppress("UNUSED_PARAMETER")
    fun realmConfiguration(context: Context, schemaConfig: SchemaConfig): RealmConfiguration {
        val modules = schemaConfig.modules
        return RealmConfiguration.Builder()
            .name(schemaConfig.name)
            .schemaVersion(schemaConfig.schemaVersion)
            .modules(modules.first(), *modules.drop(1).toTypedArray())
            .deleteRealmIfMigrationNeeded()
            .build()
    }
}

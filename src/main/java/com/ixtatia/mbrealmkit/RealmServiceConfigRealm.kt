package com.ixtatia.mbrealmkit

import android.content.Context
import io.realm.Realm

/**
 * Initializes Realm and returns an instance built from the configuration for the given schema.
 *
 * @param context Any Android context.
 * @param schemaConfig Schema configuration used to build the Realm configuration.
 */
internal class RealmServiceConfigRealm(
    private val context: Context,
    private val schemaConfig: SchemaConfig
) : () -> Realm {

    override fun invoke(): Realm {
        Realm.init(context)

        return Realm.getInstance(RealmConfigurationFactory.realmConfiguration(context, schemaConfig))
    }
}

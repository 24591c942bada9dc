/*
 * Builder wires the default services so they share state: one Realm backs both caches, and
 * FamilyAppsService and IntentService get the same caches and DeepLinkProvider that the config
 * exposes. A config built by hand gets no such wiring, so the caller has to keep its fields
 * consistent.
 */
package com.ixtatia.mbdeeplinkkit

import android.content.Context
import com.ixtatia.mbdeeplinkkit.network.FamilyAppsApi
import com.ixtatia.mbdeeplinkkit.persistence.DeepLinkCache
import com.ixtatia.mbdeeplinkkit.persistence.FamilyAppCache
import com.ixtatia.mbdeeplinkkit.persistence.implementation.RealmDeepLinkCache
import com.ixtatia.mbdeeplinkkit.persistence.implementation.RealmFamilyAppCache
import com.ixtatia.mbdeeplinkkit.persistence.model.DeepLinkRealmModule
import com.ixtatia.mbrealmkit.RealmServiceConfigRealm
import com.ixtatia.mbrealmkit.SchemaConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The services [MBDeepLinkKit] works with.
 */
class DeepLinkServiceConfig(
    val familyAppsService: FamilyAppsService,
    val deepLinkProvider: DeepLinkProvider,
    val deepLinkCache: DeepLinkCache,
    val appsCache: FamilyAppCache,
    val intentService: IntentService
) {
    /**
     * Builds the default services: the caches in the kit's own Realm, the apps fetched from the
     * back end at [baseUrl].
     */
    class Builder(private val context: Context, private val baseUrl: String) {

        fun build(): DeepLinkServiceConfig {
            // Opens the kit's Realm with its own schema version and model module; both caches
            // below use this one instance.
            val realm = RealmServiceConfigRealm(context, SchemaConfig(REALM_NAME, SCHEMA_VERSION, listOf(DeepLinkRealmModule())))()
            val appsCache = RealmFamilyAppCache(realm)
            val deepLinkCache = RealmDeepLinkCache(realm)
            // The API decodes JSON with Gson; Retrofit rejects a baseUrl whose path does not end
            // in a slash.
            val api = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(FamilyAppsApi::class.java)
            // One provider instance is shared by the config and IntentService.
            val deepLinkProvider = DeepLinkProvider(deepLinkCache)
            return DeepLinkServiceConfig(
                familyAppsService = FamilyAppsService(api, appsCache, deepLinkCache),
                deepLinkProvider = deepLinkProvider,
                deepLinkCache = deepLinkCache,
                appsCache = appsCache,
                intentService = IntentService(deepLinkProvider, appsCache)
            )
        }
    }

    private companion object {
        const val REALM_NAME = "mbdeeplinkkit.realm"
        const val SCHEMA_VERSION = 1L
    }
}

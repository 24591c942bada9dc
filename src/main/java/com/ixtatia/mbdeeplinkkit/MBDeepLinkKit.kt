/*
 * Holds one process-wide set of services taken from a DeepLinkServiceConfig and forwards every
 * open request to the stored IntentService. The fields are lateinit, so init must run before any
 * accessor, open call or clearCache, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.ixtatia.mbdeeplinkkit

import android.content.Context
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.common.DeepLinkOpenResult
import com.ixtatia.mbdeeplinkkit.common.FallbackTarget
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbdeeplinkkit.common.FamilyAppId
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.DeepLinkCache
import com.ixtatia.mbdeeplinkkit.persistence.FamilyAppCache

/**
 * Configures the data providing services for the MBDeepLink
 */
object MBDeepLinkKit {
    private lateinit var familyAppsService: FamilyAppsService

    private lateinit var deepLinkProvider: DeepLinkProvider

    private lateinit var deepLinkCache: DeepLinkCache

    private lateinit var appCache: FamilyAppCache

    private lateinit var intentService: IntentService

    /**
     * Copies all five services from the config, and a later call replaces every one of them.
     */
    fun init(config: DeepLinkServiceConfig) {
        familyAppsService = config.familyAppsService
        deepLinkProvider = config.deepLinkProvider
        deepLinkCache = config.deepLinkCache
        appCache = config.appsCache
        intentService = config.intentService
    }

    fun appService(): FamilyAppsService = familyAppsService

    fun deepLinkProvider(): DeepLinkProvider = deepLinkProvider

    fun intentService(): IntentService = intentService

    fun openFamilyApp(context: Context, id: String, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openFamilyApp(context, id, fallbackTarget)
    }

    /**
     * Only app.appId is passed on, so this takes the same id-based path as the String overload.
     */
    fun openFamilyApp(context: Context, app: FamilyAppId, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openFamilyApp(context, app.appId, fallbackTarget)
    }

    fun openFamilyApp(context: Context, app: FamilyApp, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openFamilyApp(context, app, fallbackTarget)
    }

    fun openFamilyApp(context: Context, appInfo: FamilyAppInfo, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openFamilyApp(context, appInfo, fallbackTarget)
    }

    /**
     * The id is handed to IntentService as is; finOrVin defaults to null.
     */
    fun openDeepLinkById(context: Context, id: String, finOrVin: String? = null, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openDeepLink(context, id, finOrVin, fallbackTarget)
    }

    /**
     * Unlike openDeepLinkById, finOrVin has no default here, so callers must pass it, though null
     * is accepted.
     */
    fun openDeepLink(context: Context, deepLink: DeepLink, finOrVin: String?, fallbackTarget: FallbackTarget = FallbackTarget.NONE): DeepLinkOpenResult {
        return intentService.openDeepLink(context, deepLink, finOrVin, fallbackTarget)
    }


    /**
     * Empties the deep link cache and then the app cache; the services set by init stay in place.
     */
    fun clearCache() {
        deepLinkCache.clear()
        appCache.clear()
    }
}

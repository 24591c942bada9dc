/*
 * Each open request tries one intent first: a view intent for a deep link, or the package's launch
 * intent for a family app. If no activity takes it, the request falls to openFallback, which opens
 * the store or marketing URL picked by the FallbackTarget. All results pass through start, which
 * checks with the package manager before starting, so an intent that no activity resolves gives
 * false and is not started. The overloads that take an id first look up the link or app, and
 * return NOT_OPENED with no fallback when the lookup finds nothing.
 */
package com.ixtatia.mbdeeplinkkit

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtatia.mbdeeplinkkit.DeepLinkProvider.Companion.forVehicle
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.common.DeepLinkOpenResult
import com.ixtatia.mbdeeplinkkit.common.FallbackTarget
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.persistence.FamilyAppCache

/**
 * Opens deep links and family apps with an intent. When nothing on the device handles it, the
 * fallback page of the app (store or marketing) opens instead, if the app is known and has one.
 */
class IntentService(private val deepLinkProvider: DeepLinkProvider, private val appCache: FamilyAppCache) {

    /**
     * An unknown id gives NOT_OPENED at once, since there is no link whose appId could lead to a
     * fallback page.
     */
    fun openDeepLink(context: Context, id: String, finOrVin: String?, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        deepLinkProvider.findDeepLink(id, finOrVin)?.let { openDeepLink(context, it, null, fallbackTarget) }
            ?: DeepLinkOpenResult.NOT_OPENED

    /**
     * The URI goes through forVehicle with finOrVin before it is viewed. If nothing resolves it,
     * the fallback uses the first cached app for the link's appId; a missing app gives NOT_OPENED.
     */
    fun openDeepLink(context: Context, deepLink: DeepLink, finOrVin: String?, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        if (start(context, Intent(Intent.ACTION_VIEW, deepLink.forVehicle(finOrVin).toUri()))) {
            DeepLinkOpenResult.OPENED
        } else {
            openFallback(context, appCache.loadFirstAppForId(deepLink.appId), fallbackTarget)
        }

    /**
     * An app id that the cache does not hold gives NOT_OPENED without trying any fallback.
     */
    fun openFamilyApp(context: Context, id: String, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        appCache.loadFirstAppForId(id)?.let { openFamilyApp(context, it, fallbackTarget) } ?: DeepLinkOpenResult.NOT_OPENED

    fun openFamilyApp(context: Context, app: FamilyApp, fallbackTarget: FallbackTarget): DeepLinkOpenResult =
        openFamilyApp(context, app.info, fallbackTarget)

    fun openFamilyApp(context: Context, appInfo: FamilyAppInfo, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        // A null package name, or a package with no launch intent (for example, one that is not
        // installed), leaves this null and goes straight to the fallback.
        val launchIntent = appInfo.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        return if (launchIntent != null && start(context, launchIntent)) {
            DeepLinkOpenResult.OPENED
        } else {
            openFallback(context, appInfo, fallbackTarget)
        }
    }

    /**
     * Example: STORE with an app whose storeUrl is null gives NOT_OPENED. So do NONE and a null
     * app. FALLBACK_OPENED comes only from a URL that some activity resolves.
     */
    private fun openFallback(context: Context, app: FamilyAppInfo?, fallbackTarget: FallbackTarget): DeepLinkOpenResult {
        val url = when (fallbackTarget) {
            FallbackTarget.STORE -> app?.storeUrl
            FallbackTarget.MARKETING -> app?.marketingUrl
            FallbackTarget.NONE -> null
        }
        return if (url != null && start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            DeepLinkOpenResult.FALLBACK_OPENED
        } else {
            DeepLinkOpenResult.NOT_OPENED
        }
    }

    /**
     * Starts the intent when some activity handles it.
     */
    private fun start(context: Context, intent: Intent): Boolean {
        // Flags 0 accept any matching activity. A null result means nothing on the device can
        // handle the intent.
        if (context.packageManager.resolveActivity(intent, 0) == null) return false
        // NEW_TASK lets the intent start from a context that is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}

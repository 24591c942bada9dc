package com.ixtatia.mycar.shared.push.deeplink

import android.net.Uri
import com.ixtatia.mycar.shared.extension.MME_DEEPLINK_SCHEME

/**
 * Turns a deep link of a push message or an intent into a [DeepLink] and keeps the last one until
 * a screen that can open it consumes it (sets [lastDeepLink] to null).
 *
 * A link names its target in its host, the type's name in lower case without underscores
 * (e.g. `mycar://vehicleaccess`, `mycar://geofenceviolations`), and the vehicle in the query
 * parameter `finOrVin`. Links of the MercedesMe scheme are of type MME_DEEPLINK whatever the host.
 */
object DeepLinkResolver {

    const val PARAM_FIN_OR_VIN = "finOrVin"

    @JvmStatic
    @get:JvmName("lastDeepLinkValue")
    var lastDeepLink: DeepLink? = null

    fun getLastDeepLink(): DeepLink? = lastDeepLink

    /** Resolves the link and keeps it as [lastDeepLink] when it is known. */
    fun resolveDeepLinkIfPossible(uri: Uri?) {
        getResolveDeepLinkIfPossible(uri)?.let { lastDeepLink = it }
    }

    /** The link's [DeepLink], or null when it names no known target. */
    fun getResolveDeepLinkIfPossible(uri: Uri?): DeepLink? {
        if (uri == null) return null
        val type = if (uri.scheme.equals(MME_DEEPLINK_SCHEME, ignoreCase = true)) {
            DeepLink.Type.MME_DEEPLINK
        } else {
            val host = uri.host ?: return null
            DeepLink.Type.values().firstOrNull { it.name.replace("_", "").equals(host, ignoreCase = true) }
        } ?: return null
        val finOrVin = if (uri.isHierarchical) uri.getQueryParameter(PARAM_FIN_OR_VIN) else null
        return DeepLink(type, finOrVin, uri.toString())
    }

    data class DeepLink(val type: Type, val finOrVin: String?, val rawDeepLink: String) {
        enum class Type {
            DOORS, WINDOWS, SUNROOF, VEHICLE_ACCESS, AUXHEATING, ENGINE, VEHICLE_SERVICE, ALARM, COLLISION,
            VALET_PROTECT, SPEED_ALERT, CHARGING, PRECONDITIONING, GEOFENCE, GEOFENCE_VIOLATIONS, MME_DEEPLINK,
            STOLEN_VEHICLE_HELP, WALLBOX, REACH_ME
        }
    }
}

package com.ixtatia.mbdeeplinkkit

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.persistence.DeepLinkCache

/**
 * Resolves deep links from the stored short link list. A link asked for a vehicle carries its
 * finOrVin as the parameter [VIN_PARAMETER].
 */
class DeepLinkProvider(private val deepLinkCache: DeepLinkCache) {

    /**
     * Null when no stored link has this id.
     */
    fun getDeepLinkById(id: String, finOrVin: String?): DeepLink? = findDeepLink(id, finOrVin)

    fun getDeepLinksForApp(appId: String): List<DeepLink> =
        deepLinkCache.loadDeepLinks().orEmpty().filter { it.appId == appId }

    internal fun findDeepLink(id: String, finOrVin: String?): DeepLink? =
        deepLinkCache.loadDeepLinks()?.firstOrNull { it.id == id }?.forVehicle(finOrVin)

    companion object {
        const val VIN_PARAMETER = "vin"

        internal fun DeepLink.forVehicle(finOrVin: String?): DeepLink =
            copy().apply { finOrVin?.let { addParameter(VIN_PARAMETER, it) } }
    }
}

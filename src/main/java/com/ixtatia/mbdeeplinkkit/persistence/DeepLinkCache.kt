package com.ixtatia.mbdeeplinkkit.persistence

import com.ixtatia.mbdeeplinkkit.common.DeepLink

/**
 * The deep links last fetched from the short link API.
 */
interface DeepLinkCache {

    /**
     * Null when none were stored.
     */
    fun loadDeepLinks(): List<DeepLink>?

    /**
     * Replaces the stored links.
     */
    fun cacheDeepLinks(deepLinks: List<DeepLink>)

    fun clear()
}

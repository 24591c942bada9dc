/*
 * Keeps deep links as RealmDeepLink rows in the Realm passed in, so calls follow that Realm's
 * thread confinement. Each save replaces the whole set.
 */
package com.ixtatia.mbdeeplinkkit.persistence.implementation

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.persistence.DeepLinkCache
import com.ixtatia.mbdeeplinkkit.persistence.model.RealmDeepLink
import com.ixtatia.mbdeeplinkkit.persistence.model.applyFromDeepLink
import com.ixtatia.mbdeeplinkkit.persistence.model.toDeepLink
import io.realm.Realm

class RealmDeepLinkCache(private val realm: Realm) : DeepLinkCache {

    /**
     * An empty table reads as null, matching "none stored". Links come back without any parameters
     * they once had.
     */
    override fun loadDeepLinks(): List<DeepLink>? =
            realm.where(RealmDeepLink::class.java).findAll().takeIf { it.isNotEmpty() }?.map { it.toDeepLink() }

    override fun cacheDeepLinks(deepLinks: List<DeepLink>) {
        realm.executeTransaction { realm ->
            realm.delete(RealmDeepLink::class.java)
            // Deleting first drops links missing from the new list. Inside one transaction, no
            // reader sees a half-replaced set.
            realm.copyToRealmOrUpdate(deepLinks.map { RealmDeepLink().applyFromDeepLink(it) })
        }
    }

    override fun clear() {
        realm.executeTransaction {
            it.delete(RealmDeepLink::class.java)
        }
    }
}

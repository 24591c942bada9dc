/*
 * Realm row for a deep link, keyed by its id, with mappers both ways. Parameters added to a
 * DeepLink are not stored.
 */
package com.ixtatia.mbdeeplinkkit.persistence.model

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmDeepLink : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var appId: String = ""
    var uri: String = ""
}

fun RealmDeepLink.applyFromDeepLink(deepLink: DeepLink): RealmDeepLink = apply {
    id = deepLink.id
    appId = deepLink.appId
    uri = deepLink.uri
}

fun RealmDeepLink.toDeepLink() = DeepLink(id, appId, uri)

package com.ixtatia.mbdeeplinkkit.persistence.model

import io.realm.annotations.RealmModule

/**
 * The deep link kit's own Realm schema.
 */
@RealmModule(
        classes = [RealmFamilyAppInfo::class, RealmDeepLink::class],
        library = true)
class DeepLinkRealmModule

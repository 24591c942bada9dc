package com.ixtatia.mbdeeplinkkit.common

/**
 * Anything that names an app of the family by its app id.
 */
interface FamilyAppId {
    val appId: String
}

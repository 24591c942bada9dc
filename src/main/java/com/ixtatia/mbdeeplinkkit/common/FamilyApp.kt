package com.ixtatia.mbdeeplinkkit.common

/**
 * An app of the family with its deep links.
 */
class FamilyApp(val info: FamilyAppInfo, val deepLinks: List<DeepLink>) : FamilyAppId by info {
    val name: String get() = info.name
    val description: String get() = info.description
    val iconUrl: String? get() = info.iconUrl
}

package com.ixtatia.mbdeeplinkkit.common

/**
 * An app of the family as the back end describes it: the Android package that opens it, and the
 * store and marketing pages used as fallbacks when it is not installed.
 */
data class FamilyAppInfo(
    override val appId: String,
    val name: String,
    val description: String,
    val iconUrl: String?,
    val packageName: String?,
    val storeUrl: String?,
    val marketingUrl: String?
) : FamilyAppId

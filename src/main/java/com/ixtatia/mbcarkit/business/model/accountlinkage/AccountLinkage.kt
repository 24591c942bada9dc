package com.ixtatia.mbcarkit.business.model.accountlinkage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The accounts of other providers that can be linked to a vehicle, grouped by their type. */
data class AccountLinkageGroups(val groups: List<AccountLinkageGroup>)

@Parcelize
data class AccountLinkageGroup(
    val accountType: AccountType?,
    val iconUrl: String?,
    val bannerImageUrl: String?,
    val bannerTitle: String?,
    val description: String?,
    val accounts: List<AccountLinkage>
) : Parcelable

/**
 * An account of a provider (vendor) and its link to the user's vehicle.
 */
@Parcelize
data class AccountLinkage(
    val connectionState: AccountConnectionState?,
    val userAccountId: String?,
    val vendorId: String,
    val vendorDisplayName: String?,
    val name: String?,
    val accountType: AccountType?,
    val iconUrl: String?,
    val bannerUrl: String?,
    val description: String?,
    val legalText: String?,
    val actions: List<AccountLinkageAction>
) : Parcelable {

    /** Where the user connects this account: the link of its CONNECT action. */
    fun getConnectUrl(): String? = actions.firstOrNull { it.type == AccountLinkageActionType.CONNECT }?.url

    fun isSameVendor(other: AccountLinkage) = vendorId == other.vendorId
}

@Parcelize
data class AccountLinkageAction(
    val type: AccountLinkageActionType,
    val label: String,
    val url: String?
) : Parcelable

enum class AccountLinkageActionType { CONNECT, DELETE, SET_DEFAULT, UNKNOWN }

enum class AccountConnectionState { CONNECTED, DISCONNECTED }

enum class AccountType { CHARGING, MUSIC, SMART_HOME, VOICE_ASSISTANT, UNKNOWN }

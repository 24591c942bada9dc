package com.ixtatia.mbappfamily.preferences

import android.content.Context
import com.ixtatia.mblegal.common.UserAgreementUpdates

/**
 * The app family's own preference file.
 */
internal fun Context.appFamilyPreferences() =
    getSharedPreferences("mbappfamily.settings", Context.MODE_PRIVATE)

/**
 * The push registration: the messaging token and whether the user wants pushes.
 */
class PushSettings(context: Context) {
    private val preferences = context.appFamilyPreferences()
    val fcmToken = Preference.of(preferences, "push.fcmToken", "")
    val pushEnabled = Preference.of(preferences, "push.enabled", true)
}

/**
 * Whether the user agreed to tracking.
 */
class TrackingSettings(context: Context) {
    private val preferences = context.appFamilyPreferences()
    val trackingEnabled = Preference.of(preferences, "tracking.enabled", false)
}

/**
 * Agreement acceptances that could not be sent yet, kept until the next login sends them.
 */
class PendingAgreementsStorage(context: Context) {
    private val preferences = context.appFamilyPreferences()
    val pendingCiamAgreements = Preference.of(preferences, "agreements.ciam", EMPTY)
    val pendingCustomAgreements = Preference.of(preferences, "agreements.custom", EMPTY)
    val pendingNatconAgreements = Preference.of(preferences, "agreements.natcon", EMPTY)
    val pendingLdssoAgreements = Preference.of(preferences, "agreements.ldsso", EMPTY)
    val pendingNewVersionAgreements = Preference.of(preferences, "agreements.newVersion", EMPTY)
    val newLdssoAgreementsAvailable = Preference.of(preferences, "agreements.ldsso.new", false)

    private val all = listOf(
        pendingCiamAgreements, pendingCustomAgreements, pendingNatconAgreements,
        pendingLdssoAgreements, pendingNewVersionAgreements
    )

    fun hasPendingAgreements(): Boolean = all.any { it.get().updates.isNotEmpty() }

    fun clearPendingAgreements() = all.forEach { it.reset() }

    private companion object {
        val EMPTY = UserAgreementUpdates("", emptyList())
    }
}

package com.ixtatia.mbappfamily.featuretoggling

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

interface OnFeatureChangedListener {
    fun onFeatureChanged(key: String)
}

/**
 * Feature toggles by key.
 */
interface FeatureService {
    fun isToggleEnabled(key: String, fallback: Boolean = false): Boolean
    fun registerFeatureListener(key: String, listener: OnFeatureChangedListener)
    fun unregisterFeatureListener(key: String, listener: OnFeatureChangedListener)

    /** Evaluates the toggles for another user from now on; the local service has nothing to fetch. */
    fun swapUserContext(context: FeatureUserContext): FutureTask<Unit, Throwable?> =
        TaskObject<Unit, Throwable?>().also { it.complete(Unit) }
}

/** The user whose toggles are evaluated. */
data class FeatureUserContext(val userId: String, val countryCode: String)

/**
 * Toggles kept on the device. No toggle service is reachable, so each key has its fallback value
 * until the app sets one with [setToggle]; listeners of the key hear of each change.
 */
class LocalFeatureService(private val enabled: Boolean, val attributes: Map<String, String>) : FeatureService {

    private val toggles = mutableMapOf<String, Boolean>()
    private val listeners = mutableMapOf<String, MutableSet<OnFeatureChangedListener>>()

    override fun isToggleEnabled(key: String, fallback: Boolean): Boolean =
        if (enabled) toggles[key] ?: fallback else fallback

    fun setToggle(key: String, value: Boolean) {
        toggles[key] = value
        listeners[key]?.toList()?.forEach { it.onFeatureChanged(key) }
    }

    override fun registerFeatureListener(key: String, listener: OnFeatureChangedListener) {
        listeners.getOrPut(key) { mutableSetOf() }.add(listener)
    }

    override fun unregisterFeatureListener(key: String, listener: OnFeatureChangedListener) {
        listeners[key]?.remove(listener)
    }
}

/** Countries in which the identity check by document scan is not offered. */
private val IXREREX_BLACKLISTED_COUNTRIES = setOf("CN")

/** Countries whose users must verify their mobile phone number after login. */
private val FORCE_PHONE_VERIFICATION_COUNTRIES = setOf("CN", "KR")

fun isCountryBlacklistedForIxrerex(countryCode: String): Boolean =
    countryCode.uppercase() in IXREREX_BLACKLISTED_COUNTRIES

fun isCountryWhitelistedForForcePhoneVerification(countryCode: String?): Boolean =
    countryCode?.uppercase() in FORCE_PHONE_VERIFICATION_COUNTRIES

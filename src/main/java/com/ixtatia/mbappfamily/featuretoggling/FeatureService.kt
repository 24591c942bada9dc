package com.ixtatia.mbappfamily.featuretoggling

import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.ixtatia.mbappfamily.app.BackendUrls
import com.ixtatia.mbappfamily.implementation.AppBackend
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

    /** Evaluates the toggles for another user from now on; the task completes when they have arrived. */
    fun swapUserContext(context: FeatureUserContext): FutureTask<Unit, Throwable?> =
        TaskObject<Unit, Throwable?>().also { it.complete(Unit) }
}

/** The user whose toggles are evaluated. */
data class FeatureUserContext(val userId: String, val countryCode: String)

/**
 * Toggles kept on the device. When the app starts and on [swapUserContext], they are fetched from
 * the toggle service ([BackendUrls.featureToggles]) as it evaluates them for the user and
 * [attributes]; without that setting, or before they arrive, each key has its fallback value.
 * Listeners of a key hear of each change; one registered after its key's value arrived hears of it at once.
 */
class LocalFeatureService(private val enabled: Boolean, val attributes: Map<String, String>) : FeatureService {

    private val toggles = mutableMapOf<String, Boolean>()
    private val listeners = mutableMapOf<String, MutableSet<OnFeatureChangedListener>>()
    /** Counts the fetches; only the answer to the latest is kept. */
    @Volatile
    private var fetches = 0

    init {
        fetch(null)
    }

    override fun isToggleEnabled(key: String, fallback: Boolean): Boolean =
        if (enabled) toggles[key] ?: fallback else fallback

    fun setToggle(key: String, value: Boolean) {
        toggles[key] = value
        tellListeners(key)
    }

    override fun swapUserContext(context: FeatureUserContext): FutureTask<Unit, Throwable?> = fetch(context)

    private fun fetch(context: FeatureUserContext?): FutureTask<Unit, Throwable?> {
        val task = TaskObject<Unit, Throwable?>()
        val url = BackendUrls.featureToggles
        if (!enabled || url == null) return task.also { it.complete(Unit) }
        val fetch = ++fetches
        val body = AppBackend.gson.toJson(mapOf("user" to context?.userId, "country" to context?.countryCode, "attributes" to attributes))
        AppBackend.enqueue(AppBackend.request(url.trimEnd('/') + "/v1/toggles", null, "POST", body))
            .onComplete { json ->
                Handler(Looper.getMainLooper()).post {
                    if (fetch == fetches) update(AppBackend.gson.fromJson(json, object : TypeToken<Map<String, Boolean>>() {}.type))
                    task.complete(Unit)
                }
            }
            .onFailure { task.fail(IllegalStateException("The feature toggles could not be fetched: $it")) }
        return task
    }

    /** Keeps [values] as the toggles; the listeners of each key whose value changed hear of it. */
    private fun update(values: Map<String, Boolean>) {
        val changed = (toggles.keys + values.keys).filter { toggles[it] != values[it] }
        toggles.clear()
        toggles.putAll(values)
        changed.forEach(::tellListeners)
    }

    private fun tellListeners(key: String) = listeners[key]?.toList()?.forEach { it.onFeatureChanged(key) }

    override fun registerFeatureListener(key: String, listener: OnFeatureChangedListener) {
        if (listeners.getOrPut(key) { mutableSetOf() }.add(listener) && key in toggles) listener.onFeatureChanged(key)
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

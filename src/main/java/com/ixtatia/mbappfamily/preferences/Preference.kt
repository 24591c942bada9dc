package com.ixtatia.mbappfamily.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One value kept in shared preferences as JSON, with its default while nothing is stored.
 */
class Preference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: T,
    private val type: Class<T>
) {

    private val flow by lazy { MutableStateFlow(get()) }

    /** The stored value and each later change. */
    internal val changes: Flow<T>
        get() = flow

    fun get(): T = preferences.getString(key, null)?.let { gson.fromJson(it, type) } ?: default

    fun set(value: T) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
        flow.value = value
    }

    fun reset() = set(default)

    companion object {
        private val gson = Gson()

        inline fun <reified T> of(preferences: SharedPreferences, key: String, default: T): Preference<T> =
            Preference(preferences, key, default, T::class.java)
    }
}

/*
 * Stores the chosen back end endpoint and sign-in type as JSON preferences in the app family's
 * shared file. The defaults given to the constructor apply only while nothing is stored under a
 * key.
 */
package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import android.content.Context
import com.ixtatia.mbappfamily.app.Endpoint
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.preferences.appFamilyPreferences
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType

/**
 * The selected back end: region with stage, and the sign-in type.
 */
class MBAppFamilySettings(context: Context, defaultEndpoint: Endpoint, defaultAuthenticationType: AuthenticationType) {
    private val preferences = context.appFamilyPreferences()
    /**
     * Once a value is stored, passing a different default later does not replace it.
     */
    val endPoint = Preference.of(preferences, "sdk.endpoint", defaultEndpoint)
    val authenticationType = Preference.of(preferences, "sdk.authenticationType", defaultAuthenticationType)
}

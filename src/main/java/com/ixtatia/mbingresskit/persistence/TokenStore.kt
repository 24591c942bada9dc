/*
 * Keeps the signed-in user's token in encrypted shared preferences. The constructor reads the
 * stored values once into the token property. Every assignment updates both the in-memory field
 * and the preferences. Getter and setter are synchronized on the instance, so a read never
 * overlaps a write.
 */
package com.ixtatia.mbingresskit.persistence

import android.content.Context
import com.ixtatia.mbcommonkit.extensions.getEncryptedSharedPreferences
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType

/**
 * Keeps the signed-in user's tokens in encrypted preferences, so that the user stays signed in
 * across starts.
 */
internal class TokenStore(context: Context) {

    private val preferences = context.getEncryptedSharedPreferences(KEY_ALIAS, PREFERENCES_NAME)

    /**
     * Read from preferences only here, at construction. Later reads return the in-memory field.
     */
    var token: Token? = read()
        @Synchronized get
        @Synchronized set(value) {
            field = value
            val editor = preferences.edit()
            // Null removes all four keys, so read() would then find no access token and give null.
            if (value == null) {
                KEYS.forEach { editor.remove(it) }
            } else {
                editor.putString(ACCESS_TOKEN, value.accessToken)
                    .putString(REFRESH_TOKEN, value.refreshToken)
                    .putString(EXPIRES_AT, value.expiresAt.toString())
                    .putString(AUTHENTICATION_TYPE, value.authenticationType.name)
            }
            // apply writes in the background. The field above is already set, so readers see the
            // new token at once.
            editor.apply()
        }

    private fun read(): Token? {
        // Both the access token and the refresh token must be present, otherwise no token is
        // restored.
        val accessToken = preferences.getString(ACCESS_TOKEN, null) ?: return null
        val refreshToken = preferences.getString(REFRESH_TOKEN, null) ?: return null
        // A missing or non-numeric expiry reads as 0.
        val expiresAt = preferences.getString(EXPIRES_AT, null)?.toLongOrNull() ?: 0L
        // A missing or unknown type name falls back to AuthenticationType.CIAM.
        val type = preferences.getString(AUTHENTICATION_TYPE, null)
            ?.let { name -> AuthenticationType.values().firstOrNull { it.name == name } }
            ?: AuthenticationType.CIAM
        return Token(accessToken, refreshToken, expiresAt, type)
    }

    private companion object {
        const val KEY_ALIAS = "mbingresskit.token.key"
        const val PREFERENCES_NAME = "mbingresskit.token"
        const val ACCESS_TOKEN = "accessToken"
        const val REFRESH_TOKEN = "refreshToken"
        const val EXPIRES_AT = "expiresAt"
        const val AUTHENTICATION_TYPE = "authenticationType"
        val KEYS = listOf(ACCESS_TOKEN, REFRESH_TOKEN, EXPIRES_AT, AUTHENTICATION_TYPE)
    }
}

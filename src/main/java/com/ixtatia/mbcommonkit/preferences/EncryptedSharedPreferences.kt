/*
 * Each string is encrypted on put and decrypted on get, and stored as Base64 of a fresh 12-byte IV
 * followed by the AES-GCM ciphertext and tag; preference names are written as given. Values are
 * read with getString and written through edit(), the Editor's putString or remove, and apply().
 */
package com.ixtatia.mbcommonkit.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * String preferences stored AES-GCM encrypted in the preferences file [name]. The key is a file
 * named [keyAlias] in the app's private storage: in the backed-up files folder when
 * [storeToBackup] is set (so restored values can still be read), else in the no-backup folder.
 */
class EncryptedSharedPreferences(
    context: Context,
    keyAlias: String,
    name: String,
    storeToBackup: Boolean
) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val key = loadOrCreateKey(File(if (storeToBackup) context.filesDir else context.noBackupFilesDir, keyAlias))

    /**
     * A missing entry, or one that fails to decode or decrypt, for instance after the key file was
     * replaced, gives defaultValue.
     */
    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, null)?.let { runCatching { decrypt(it) }.getOrNull() } ?: defaultValue

    fun edit() = Editor(preferences.edit())

    inner class Editor internal constructor(private val editor: SharedPreferences.Editor) {

        fun putString(key: String, value: String): Editor {
            editor.putString(key, encrypt(value))
            return this
        }

        fun remove(key: String): Editor {
            editor.remove(key)
            return this
        }

        fun apply() = editor.apply()
    }

    private fun encrypt(value: String): String {
        // A new random IV per call makes the same string encrypt differently each time; it is
        // prepended so decrypt can find it.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(value: String): String {
        // The first IV_SIZE bytes are the IV and the rest is ciphertext plus the 16-byte tag: a
        // string of 5 bytes is stored as 12 + 5 + 16 = 33 bytes before Base64.
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        }
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128

        /**
         * Synchronized so that two instances created at once for a missing key file cannot each
         * generate and write a different key.
         */
        @Synchronized
        fun loadOrCreateKey(file: File): SecretKey {
            // An existing key file is used as is. If it is lost, values stored under the old key
            // can no longer be read, and getString returns defaults.
            if (file.exists()) return SecretKeySpec(file.readBytes(), "AES")
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            file.parentFile?.mkdirs()
            file.writeBytes(key.encoded)
            return key
        }
    }
}

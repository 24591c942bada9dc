/*
 * Encrypts bytes with an RSA public key under OAEP, building a new Cipher on every call so no
 * cipher state is shared.
 */
package com.drasazo.android.utils

import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

internal class Encryption(private val publicKey: PublicKey) {

    /**
     * The input must fit in one RSA block: a 2048-bit key with SHA-512 takes at most 256 - 128 - 2
     * = 126 bytes.
     */
    fun encryptData(data: ByteArray): ByteArray {
        return initCipher().doFinal(data)
    }

    private fun initCipher(): Cipher {
        val cipher = Cipher.getInstance(ENCRYPTION_ALG)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP_PARAMETERS)
        return cipher
    }

    companion object {
        const val ENCRYPTION_ALG = "RSA/ECB/OAEPwithSHA-512andMGF1Padding"

        val OAEP_PARAMETERS = OAEPParameterSpec(
            "SHA-512",
            "MGF1",
            MGF1ParameterSpec.SHA512,
            PSource.PSpecified.DEFAULT
        )
    }
}

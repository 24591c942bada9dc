package com.drasazo.android.model

/**
 * Decoded 3-D Secure 2 fingerprint token: where the method page posts the device data.
 */
internal data class DeviceFingerprintToken(
    val threeDSServerTransID: String?,
    val threeDSMethodNotificationURL: String?,
    val threeDSMethodUrl: String
)

/*
 * Decides whether biometrics can be used now and returns null when they can, or the reason they
 * cannot. It checks the sensor features first, then the Android version, then the result reported
 * by the system BiometricManager.
 */
package com.ixtatia.mbappfamily.biometric

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Build

/** Why biometrics cannot be used on this device now. */
enum class BiometricPreconditionError {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NONE_ENROLLED
}

/** The device has a fingerprint or face sensor. */
fun biometricSensorAvailable(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE))

/** Null when biometrics can be used; else why not. */
fun Context.biometricsPreconditionsError(): BiometricPreconditionError? {
    if (!biometricSensorAvailable(this)) return BiometricPreconditionError.NO_HARDWARE
    // BiometricManager exists only from Android Q, so older devices report NO_HARDWARE even when a
    // fingerprint sensor was found.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return BiometricPreconditionError.NO_HARDWARE
    val manager = getSystemService(BiometricManager::class.java) ?: return BiometricPreconditionError.NO_HARDWARE
    // The no-argument canAuthenticate() is deprecated from API 30. Any code not mapped below, such
    // as BIOMETRIC_ERROR_HW_UNAVAILABLE, becomes HARDWARE_UNAVAILABLE.
    @Suppress("DEPRECATION")
    return when (manager.canAuthenticate()) {
        BiometricManager.BIOMETRIC_SUCCESS -> null
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricPreconditionError.NONE_ENROLLED
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricPreconditionError.NO_HARDWARE
        else -> BiometricPreconditionError.HARDWARE_UNAVAILABLE
    }
}

/**
 * Gives the plain function its own JVM name, because it and the extension would otherwise both
 * compile to a static method taking one Context.
 */
@JvmName("biometricsPreconditionsErrorOf")
fun biometricsPreconditionsError(context: Context): BiometricPreconditionError? = context.biometricsPreconditionsError()

package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbappfamily.biometric.BiometricPreconditionError
import com.ixtatia.mbappfamily.preferences.TrackingSettings
import com.ixtatia.mbcommonkit.tracking.MBTrackingService

/** Whether the app may report how it is used. */
interface SettingsTrackingInteractor {
    val trackingEnabled: Boolean
    fun setTrackingEnabled(enabled: Boolean)
}

/** The choice is kept in the tracking settings; the tracking service reports only while it is on. */
class SettingsTrackingInteractorImpl(
    private val settings: TrackingSettings,
    @Suppress("UNUSED_PARAMETER") settingsService: MBTrackingService
) : SettingsTrackingInteractor {

    override val trackingEnabled: Boolean
        get() = settings.trackingEnabled.get()

    override fun setTrackingEnabled(enabled: Boolean) = settings.trackingEnabled.set(enabled)
}

/** Which optional settings the user can see. */
interface SettingsFeatureInteractor {
    val profileExchangeAvailable: Boolean
}

/** A device without biometrics: nothing to turn on. */
class UnsupportedSettingsBiometricsInteractor : SettingsBiometricsInteractor {
    override val biometricsEnabled: Boolean = false
    override val biometricsSupported: Boolean = false
    override val preconditionsError: BiometricPreconditionError? = BiometricPreconditionError.NO_HARDWARE

    override fun validatePinForBiometricsActivation(pin: String, callback: SettingsBiometricsInteractor.BiometricsCallback) =
        callback.onBiometricsPreconditionError(BiometricPreconditionError.NO_HARDWARE)

    override fun biometricsRegistered(pin: String) = Unit

    override fun disableBiometrics() = Unit
}

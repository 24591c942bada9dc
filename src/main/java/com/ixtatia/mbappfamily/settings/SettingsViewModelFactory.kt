/*
 * Builds the settings screen's view model for the Android lifecycle framework. Each call to create
 * makes a string provider, an error message provider built on it, and one interactor per settings
 * area, then hands them all to a single SettingsViewModel. Private helpers assemble the
 * interactors from app-wide objects of MBAppFamily, MBCarKit, MBIngressKit and SettingsManager.
 * Nothing is kept between calls, so every view model gets its own fresh collaborators.
 */
package com.ixtatia.mbappfamily.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.biometric.biometricSensorAvailable
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.settings.interactor.NormalizedProfileControlInteractorImpl
import com.ixtatia.mbappfamily.settings.interactor.SettingsBiometricsInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsFeatureInteractorImpl
import com.ixtatia.mbappfamily.settings.interactor.SettingsPushInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsPushInteractorImpl
import com.ixtatia.mbappfamily.settings.interactor.SettingsTrackingInteractorImpl
import com.ixtatia.mbappfamily.settings.interactor.SupportedSettingsBiometricsInteractor
import com.ixtatia.mbappfamily.settings.interactor.UnsupportedSettingsBiometricsInteractor
import com.ixtatia.mbappfamily.settings.interactor.UserPinStateInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbingresskit.MBIngressKit

internal class SettingsViewModelFactory(
    private val app: Application,
) : ViewModelProvider.AndroidViewModelFactory(app) {

    /**
     * The result is a SettingsViewModel whatever modelClass names; the unchecked cast to T is what
     * lets this one concrete type satisfy the generic signature.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider: StringProvider = AndroidStringProvider(app.resources)
        // Shares the string provider built just above, so error texts come from the same
        // application resources as the other strings.
        val errorMessageProvider: ErrorMessageProvider =
            DefaultErrorMessageProvider(stringProvider)
        val pushInteractor: SettingsPushInteractor = createPushInteractor()
        val trackingInteractor = createTrackingInteractor()
        val userPinInteractor = createUserPinStateInteractor()
        val biometricsInteractor = createBiometricsInteractor()
        val normalizedProfileInteractor = createNormalizedProfileControlInteractor()
        val settingsFeatureInteractor = createFeatureInteractor()

        @Suppress("UNCHECKED_CAST")
        return SettingsViewModel(
            stringProvider = stringProvider,
            errorMessageProvider = errorMessageProvider,
            pushInteractor = pushInteractor,
            trackingInteractor = trackingInteractor,
            userPinInteractor = userPinInteractor,
            biometricsInteractor = biometricsInteractor,
            normalizedProfileControlInteractor = normalizedProfileInteractor,
            settingsFeatureInteractor = settingsFeatureInteractor
        ) as T
    }

    /**
     * Each helper creates its own IngressKitTokenProvider, so no token provider instance is shared
     * between the interactors.
     */
    private fun createPushInteractor() = SettingsPushInteractorImpl(
        context = app,
        tokenProvider = IngressKitTokenProvider(),
        pushSettingsHandler = SettingsManager.pushSettingsHandler(),
        pushSettings = MBAppFamily.pushSettings()
    )

    private fun createTrackingInteractor() = SettingsTrackingInteractorImpl(
        settings = MBAppFamily.trackingSettings(),
        settingsService = MBTrackingService
    )

    private fun createUserPinStateInteractor() = UserPinStateInteractorImpl(
        tokenProvider = IngressKitTokenProvider(),
        userService = MBIngressKit.userService()
    )

    /**
     * The supported implementation needs both a sensor reported by biometricSensorAvailable and a
     * non-null authenticator from MBAppFamily.biometrics(). The authenticator is only checked here
     * and is not passed on. In every other case, for example on a device without a sensor, the
     * unsupported implementation is used.
     */
    private fun createBiometricsInteractor(): SettingsBiometricsInteractor {
        val authenticator = MBAppFamily.biometrics()
        return if (biometricSensorAvailable(app) && authenticator != null) {
            SupportedSettingsBiometricsInteractor(
                context = app,
                tokenProvider = IngressKitTokenProvider(),
                userSettings = MBAppFamily.userSettings(),
                biometricsSettingsHandler = SettingsManager.biometricsSettingsHandler()
            )
        } else {
            UnsupportedSettingsBiometricsInteractor()
        }
    }

    /**
     * Pairs the MBCarKit user management service with the personalization settings, which back the
     * interactor's locally stored enabled flag.
     */
    private fun createNormalizedProfileControlInteractor() =
        NormalizedProfileControlInteractorImpl(
            tokenProvider = IngressKitTokenProvider(),
            userManagementService = MBCarKit.userManagementService(),
            personalizationSettings = MBAppFamily.personalizationSettings()
        )

    /**
     * Receives the MBCarKit object itself, so the feature interactor can query the loaded vehicles
     * each time its flag is read.
     */
    private fun createFeatureInteractor() = SettingsFeatureInteractorImpl(
        featureService = MBAppFamily.featureToggleService(),
        carKit = MBCarKit
    )
}

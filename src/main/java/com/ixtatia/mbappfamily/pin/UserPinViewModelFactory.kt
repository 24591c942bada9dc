/*
 * Builds a `UserPinViewModel` for one `PinCategory` by creating each collaborator the view model
 * needs on every `create` call. The action and biometrics interactors each get their own
 * `IngressKitTokenProvider` and draw services from `MBAppFamily`, `MBIngressKit` and
 * `SettingsManager`. One `AndroidStringProvider` over the app resources is shared by the view
 * model and the error message chain.
 */
package com.ixtatia.mbappfamily.pin

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.pin.interactor.UpdatingUserPinActionInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinBiometricsInteractorImpl
import com.ixtatia.mbappfamily.pin.interactor.UserPinFeatureInteractorImpl
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbappfamily.settings.SettingsManager
import com.ixtatia.mbingresskit.MBIngressKit

/**
 * @suppress
 */
internal class UserPinViewModelFactory(
    private val app: Application,
    private val pinCategory: PinCategory
): ViewModelProvider.Factory {

    /**
     * Returns a `UserPinViewModel` cast to `T` whatever `modelClass` names, so callers must
     * request that class for the cast to hold.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val resources = app.resources
        // This one instance feeds both the view model and `DefaultErrorMessageProvider`, so all
        // texts resolve from the same `Resources`.
        val stringProvider = AndroidStringProvider(resources)
        val userPinFeatureInteractor = UserPinFeatureInteractorImpl(MBAppFamily.featureToggleService())
        // Each interactor gets a separate `IngressKitTokenProvider` instance, not a shared one.
        val userPinActionInteractor = UpdatingUserPinActionInteractor(IngressKitTokenProvider(), MBIngressKit.userService(), MBIngressKit.userPinService())
        val userPinBiometricsInteractor = UserPinBiometricsInteractorImpl(IngressKitTokenProvider(), SettingsManager.biometricsSettingsHandler(), MBAppFamily.userSettings())
        val userPinInputValidator = UserValuePolicyPinValidator()
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        // The user input error provider wraps the general error provider, which wraps the string
        // provider.
        val userInputErrorMessageProvider = DefaultUserInputErrorMessageProvider(errorMessageProvider)

        return UserPinViewModel(
            pinCategory = pinCategory,
            userPinFeatureInteractor = userPinFeatureInteractor,
            userPinActionInteractor = userPinActionInteractor,
            userPinBiometricsInteractor = userPinBiometricsInteractor,
            userPinInputValidator = userPinInputValidator,
            stringProvider = stringProvider,
            userInputErrorMessageProvider = userInputErrorMessageProvider
        ) as T
    }
}

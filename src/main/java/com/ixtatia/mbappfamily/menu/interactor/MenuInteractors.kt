package com.ixtatia.mbappfamily.menu.interactor

import android.app.Application
import android.graphics.BitmapFactory
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.utils.PngBitmapConverter
import com.ixtatia.mbappfamily.utils.extensions.registerForFeatureKeys
import com.ixtatia.mbappfamily.utils.extensions.unregisterForFeatureKeys

/** Loads the user's apps of the family and their deep links. */
interface DeepLinkInteractor {
    fun loadAppsAndDeepLinks()
}

/** Finishes a logout; true once it has ended. */
interface LogoutInteractor {
    fun handleLogoutState(state: ProfileLogoutState): Boolean
}

/** Registers the device for pushes while the token changes. */
interface PushRegistrationInteractor {
    suspend fun handlePushRegistration()
    fun destroy()
}

/** Checks now and then whether new agreements wait for the user's acceptance. */
interface AgreementsInteractor {
    interface Callback {
        fun onNewLdssoAgreements(userLocaleSettings: UserLocaleSettings)
        fun onNewVersionAgreements()
    }

    fun scheduleAgreementsWorker(callback: Callback)
    fun destroy()
}

/** Which menu entries the feature toggles show. */
interface MenuVisibilityInteractor {
    interface Callback {
        fun onChargingAvailabilityChanged(available: Boolean)
        fun onAppFamilyAvailabilityChanged(available: Boolean)
        fun onAccountLinkageAvailabilityChanged(available: Boolean)
        fun onSupportVisibilityChanged(available: Boolean)
    }

    fun observeFeatures(callback: Callback)
    fun refresh()
    fun dispose()
}

/**
 * Reads the menu's toggles and tells the callback again whenever one of them changes. The
 * transactions (charging) entry can be forced on.
 */
class MenuVisibilityInteractorImpl(
    private val alwaysShowTransactions: Boolean,
    private val featureService: FeatureService
) : MenuVisibilityInteractor, OnFeatureChangedListener {

    private var callback: MenuVisibilityInteractor.Callback? = null

    override fun observeFeatures(callback: MenuVisibilityInteractor.Callback) {
        this.callback = callback
        registerForFeatureKeys(featureService, *KEYS)
        refresh()
    }

    override fun refresh() {
        callback?.apply {
            onChargingAvailabilityChanged(alwaysShowTransactions || featureService.isToggleEnabled(KEY_CHARGING))
            onAppFamilyAvailabilityChanged(featureService.isToggleEnabled(KEY_APP_FAMILY, true))
            onAccountLinkageAvailabilityChanged(featureService.isToggleEnabled(KEY_ACCOUNT_LINKAGE, true))
            onSupportVisibilityChanged(featureService.isToggleEnabled(KEY_SUPPORT, true))
        }
    }

    override fun onFeatureChanged(key: String) = refresh()

    override fun dispose() {
        unregisterForFeatureKeys(featureService, *KEYS)
        callback = null
    }

    private companion object {
        const val KEY_CHARGING = "ris-sdk-show-charging-transactions"
        const val KEY_APP_FAMILY = "ris-sdk-show-app-family"
        const val KEY_ACCOUNT_LINKAGE = "ris-sdk-show-account-linkage"
        const val KEY_SUPPORT = "ris-sdk-show-support"
        val KEYS = arrayOf(KEY_CHARGING, KEY_APP_FAMILY, KEY_ACCOUNT_LINKAGE, KEY_SUPPORT)
    }
}

/** The vehicle images of the service screens, with the service placeholder as fallback. */
class BddVehicleImageInteractor(app: Application) : VehicleImageInteractor by VehicleImageInteractorImpl(
    PngBitmapConverter(),
    { BitmapFactory.decodeResource(app.resources, R.drawable.placeholder_bdd) }
)

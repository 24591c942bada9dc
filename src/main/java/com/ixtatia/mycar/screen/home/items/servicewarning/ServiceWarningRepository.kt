/*
 * Computes whether the service-activation warning applies to the selected car and publishes the
 * result through featureEnabled and contentsLoaded. initData hides the item and evaluates once.
 * Each vehicle status update and each dismissal evaluates again. itemState supplies fixed text
 * resources for use as a top item.
 */
package com.ixtatia.mycar.screen.home.items.servicewarning

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.topitem.TopItemRepository
import com.ixtatia.mycar.screen.home.items.topitem.TopItemState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class ServiceWarningRepository(
    myCarProvider: MyCarProvider,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ignoreDismiss: Boolean,
) : HomeItemRepository(myCarProvider), TopItemRepository {

    /**
     * The getter creates a new MutableLiveData on each access, so a value set on one returned
     * instance is not seen through the next.
     */
    override val itemState: MutableLiveData<TopItemState>
        get() = MutableLiveData(
            TopItemState(
                titleRes = R.string.empty_string,
                textRes = R.string.mystar_inactive_services_snack_text,
            )
        )

    override fun initData() {
        featureEnabled.value = false
        updateVisibility()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateVisibility()
    }

    /**
     * The dismissal is stored before re-evaluating. An instance built with ignoreDismiss true
     * still shows after it.
     */
    fun dismissServiceWarningTopItem() {
        appPreferences.setServiceWarningTopDismissed(true)
        updateVisibility()
    }

    private fun updateVisibility() {
        val isServicesListInitialized = ServiceIdChecker.isServicesListInitialized()
        val checkBasicRemoteServices = ServiceIdChecker.checkBasicRemoteServices()
        val featureToggleEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-service-activation-card")
        val warningTopDismissed = appPreferences.isServiceWarningTopDismissed()
        val isLegacyCar = myCarProvider.isCar2018OrOlder()

        val isOwner = myCarProvider.selectedCar?.isOwner == true
        val show = isServiceWarningTopVisible(isServicesListInitialized, checkBasicRemoteServices, featureToggleEnabled, warningTopDismissed, isLegacyCar, isOwner)
        // updateVisibility never sets featureEnabled back to false; only initData does, so later
        // results change only contentsLoaded.
        if(show) {
            featureEnabled.value = true
        }
        // postValue delivers the result later on the main thread, unlike the direct writes to
        // featureEnabled, so contentsLoaded can update after it.
        contentsLoaded.postValue(show)
    }

    /**
     * Example: list initialized, basic remote services inactive, toggle on, not dismissed, car
     * newer than 2018 and user is owner gives true. The same with the warning dismissed gives
     * false unless ignoreDismiss is true.
     */
    private fun isServiceWarningTopVisible(
        isServicesListInitialized: Boolean,
        remoteServicesActive: Boolean,
        featureToggleEnabled: Boolean,
        warningTopDismissed: Boolean,
        isLegacyCar: Boolean,
        isOwner: Boolean
    ) = isServicesListInitialized && !remoteServicesActive && featureToggleEnabled && (ignoreDismiss || !warningTopDismissed) && !isLegacyCar && isOwner
}

/*
 * Decides whether the profile data exchange setting is offered: a feature toggle must be on, and
 * at least one loaded vehicle must support normalized profile control.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.NormalizedProfileControlSupport

internal class SettingsFeatureInteractorImpl(
    private val featureService: FeatureService,
    private val carKit: MBCarKit
) : SettingsFeatureInteractor {

    /**
     * Recomputed on each read. The toggle is checked first, so loadVehicles is not called while
     * the toggle is off, and an empty vehicle list yields false.
     */
    override val profileExchangeAvailable: Boolean
        get() {
            val showProfileDataExchangeFeatureToggle =
                featureService.isToggleEnabled("ris-sdk-show-profile-data-exchange-settings")
            return showProfileDataExchangeFeatureToggle && isNormalizedProfileControlAvailable()
        }

    private fun isNormalizedProfileControlAvailable(): Boolean {
        return carKit.loadVehicles().any {
            it.normalizedProfileControlSupport == NormalizedProfileControlSupport.SUPPORTED
        }
    }
}

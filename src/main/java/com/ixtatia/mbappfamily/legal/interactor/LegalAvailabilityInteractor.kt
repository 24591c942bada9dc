package com.ixtatia.mbappfamily.legal.interactor

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.MBCarKit

/** Which documents beyond the app's own the legal screen lists. */
interface LegalAvailabilityInteractor {
    /** The service terms, for a user with a vehicle. */
    val isSoeVisible: Boolean

    /** The national consents, where the feature is on. */
    val isNatconVisible: Boolean
}

class LegalAvailabilityInteractorImpl(private val carKit: MBCarKit, private val featureService: FeatureService) :
    LegalAvailabilityInteractor {

    override val isSoeVisible: Boolean
        get() = carKit.isAnyVehicleAvailable()

    override val isNatconVisible: Boolean
        get() = featureService.isToggleEnabled(TOGGLE_NATCON)

    private companion object {
        const val TOGGLE_NATCON = "ris-sdk-show-nat-con"
    }
}

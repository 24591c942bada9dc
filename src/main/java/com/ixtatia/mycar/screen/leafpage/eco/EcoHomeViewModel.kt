/*
 * View model for the eco home dialog that extends BaseDialogViewModel and logs the eco score at
 * debug level on each vehicle status update.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class EcoHomeViewModel(
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        MBLoggerKit.d(status.ecoScore.toString())
    }

    /**
     * Returns null for every status, so this dialog reports no blocking state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}

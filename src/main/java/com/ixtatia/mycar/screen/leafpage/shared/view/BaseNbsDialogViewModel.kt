/*
 * Base for dialog view models whose blocking check always returns null, so inherited status
 * updates never set a blocking status line.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.shared.helper.MyCarProvider

abstract class BaseNbsDialogViewModel(myCarProvider: MyCarProvider) : BaseDialogViewModel(myCarProvider) {
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }
}

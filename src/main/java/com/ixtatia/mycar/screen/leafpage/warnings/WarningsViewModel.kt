/*
 * Feeds the warnings dialog the repository's warnings list and forwards leaf-page navigation
 * commands to the inherited command queue.
 */
package com.ixtatia.mycar.screen.leafpage.warnings

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

class WarningsViewModel(myCarProvider: MyCarProvider, statusItemRepository: StatusItemRepository)
    : BaseDialogViewModel(myCarProvider) {

    /**
     * This is the repository's own live data object rather than a copy, so any value the
     * repository posts reaches the dialog's observer directly.
     */
    val warnings: MutableLiveData<List<StatusLineItem>> = statusItemRepository.allWarningsList

    /**
     * Returns null for every status, whatever the vehicle state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }

    fun openLeafPageForWarning(lp: Command.Navigation.LeafPage) {
        commandQueue.send(lp)
    }
}

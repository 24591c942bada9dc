/*
 * Shows the stolen-vehicle help tutorial when the repository says it should be shown. On each
 * lifecycle start, a coroutine checks that flag. If it is set, the coroutine clears it and then
 * sends showTutorialEvent.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class StolenVehicleHelpViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val viewMapper: StolenVehicleHelpViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    val showTutorialEvent = MutableLiveEvent<Unit>()

    override val ignoreBlockingStateStatusLine = true

    /**
     * Runs on ON_START only when this object has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showTutorialIfFirstStart()
    }

    private fun showTutorialIfFirstStart() {
        launch {
            if (stolenVehicleHelpRepository.shouldShowTutorial()) {
                // Clearing the flag before sending the event means later starts, for example after
                // returning to the screen, do not show the tutorial again.
                stolenVehicleHelpRepository.setShowTutorial(false)
                showTutorialEvent.sendEvent(Unit)
            }
        }
    }
}

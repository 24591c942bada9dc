/*
 * Checks the automatic synchronization page. With the sync-now feature switched on, the page loads
 * with auto sync on and a visible, enabled trigger. It then switches auto sync off and triggers a
 * manual sync. Afterwards the trigger is disabled, with the view model's wait duration as its
 * timer, and the RCP service has recorded one synchronization for the VIN.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AutoSyncLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the automatic synchronization on, switches it off and triggers a synchronization`() {
        // Turns on the feature the trigger assertions depend on before the page opens.
        harness.features("ris-mystar-rcp-sync-now")
        val page = harness.open<AutoSyncDialog>(Command.Navigation.LeafPage.AutomaticSynchronization(false))
        // The state loads after the page opens; isAutoSyncOn stays null until then.
        harness.waitFor { page.viewModel.viewState.value?.isAutoSyncOn != null }
        assertEquals(true, page.viewModel.viewState.value!!.isAutoSyncOn)
        assertEquals(TriggerSyncViewState(isVisible = true, isEnabled = true, timerDuration = 0), page.viewModel.viewState.value!!.triggerSyncViewState)

        page.viewModel.setAutoSyncState(false)
        // isLoading falls back to false once the switch-off command has finished, so the state
        // below is the result.
        harness.waitFor { page.viewModel.isLoading.value == false }
        assertEquals(false, page.viewModel.viewState.value!!.isAutoSyncOn)

        page.viewModel.triggerSync()
        harness.waitFor { page.viewModel.isLoading.value == false }
        // The harness's RCP service records each VIN it was asked to synchronize, so exactly one
        // entry proves a single trigger.
        assertEquals(listOf(VIN), harness.rcp.synchronizations)
        val trigger = page.viewModel.viewState.value!!.triggerSyncViewState
        assertEquals(false, trigger.isEnabled)
        assertEquals(AutoSyncViewModel.SYNC_TRIGGER_WAIT_DURATION_MILLIS, trigger.timerDuration)
    }
}

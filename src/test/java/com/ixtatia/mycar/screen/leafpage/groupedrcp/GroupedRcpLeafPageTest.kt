/*
 * Checks the grouped light settings page. It first has the car's RCP settings loaded and switches
 * on two light feature flags. It then opens the group through a navigation command and checks the
 * title, the row texts in order, and the command queued when a row is tapped.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class GroupedRcpLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `lists the light settings the vehicle offers and opens the one tapped`() {
        val koin = GlobalContext.get().koin
        // Notifying the status observers starts the load of the car's RCP settings. runCatching
        // makes a lookup that throws count as not ready yet.
        koin.get<MyCarProvider>().notifyVehicleStatusUpdateObservers()
        harness.waitFor { runCatching { koin.get<CarExtraDataRepository>().getRcpAvailableSettings(VIN).isNotEmpty() }.getOrDefault(false) }
        // With both light flags on, the group should list three light pages.
        harness.features("ris-mystar-rcp-ambientlight", "ris-mystar-rcp-lightsettings")

        val page = harness.open<GroupedRcpDialog>(Command.Navigation.LeafPage.GroupedRcpLeafPage(type = GroupedRcpType.GROUP_LIGHTS_SETTINGS))
        harness.idle()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv_grouped_rcp_features)
        assertEquals(page.getString(R.string.mystar_leafpage_group_light_settings_title), harness.text(page, R.id.txt_title))
        assertEquals(listOf(R.string.mystar_leafpage_ambient_lighting_title, R.string.mystar_leafpage_digital_lights_title,
            R.string.mystar_leafpage_interior_exterior_lights_title).map { page.getString(it) },
            harness.texts(rows))

        // Tapping the first row, ambient lighting, must queue the navigation command for that
        // page.
        rows.getChildAt(0).tapDrawn()
        assertTrue(page.viewModel.commandQueue.value is Command.Navigation.LeafPage.AmbientLighting)
    }
}

/*
 * Follows one charging program change from finger to vehicle and back. The battery page first
 * shows the default program, and its charging control opens the programs page. There the pager is
 * swiped to the next program card, which is then tapped. The CHARGE_PROGRAM_CONFIGURE_HOME command
 * must run. Its result must then appear in three places: the status lines, MBCarKit's stored
 * vehicle state, and the battery page that is still open underneath.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.swipe
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ChargingProgramsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the battery page's charging programs show the car's program, and Home chosen by finger comes back from the car`() {
        val battery = harness.openWidget<VehicleBatteryDialog>(R.string.mycar_home_widget_vehiclebattery_title)
        // Before any change, the battery page shows the default program label.
        assertEquals(battery.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_default), harness.text(battery, R.id.textview_charging_program))
        battery.requireView().findViewById<View>(R.id.additional_control_charging).tapDrawn()
        val page = harness.shownPage<ChargingProgramsDialog>().also { harness.idle() }
        val lines = harness.statusLines(page.viewModel)
        assertEquals(page.getString(R.string.mystar_leafpage_zev_charge_program_default_statusline_activated_title), lines.last())

        // Home, the next program, swiped to the middle and tapped there.
        val pager = page.requireView().findViewById<ViewPager2>(R.id.view_pager_programs)
        // Takes the pager's top-left position in window coordinates as floats and splits it into x
        // and y for the swipe.
        val (x, y) = IntArray(2).also { pager.getLocationInWindow(it) }.map { it.toFloat() }
        // Swipes right to left at mid-height, from 80% to 20% of the width. For a 400-pixel-wide
        // pager that runs from x+320 to x+80, which moves the pager to the next page.
        pager.swipe(x + pager.width * 0.8f, y + pager.height / 2, x + pager.width * 0.2f, y + pager.height / 2)
        // Each check advances the main looper by 50 ms so the scroll animation can finish, and
        // stops once the pager is idle.
        harness.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.tapDrawn()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME))

        val home = page.getString(R.string.mystar_leafpage_zev_charge_program_home_statusline_activated_title)
        harness.waitFor { lines.last() == home }
        // The stored vehicle state must report HOME, so the change went to the vehicle and came
        // back.
        assertEquals(ChargingProgram.HOME, MBCarKit.loadCurrentVehicleState(VIN).zev.selectedChargeProgram.value)
        assertEquals(home, lines.last())
        // The battery page behind is updated by the same vehicle state, without being reopened.
        assertEquals(battery.getString(R.string.mycar_leafpage_vehiclebattery_top_status_charge_program_home), harness.text(battery, R.id.textview_charging_program))
    }
}

package com.ixtatia.mycar.screen.home

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemViewHolder
import com.ixtatia.mycar.screen.home.items.appointments.items.singleappointment.SingleAppointmentViewBinder
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherViewHolder
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherDialog
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsDialog
import com.ixtatia.mycar.screen.home.items.status.StatusItemViewHolder
import com.ixtatia.mycar.screen.home.items.survey.SurveyViewHolder
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.leafpage.window.WindowsDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.scrollToRow
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class HomeScreenTest {

    /**
     * As a rule, the harness builds MainActivity before each test and waits until the vehicle's
     * odometer and services have arrived; after each test it destroys the screen and tears the app
     * down.
     */
    @get:Rule
    val harness = LeafPageHarness()

    /**
     * A getter, so each use reads the activity that the harness holds at that moment.
     */
    private val home get() = harness.home

    @Test
    fun `shows the vehicle with its status, shortcuts and apps, and each item opens its leaf page`() {
        MBDeepLinkKit.clearCache() // the family apps an earlier test of this JVM stored
        harness.features("ris-mycar-vehiclelock", "ris-mycar-remoteengine", "ris-mycar-vehiclefinder", "ris-mycar-app-switcher")
        home.onVehicleSelected(MBCarKit.loadVehicleByVin(VIN)!!)
        // send returns only once the command has succeeded or failed, entering the PIN if a prompt
        // shows, so the lock and engine state are set before the list is read.
        harness.send(VehicleCommand.DoorsLock(VIN))
        harness.send(VehicleCommand.EngineStop(VIN))
        harness.idle()

        val list = home.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        // The vehicle card sits at the top; scrolling there and idling lays it out before its
        // texts are read.
        list.scrollToPosition(0)
        harness.idle()
        assertTrue(harness.texts(list).containsAll(listOf("EQC 400", "S-MB 1")))
        // The gallery decodes the vehicle's image off the main thread.
        val imageShown = { harness.allViews(list.findViewById(R.id.image_wrapper)).any { it is ImageView && it.isShown && it.drawable != null } }
        // waitFor gives up after ten seconds without failing, so the condition is asserted again
        // on the next line.
        harness.waitFor(imageShown)
        assertTrue(imageShown())
        assertTrue(statusText(list).isShown)

        val shortcuts = list.findViewById<RecyclerView>(R.id.recycler_shortcuts)
        // Filled inside the callback, because pageOpenedBy closes the page before it returns.
        var battery = emptyList<String>()
        // The EQC's departure time (preconditioning) service brings its battery page among the first shortcuts, and its heater, which reports its state, after it.
        assertEquals(listOf(VehicleLockDialog::class, WindowsDialog::class, RemoteEngineDialog::class, VehicleBatteryDialog::class, AuxHeatDialog::class, ShortcutsDialog::class),
            (0 until shortcuts.childCount).map { pageOpenedBy(shortcuts.getChildAt(it)) { page -> if (page is VehicleBatteryDialog) battery = harness.texts(page.requireView()) }::class })
        // The battery page's status line says what the car reports: it does not charge, no cable plugged in.
        assertTrue(home.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_unplugged_title) in battery)

        // The first child of the status line list is the range line.
        val rangeLine = list.findViewById<RecyclerView>(R.id.status_line_items_recycler).getChildAt(0)
        assertEquals(JourneysDialog::class, pageOpenedBy(rangeLine)::class)

        // The class must match exactly; if no row matches, !! throws and the test fails.
        val appSwitcher = list.scrollToRow { it.javaClass == AppSwitcherViewHolder::class.java }!!.itemView
        assertTrue(harness.texts(appSwitcher).containsAll(listOf("Store", "Survey")))
        var cards = emptyList<String>()
        // The cards are read while the switcher page is open, before pageOpenedBy closes it.
        val page = pageOpenedBy(appSwitcher.findViewById(R.id.link_area)) { cards = harness.texts(it.requireView()) }
        assertEquals(AppSwitcherDialog::class, page::class)
        assertTrue(cards.containsAll(listOf("Store", "Buy services for your vehicle", "Survey", "Tell us what you think")))
    }

    /** After login, the toggle service turns the app switcher on for the user's country (DE) and the survey (US only) off. */
    @Test
    fun `home items follow the feature toggles of the user's country`() {
        MBDeepLinkKit.clearCache() // the family apps an earlier test of this JVM stored
        val list = home.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        // A lambda, so each call scrolls the list from its top again; waitFor polls it until the
        // row shows.
        val appSwitcher = { list.scrollToRow { it.javaClass == AppSwitcherViewHolder::class.java } }
        harness.waitFor { appSwitcher() != null }
        harness.idle()
        assertTrue(appSwitcher() != null)
        // scrollToRow visits every adapter position, so null means that no survey row exists
        // anywhere in the list.
        assertNull(list.scrollToRow { it is SurveyViewHolder })
    }

    @Test
    fun `on a fresh start the status shows the mileage and the lock that the vehicle back end sent when the app connected`() {
        home.onVehicleSelected(MBCarKit.loadVehicleByVin(VIN)!!)
        harness.idle()

        val list = home.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        list.scrollToPosition(0)
        harness.idle()
        // Only the start of the status text is compared; any text after the mileage is not
        // checked.
        assertTrue(statusText(list).text.startsWith(home.getString(R.string.mycar_home_card_mileage_text, "12,345 km")))
        val shortcuts = list.findViewById<RecyclerView>(R.id.recycler_shortcuts)
        assertTrue(VehicleLockDialog::class in (0 until shortcuts.childCount).map { pageOpenedBy(shortcuts.getChildAt(it))::class })
    }

    @Test
    fun `an appointment in a later month on today's day of the month is labelled with its date, not as today`() {
        val today = Calendar.getInstance()
        // Adding months can move the day: on 31 January, one month on is 28 or 29 February, so two
        // months on, 31 March, is taken. Only a month that keeps today's day is chosen.
        val later = (1..12).map { Calendar.getInstance().apply { add(Calendar.MONTH, it) } }.first { it[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH] }
        // The expected label is the plain formatted date, not a today label.
        assertEquals(TimeUtils.Format.date(later.timeInMillis), SingleAppointmentViewBinder.getDateString(later.timeInMillis, home.resources))
    }

    @Test
    fun `with an unlocked car the status card draws its divider between the range line and the warning line`() {
        harness.features("ris-mycar-vehiclelock")
        // Sets up the PIN and points the PIN prompts at this main screen, so the unlock sent below
        // can be confirmed.
        harness.setPin()
        home.onVehicleSelected(MBCarKit.loadVehicleByVin(VIN)!!)
        harness.send(VehicleCommand.DoorsUnlock(VIN))
        harness.idle()

        val list = home.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        val lines = { list.scrollToRow { it is StatusItemViewHolder }!!.itemView.findViewById<RecyclerView>(R.id.status_line_items_recycler) }
        // Two lines: the range line, then the warning line that the unlocked car brings.
        harness.waitFor { lines().childCount == 2 }
        // The gap from the first line's bottom to the second line's top must equal the divider's
        // height in pixels.
        assertEquals(home.resources.getDimensionPixelSize(R.dimen.mb_divider_height), lines().getChildAt(1).top - lines().getChildAt(0).bottom)
    }

    @Test
    fun `the appointments card fills its list again after the home page's view is made anew`() {
        // With the permission, the card reads the device calendar, which is empty here.
        shadowOf(harness.app).grantPermissions(Manifest.permission.READ_CALENDAR)
        harness.features("ris-mycar-home-appointments")
        // single() fails the test unless exactly one HomeFragment sits in the content fragment.
        val page = home.currentContentFragment()!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Detaching destroys the page's view and attaching makes a new one; commitNow applies each
        // step at once, in order.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        harness.idle()

        val list = page.requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        // The count stays 0 while the card or its inner list is not yet shown.
        val entries = { list.scrollToRow { it is AppointmentsItemViewHolder }?.itemView?.findViewById<RecyclerView>(R.id.recycler_appointments)?.childCount ?: 0 }
        harness.waitFor { entries() > 0 }
        // The calendar is empty: the card's list shows the one entry that offers to add an appointment.
        assertEquals(1, entries())
    }

    /** The vehicle's status line in the home list, scrolled to as the user does. */
    private fun statusText(list: RecyclerView): TextView =
        list.scrollToRow { it.itemView.findViewById<View>(R.id.vehicle_status_text) != null }!!.itemView.findViewById(R.id.vehicle_status_text)

    /** Taps [view]; the leaf page that opens, which [shown] sees open and which is then closed. */
    private fun pageOpenedBy(view: View, shown: (BaseDialogFragment<*>) -> Unit = {}): BaseDialogFragment<*> {
        // A snapshot, so the page that the tap opens is the fragment that was not here before.
        val before = home.supportFragmentManager.fragments.toSet()
        view.tapDrawn()
        harness.waitFor { home.supportFragmentManager.fragments.any { it !in before && it is BaseDialogFragment<*> } }
        harness.idle()
        // first() throws if no new page showed within the wait.
        val page = home.supportFragmentManager.fragments.first { it !in before && it is BaseDialogFragment<*> } as BaseDialogFragment<*>
        shown(page)
        // Closes every open leaf page, so that the next tap starts again from the home screen.
        LeafPageNavigator.clearDialogStack(home, false)
        harness.idle()
        return page
    }
}

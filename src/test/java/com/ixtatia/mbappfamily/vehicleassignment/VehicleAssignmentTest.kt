/*
 * Exercises the garage on the home activity: assigning a vehicle by VIN and code or by QR code,
 * choosing a service dealer, and the users page once every profile is taken. Each test first sets
 * up the harness's vehicle back end, then opens the garage through the VEHICLES menu item. Every
 * screen the garage starts is built from the intent nextStarted returns, inside harness.covered.
 * assignFromGarage and usersPageText hold the shared steps. The qualifier fixes the screen at 393
 * by 851 dp.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.R
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mbappfamily.dialogs.DealerActionDialog
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationFragment
import com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mycar.MyCarApp.Companion.USER
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.scrollToRow
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"], qualifiers = "w393dp-h851dp")
class VehicleAssignmentTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the garage assigns a vehicle the back end holds by its VIN and the code it shows, and shows the users of the selected vehicle, the user owning the one assigned`() {
        // A second vehicle, not yet assigned, which the test assigns by VIN.
        harness.vehicles.addVehicle(VehicleRestStandIn.Vehicle(OTHER_VIN, "GLC 300", "S-MB 2", emptyList()).apply { assigned = false })
        // The assigned vehicle gets two users and one taken profile; that profile is what the
        // first users page counts.
        harness.vehicles.vehicle(VIN)!!.apply {
            users += listOf("Driver", "Second driver")
            profiles += "Driver"
        }
        assignFromGarage(R.string.garage_assign_vin) { assign ->
            harness.waitFor { assign.findViewById<View>(R.id.et_vin) != null }
            assign.findViewById<EditText>(R.id.et_vin).setText(OTHER_VIN)
            // Generating a code makes the back end issue one for the VIN, which lastCodeTo reads
            // back below.
            assign.findViewById<View>(R.id.btn_generate_code).tapDrawn()
            harness.waitFor { assign.findViewById<View>(R.id.btn_validate)?.hasOnClickListeners() == true }
            // The first edit text of the validation screen takes the code.
            harness.allViews(assign.window.decorView).filterIsInstance<EditText>().first().setText(harness.vehicles.lastCodeTo(OTHER_VIN))
            assign.findViewById<View>(R.id.btn_validate).tapDrawn()
            // Assignment is done when the back end marks the vehicle assigned.
            harness.waitFor { harness.vehicles.vehicle(OTHER_VIN)!!.assigned }
        }
        assertTrue(harness.vehicles.vehicle(OTHER_VIN)!!.assigned)
        // One used profile matches the profile added to the first vehicle above.
        assertEquals("1 of 4 profiles used", usersPageText(R.id.vehicle_profile_count))

        // The garage is reopened to pick the newly assigned vehicle.
        harness.home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        // Once the garage has loaded, the user pages through it to the vehicle and picks it.
        harness.waitFor {
            garage.findViewById<View>(R.id.progress_loading)?.visibility == View.GONE &&
                garage.findViewById<RecyclerView>(R.id.recycler_vehicles).scrollToRow { it.itemView.withText("GLC 300") != null } != null
        }
        (garage.withText("GLC 300")!!.parent as View).tapDrawn()
        // Opening the garage again after the pick shows that vehicle's model, plate and VIN in one
        // text.
        harness.home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        harness.waitFor { garage.withText("GLC 300\nS-MB 2\n$OTHER_VIN") != null }
        // The users page of the newly assigned vehicle names the signed-in user, who assigned it.
        assertEquals(USER, usersPageText(R.id.profile_name))
    }

    @Test
    fun `the garage assigns the vehicle whose QR code the camera reads and goes on to its services`() {
        // An unassigned vehicle whose VIN the QR code carries.
        harness.vehicles.addVehicle(VehicleRestStandIn.Vehicle(OTHER_VIN, "EQS 450", "S-MB 3", emptyList()).apply { assigned = false })
        // Camera permission is granted up front so the reader can start.
        shadowOf(harness.app).grantPermissions(Manifest.permission.CAMERA)
        assignFromGarage(R.string.garage_assign_qr) { assign ->
            harness.waitFor {
                // Each check advances the main looper by 50 ms, so the camera start can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                assign.findViewById<QRCodeReaderView>(R.id.qr_reader)?.isCameraRunning == true
            }
            // The reader is handed a read code whose text ends in the second vehicle's VIN.
            assign.findViewById<QRCodeReaderView>(R.id.qr_reader).onCodeRead("https://qr.example.com/vehicle/$OTHER_VIN")
            // After assigning, the screen goes on to the fragment that comes before service
            // activation.
            harness.waitFor { assign.supportFragmentManager.fragments.any { it is PreServiceActivationFragment } }
            assertTrue(assign.supportFragmentManager.fragments.any { it is PreServiceActivationFragment })
        }
        assertTrue(harness.vehicles.vehicle(OTHER_VIN)!!.assigned)
    }

    @Test
    fun `the garage's service dealer is chosen among the dealers of the town typed and shown`() {
        val home = harness.home
        home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        // The garage is loaded when the first vehicle's model, plate and VIN text shows.
        harness.waitFor { garage.withText("EQC 400\nS-MB 1\n$VIN") != null }
        (garage.withText(home.getString(R.string.garage_dealer_service, home.getString(R.string.garage_choose_dealer)))!!.parent as View).tapDrawn()
        // The dealer row's text is the service-dealer string filled with the choose-dealer text;
        // tapping it starts the search, whose intent is kept for the result.
        val toSearch = nextStarted(home)
        harness.covered {
            val search = Robolectric.buildActivity(SearchMerchantActivity::class.java, toSearch).setup().get()
            // Typing the town starts the search; results arrive later, so the loop below advances
            // the looper on each check.
            search.findViewById<EditText>(R.id.edit_merchant_search).setText("Atlanta")
            val dealers = search.findViewById<RecyclerView>(R.id.recycler_merchants)
            harness.waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                dealers.childCount > 0
            }
            val names = dealers.children.map { it.findViewById<TextView>(R.id.tv_merchant_name).text.toString() }.toList()
            // The dealers for the town must come in this order.
            assertEquals(listOf("Peachtree Motors", "Midtown Auto Service"), names)
            // The second row is picked; the select button in its dialog finishes the search with
            // that dealer.
            dealers.getChildAt(1).tapDrawn()
            harness.waitFor { search.supportFragmentManager.fragments.any { it is DealerActionDialog } }
            search.supportFragmentManager.fragments.filterIsInstance<DealerActionDialog>().single().requireView()
                .findViewById<View>(R.id.btn_dealer_select).tapDrawn()
            harness.waitFor { search.isFinishing }
            // The search result goes back to home, whose garage then shows the chosen dealer.
            shadowOf(home).receiveResult(toSearch, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        }
        harness.waitFor { garage.withText(home.getString(R.string.garage_dealer_service, "Midtown Auto Service")) != null }
        assertNotNull(garage.withText(home.getString(R.string.garage_dealer_service, "Midtown Auto Service")))
    }

    @Test
    fun `the users page of a vehicle whose profiles are all taken lets no user be added`() {
        harness.vehicles.vehicle(VIN)!!.apply {
            // With a single profile that is already taken, no room is left.
            maxProfiles = 1
            profiles += "Driver"
        }
        val home = harness.home
        home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        harness.waitFor { garage.withText(home.getString(R.string.garage_user_management)) != null }
        garage.withText(home.getString(R.string.garage_user_management))!!.tapDrawn()
        harness.covered {
            val users = Robolectric.buildActivity(VehicleUserManagementActivity::class.java, nextStarted(home)).setup().get()
            // The count text has loaded once it starts with a digit.
            harness.waitFor { users.findViewById<TextView>(R.id.vehicle_profile_count).text.first().isDigit() }
            assertEquals("1 of 1 profiles used", users.findViewById<TextView>(R.id.vehicle_profile_count).text.toString())
            // The add button must be disabled when no profile is free.
            assertFalse(users.findViewById<View>(R.id.add_new_vehicle_profile).isEnabled)
        }
    }

    /**
     * This is a getter, so each use finds the container of home's current content, which the menu
     * items replace.
     */
    private val garage: View get() = harness.home.findViewById(R.id.content_container)

    /** Taps the garage's button [way] of assigning a vehicle; [assigning] goes on on the assignment screen. */
    private fun assignFromGarage(way: Int, assigning: (AssignVehicleActivity) -> Unit) {
        val home = harness.home
        home.onMenuItemClicked(LoginMenuProvider.VEHICLES)
        // way is a string resource id; the button is found by its text.
        harness.waitFor { garage.withText(home.getString(way)) != null }
        garage.withText(home.getString(way))!!.tapDrawn()
        // The started assignment activity is built and handed to the caller inside covered.
        harness.covered { assigning(Robolectric.buildActivity(AssignVehicleActivity::class.java, nextStarted(home)).setup().get()) }
    }

    /** The text of the view [id] on the users page of the vehicle in the garage's view, once the page has loaded. */
    private fun usersPageText(id: Int): String {
        // The garage must already show the user management entry; tapping it starts the users
        // page.
        garage.withText(harness.home.getString(R.string.garage_user_management))!!.tapDrawn()
        return harness.covered {
            val users = Robolectric.buildActivity(VehicleUserManagementActivity::class.java, nextStarted(harness.home)).setup().get()
            // Whatever view is asked for, the wait is on the count, which marks the page as
            // loaded.
            harness.waitFor { users.findViewById<TextView>(R.id.vehicle_profile_count).text.first().isDigit() }
            users.findViewById<TextView>(id).text.toString()
        }
    }

    private companion object {
        const val OTHER_VIN = "WDD1234567A000002"
    }
}

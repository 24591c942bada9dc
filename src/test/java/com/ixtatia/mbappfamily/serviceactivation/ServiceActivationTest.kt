/*
 * Switches on a vehicle service from the menu's services page and checks that the back end and the
 * detail page follow. Service 7 is made inactive on the vehicle, and the services activity is
 * built from the intent home started. Tapping the service's switch first asks for the terms page,
 * whose result is handed back by hand. Only then does the row show the active status and the back
 * end list the service. The detail activity is built the same way, inside harness.covered.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailActivity
import com.ixtatia.mbappfamily.tou.AgreementsActivity
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.reachable
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ServiceActivationTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the menu services list the vehicle's services, one switched on after the terms' page is active at the back end and its detail opens`() {
        // Service 7 begins inactive on the vehicle, so its switch turns it on.
        harness.vehicles.vehicle(VIN)!!.inactiveServices += 7
        val home = harness.home
        home.onMenuItemClicked(LoginMenuProvider.SERVICES)
        harness.covered {
            val services = Robolectric.buildActivity(ServiceActivationActivity::class.java, nextStarted(home)).setup().get()
            val list = services.findViewById<View>(R.id.content_container)
            // The list is ready once a row labelled Service 7 appears.
            harness.waitFor { list.withText("Service 7") != null }
            // The services page has its Next within reach on the phone's screen, with its word.
            assertTrue(services.findViewById<View>(R.id.btn_ready).reachable())
            // The label's parent is the row holding the switch.
            val row = list.withText("Service 7")!!.parent as View
            row.findViewById<View>(R.id.switch_service).tapDrawn()
            // The terms of the online services are asked first; the user accepts them on their page and saves.
            val asked = nextStarted(services)
            val terms = Robolectric.buildActivity(AgreementsActivity::class.java, asked).setup().get()
            // This is a lambda rather than a list, so each call finds the terms page's checkboxes
            // again as they load.
            val boxes = { harness.viewsOf<CompoundButton>(terms.window.decorView).filter { it.id == R.id.checkbox_soe_agreement } }
            harness.waitFor { boxes().isNotEmpty() }
            // Only unchecked boxes are tapped, because tapping a checked one would clear it.
            boxes().filter { !it.isChecked }.forEach { it.tapDrawn() }
            terms.findViewById<View>(R.id.btn_save).tapDrawn()
            harness.waitFor { terms.isFinishing }
            // The terms result goes back to the services page, which then goes on with switching
            // the service on.
            shadowOf(services).receiveResult(asked, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
            // The row is looked up again and must show the active status text before the back end
            // is checked.
            harness.waitFor { (list.withText("Service 7")!!.parent as View).withText(services.getString(R.string.service_status_active)) != null }
            assertTrue(7 in harness.vehicles.vehicle(VIN)!!.services)

            // Tapping the row itself, not its switch, opens the detail.
            list.withText("Service 7")!!.let { it.parent as View }.tapDrawn()
            val detail = Robolectric.buildActivity(ServiceDetailActivity::class.java, nextStarted(services)).setup().get()
            harness.waitFor { detail.findViewById<TextView>(R.id.tv_header_description).text.isNotEmpty() }
            // The description is the back end's text for service 7.
            assertEquals("What service 7 does.", detail.findViewById<TextView>(R.id.tv_header_description).text.toString())
        }
    }
}

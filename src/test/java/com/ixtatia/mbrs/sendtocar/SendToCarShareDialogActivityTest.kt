package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.await
import com.ixtatia.mbingresskit.signedInStandIn
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBinding
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarOverviewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendToCarShareDialogActivityTest {

    /**
     * A getter reads the application on each use instead of keeping one from construction time.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var signIn: SignInBackendStandIn
    private val vehicles = VehicleRestStandIn()

    @Before
    fun setUp() {
        signIn = signedInStandIn()
        MBCarKit.init(app, vehicles.baseUrl, "ws://localhost:1/socket")
    }

    @After
    fun tearDown() {
        MBIngressKit.logout().await()
        signIn.close()
        vehicles.close()
    }

    /**
     * Wraps the text the way a plain-text share arrives: ACTION_SEND, text/plain, the text in
     * EXTRA_TEXT.
     */
    private fun share(text: String) = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))

    private fun open(intent: Intent) = Robolectric.buildActivity(SendToCarShareDialogActivity::class.java, intent).setup().get()

    /**
     * Polls for up to ten seconds until the fragment in content_container carries a binding of
     * type B. B is reified because the cast must check the type at runtime. A missing fragment, a
     * fragment without a view, or a binding of another screen all yield null. If none matches in
     * time, it throws AssertionError naming B.
     */
    private inline fun <reified B : ViewDataBinding> SendToCarShareDialogActivity.screen(): B {
        var binding: B? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (binding == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            binding = supportFragmentManager.findFragmentById(R.id.content_container)?.view
                ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? B
            Thread.sleep(5)
        }
        return binding ?: throw AssertionError("${B::class.simpleName} was not shown")
    }

    @Test
    fun `a shared map link is sent to the vehicle that can take it`() {
        // Only the second vehicle lists SINGLE_POI_BACKEND, so the overview must pick it, not the
        // first one added.
        vehicles.addVehicle(VehicleRestStandIn.Vehicle("WDD0S2C0000000001", "C 300", "S-XY 1", listOf("ROUTE_BACKEND")))
        vehicles.addVehicle(VehicleRestStandIn.Vehicle("WDD0S2C0000000002", "EQS", "S-XY 2", listOf("SINGLE_POI_BACKEND")))
        // The link sits after other words, so the activity must find the URL inside the shared
        // text.
        val activity = share("Meet me here https://maps.google.com/?q=48.137154,11.576124")

        val overview = activity.screen<FragmentSendtocarOverviewBinding>()
        assertEquals("WDD0S2C0000000002", overview.viewModel!!.selectedVehicle.value!!.finOrVin)
        // The spinner that shows while the vehicles and the place load is gone once the overview is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_spinner).visibility)
        overview.btnSend.tapDrawn()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the activity finishes, which it does after the send completes.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val place = vehicles.vehicle("WDD0S2C0000000002")!!.received.single().getAsJsonObject("waypoint")
        assertEquals(listOf(48.137154, 11.576124), listOf(place["latitude"].asDouble, place["longitude"].asDouble))
        assertEquals(app.getString(R.string.bottom_share_sheet_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the street number and postcode of a shared address are not taken for coordinates`() {
        vehicles.addVehicle(VehicleRestStandIn.Vehicle("WDD0S2C0000000004", "EQS", "S-XY 4", listOf("SINGLE_POI_BACKEND")))
        // The q parameter holds a street address whose numbers, 45 and 10115, must not be read as
        // coordinates. The expected place comes from the ll parameter, 52.520008 and 13.404954.
        val overview = share("https://maps.google.com/?q=Hauptstrasse+45,+10115+Berlin&ll=52.520008,13.404954")
            .screen<FragmentSendtocarOverviewBinding>()
        val place = overview.viewModel!!.location.value!!
        assertEquals(listOf(52.520008, 13.404954), listOf(place.latitude, place.longitude))
    }

    @Test
    fun `a link without a place, or a garage with no vehicle, shows the full error screen`() {
        vehicles.addVehicle(VehicleRestStandIn.Vehicle("WDD0S2C0000000003", "C 300", "S-XY 3", listOf("SINGLE_POI_BACKEND")))
        // A view intent whose URI has no place leads straight to the error screen with the
        // location-not-found text.
        val noPlace = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/about"))).screen<FragmentSendtocarErrorBinding>()
        assertEquals(app.getString(R.string.s2c_the_location_could_not_be_found), noPlace.tvErrorMessage.text.toString())

        val empty = VehicleRestStandIn()
        MBCarKit.init(app, empty.baseUrl, "ws://localhost:1/socket")
        // A geo URI with coordinates still ends on the error screen, because no vehicle is there
        // to take it.
        val noVehicle = share("geo:48.1,11.5").screen<FragmentSendtocarErrorBinding>()
        assertEquals(app.getString(R.string.s2c_no_vehicle_linked_to_account_supporting_sending_to_car), noVehicle.tvErrorMessage.text.toString())
        empty.close()
    }
}

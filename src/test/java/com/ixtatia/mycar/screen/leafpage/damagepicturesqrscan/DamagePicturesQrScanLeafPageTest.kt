/*
 * Checks the QR scan page used for damage pictures. It opens the page with two callbacks that
 * record their calls, then feeds a key straight into the camera view's onCodeRead. A read right
 * after the camera starts is refused; one second of looper time later, the same key is accepted.
 * Two more seconds later the key is stored for the VIN, the page is gone, the camera has stopped,
 * and the success callback has run before the always callback.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan

import android.os.Looper
import android.view.ViewGroup
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.shared.command.Command
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class DamagePicturesQrScanLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `stores the key the camera reads for the vehicle, then closes and stops the camera`() {
        val calls = mutableListOf<String>()
        val page = harness.open<DamagePicturesQrScanDialog>(Command.Navigation.LeafPage.DamagePicturesQrScanner({ calls += "success" }, { calls += "always" }))
        val camera = page.requireView().findViewById<ViewGroup>(R.id.qr_scanner).getChildAt(0) as QRCodeReaderView
        assertTrue(camera.isCameraRunning)
        assertFalse("decoding starts a moment after the camera", camera.onCodeRead(KEY))

        // Moves the main looper on one second so the reader starts decoding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(camera.onCodeRead(KEY))
        // Lets the stored-key, close and camera-stop steps that follow an accepted read finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(KEY, GlobalContext.get().koin.get<DamagePicturesHelper>().getQrCode(VIN))
        assertFalse(harness.home.supportFragmentManager.fragments.any { it is DamagePicturesQrScanDialog })
        assertFalse(camera.isCameraRunning)
        assertEquals(listOf("success", "always"), calls)
    }

    private companion object {
        /**
         * The text the camera view is fed, which the helper must then return unchanged for the
         * VIN.
         */
        const val KEY = "ffeeddccbbaa99887766554433221100ffeeddccbbaa99887766554433221100"
    }
}

/*
 * Checks the damage pictures page, opened from the collision row of the park damage page by
 * openPictures. With no key stored, the page shows its error, and the scan it leads to feeds the
 * car's key into the QR reader; a new pictures page then loads two pictures and their status line.
 * With a stored key that cannot decode the pictures, the page asks for the key again, clears it
 * and offers the scan.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mycar.MyCarApp.Companion.QR_KEY
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import java.time.Duration
import org.junit.Assert.assertEquals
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
class DamagePicturesLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the car's collision pictures load once the camera has read the car's key`() {
        val (parkDamage, keyless) = openPictures()
        // No key stored yet: the pictures page asks for it, and its button leads to the scan of the car's QR code.
        harness.waitFor { harness.shown(keyless, R.id.layout_error) }
        keyless.requireView().findViewById<View>(R.id.btn_error).tapDrawn()
        harness.tapPopup(parkDamage, parkDamage.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan))
        val scan = harness.home.supportFragmentManager.fragments.filterIsInstance<DamagePicturesQrScanDialog>().single()
        // Lets 2 s of main looper time pass, since the reader ignores codes read right after the
        // camera starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue((scan.requireView().findViewById<ViewGroup>(R.id.qr_scanner).getChildAt(0) as QRCodeReaderView).onCodeRead(QR_KEY))
        // Waits for a pictures page other than the keyless one; single() below then requires the
        // old one to be gone.
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is DamagePicturesDialog && it !== keyless } }

        val page = harness.home.supportFragmentManager.fragments.filterIsInstance<DamagePicturesDialog>().single()
        val lines = harness.statusLines(page.viewModel)
        // Quantity 30 chooses the plural form, and the second 30 fills in the number.
        val available = page.resources.getQuantityString(R.plurals.mystar_leafpage_damage_pictures_transmission_statusline_available_days_plurals, 30, 30)
        harness.waitFor { page.viewModel.viewState.value!!.pictures.size == 2 && lines.lastOrNull() == available }
        assertEquals(listOf("front_left.png", "left.png"), page.viewModel.viewState.value!!.pictures.map { it.name }.sorted())
        val tiles = page.requireView().findViewById<RecyclerView>(R.id.rv_damage_pictures)
        assertEquals(2, tiles.adapter!!.itemCount)
        // A tile draws its downloaded 64x48 picture, not the vehicle icon that shows when loading fails.
        val tile = tiles.getChildAt(0).findViewById<ImageView>(R.id.iv_picture)
        harness.waitFor { tile.drawable is BitmapDrawable }
        assertEquals(64 to 48, (tile.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height })
        assertEquals(available, lines.last())
    }

    @Test
    fun `pictures the stored key can't decode ask for the key again`() {
        // Stores the known key reversed, a value that is not the car's key.
        GlobalContext.get().koin.get<DamagePicturesHelper>().setQrCode(VIN, QR_KEY.reversed())
        val (parkDamage, page) = openPictures()
        harness.waitFor { harness.shown(page, R.id.layout_error) }

        assertEquals(page.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_title), harness.text(page, R.id.txt_error_title))
        page.requireView().findViewById<View>(R.id.btn_error).tapDrawn()
        harness.idle()
        // Tapping the error button removes the stored key for the VIN.
        assertEquals(null, GlobalContext.get().koin.get<DamagePicturesHelper>().getQrCode(VIN))
        assertTrue(parkDamage.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan) in harness.popupTexts(parkDamage))
    }

    /** The park damage page of the car's collision (from the vehicle's state), and the pictures page its row opens. */
    private fun openPictures(): Pair<ParkDamageDetectionDialog, DamagePicturesDialog> {
        // Goes online first, since the pictures page downloads the pictures.
        harness.online()
        val parkDamage = harness.open<ParkDamageDetectionDialog>(Command.Navigation.LeafPage.ParkDamage())
        val row = parkDamage.requireView().findViewById<View>(R.id.additional_control_damage_pictures)
        // The row's title appears only once the collision from the vehicle state is shown; tapping
        // earlier would miss it.
        harness.waitFor { parkDamage.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_title) in harness.texts(row) }
        row.tapDrawn()
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is DamagePicturesDialog } }
        return parkDamage to harness.home.supportFragmentManager.fragments.filterIsInstance<DamagePicturesDialog>().single()
    }
}

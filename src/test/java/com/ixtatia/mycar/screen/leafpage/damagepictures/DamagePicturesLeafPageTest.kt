package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.validTime
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertArrayEquals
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
class DamagePicturesLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `downloads, unpacks and decodes the collision's pictures and shows them`() {
        val front = "front picture".toByteArray()
        val (_, page) = openPictures(KEY, mapOf("left_front.jpg" to front, "right_rear.jpg" to "rear".toByteArray()))
        val lines = harness.statusLines(page.viewModel)
        val available = page.resources.getQuantityString(R.plurals.mystar_leafpage_damage_pictures_transmission_statusline_available_days_plurals, 30, 30)
        harness.waitFor { page.viewModel.viewState.value!!.pictures.size == 2 && lines.lastOrNull() == available }

        val pictures = page.viewModel.viewState.value!!.pictures
        assertEquals(listOf("left_front.jpg", "right_rear.jpg"), pictures.map { it.name }.sorted())
        assertArrayEquals(front, File(pictures.first { it.name == "left_front.jpg" }.uri.path!!).readBytes())
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.rv_damage_pictures).adapter!!.itemCount)
        assertEquals(available, lines.last())
    }

    @Test
    fun `pictures the stored key can't decode ask for the key again`() {
        val (parkDamage, page) = openPictures(KEY.reversed(), mapOf("left_front.jpg" to "front".toByteArray()))
        harness.waitFor { harness.shown(page, R.id.layout_error) }

        assertEquals(page.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_title), harness.text(page, R.id.txt_error_title))
        page.requireView().findViewById<View>(R.id.btn_error).tapDrawn()
        harness.idle()
        assertEquals(null, GlobalContext.get().koin.get<DamagePicturesHelper>().getQrCode(VIN))
        assertTrue(parkDamage.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan) in harness.popupTexts(parkDamage))
    }

    /** The park damage page of a collision whose [pictures] the server holds, and the pictures page its row opens. */
    private fun openPictures(storedKey: String, pictures: Map<String, ByteArray>): Pair<ParkDamageDetectionDialog, DamagePicturesDialog> {
        harness.damagePictures.addCollision(VIN, KEY, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()), pictures)
        GlobalContext.get().koin.get<DamagePicturesHelper>().setQrCode(VIN, storedKey)
        harness.online()
        val parkDamage = harness.open<ParkDamageDetectionDialog>(Command.Navigation.LeafPage.ParkDamage())
        parkDamage.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, theft = Theft(collision = Collision(lastParkEvent = validTime(System.currentTimeMillis() / 1000)))))
        val row = parkDamage.requireView().findViewById<View>(R.id.additional_control_damage_pictures)
        harness.waitFor { parkDamage.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_title) in harness.texts(row) }
        row.tapDrawn()
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is DamagePicturesDialog } }
        return parkDamage to harness.home.supportFragmentManager.fragments.filterIsInstance<DamagePicturesDialog>().single()
    }

    private companion object {
        const val KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
    }
}

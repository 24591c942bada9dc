/*
 * Checks the damage picture gallery. The first test writes two small files, opens the gallery at
 * index 1, moves the pager to index 0 and checks that the title follows. It then checks that the
 * save icon shares the picture now shown. The second test checks that the chosen index survives
 * recreation of the activity.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class DamagePicturesGalleryLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the chosen picture, follows the swipes and shares the picture shown`() {
        // Each file holds its own name as text; only the file name and URI matter here.
        val directory = File(harness.app.filesDir, "damagepictures/collision").apply { mkdirs() }
        val pictures = listOf("left_front.jpg", "right_rear.jpg").map {
            DamagePictureItem(it, Uri.fromFile(File(directory, it).apply { writeText(it) }))
        }
        // The last argument is the index to start at; 1 picks right_rear.jpg.
        val page = harness.open<DamagePicturesGalleryDialog>(Command.Navigation.LeafPage.DamagePicturesGallery(true, pictures, 1))
        harness.idle()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.vp_pictures_gallery)
        assertEquals(1, pager.currentItem)
        assertEquals("right_rear.jpg", harness.text(page, R.id.txt_title))

        // Setting currentItem stands in for a swipe back to the first picture.
        pager.currentItem = 0
        harness.idle()
        assertEquals("left_front.jpg", harness.text(page, R.id.txt_title))
        page.requireView().findViewById<View>(R.id.btn_save_icon).tapDrawn()
        // The started activity is a chooser wrapper, and the share intent itself travels in its
        // EXTRA_INTENT.
        val share = shadowOf(harness.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("left_front.jpg", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun `a recreated gallery shows the chosen picture again`() {
        // These files are never written; the test reads only names and titles.
        val pictures = listOf("left_front.jpg", "right_rear.jpg").map { DamagePictureItem(it, Uri.fromFile(File(harness.app.filesDir, it))) }
        harness.open<DamagePicturesGalleryDialog>(Command.Navigation.LeafPage.DamagePicturesGallery(true, pictures, 1))
        harness.recreate()
        // After recreation the page is looked up again, because the old instance was replaced.
        val page = harness.shownPage<DamagePicturesGalleryDialog>()
        harness.idle()
        assertEquals("right_rear.jpg", harness.text(page, R.id.txt_title))
    }
}

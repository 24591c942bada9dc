/*
 * Exercises the charging station detail page on the map as the user sees it. It covers tariffs,
 * connectors, ratings and a remote start, and finding a station by a typed connector code. It also
 * covers the drawn parking cost and nearby information, dragging the panel by its list, review
 * truncation, opening hours in a zone west of UTC, a disabled start button and the picture gallery
 * redrawn. Most tests reach the page through stationPage, which searches the charging category
 * around a set point, waits for the map markers, pulls the panel up and taps the station's drawn
 * row. Feature flags are set at the start of each test, before the page opens.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mycar.screen.swipe
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2Binding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointCustomerFeedbackBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvsesBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PictureItem
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBinding
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationImage
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragment
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.rowTexts
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemChargingStationBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem
import java.time.Duration
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ChargingDetailTest {

    @get:Rule
    val app = MyMapApp()

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun showsTariffsConnectorsAndRatingsAndStartsCharging() {
        app.features(
            "ris-mystar-emsp-backend-toggle", "ris-mymap-chargingpool-mechargebutton", "ris-mystar-emsp-star-rating-comments"
        )
        val map = app.openMap()
        app.vehicleParkedAt(48.7840, 9.1817)
        // The search is opened only after this centre is set and the main loop has run, so it
        // looks around the station area.
        map.mapManager.myMap.center(GeoCoordinate(48.7758, 9.1829), 16.0, false)
        idleMain()
        navigator.showCategorySearchWith(Categories.CHARGING_STATION)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.viewModel!!
        idleMain { search.placesList.value.any { it is ChargingStationItem } }
        // The markers live in the map manager from the dependency container; waiting for them
        // means the map side of the search has finished too.
        val markers = GlobalContext.get().koin.get<ChargingMapManager>().chargingStationMarkers
        idleMain { markers.isNotEmpty() }
        // The phone's map shows the station near the car too.
        search.placesList.value.filterIsInstance<ChargingStationItem>().single { it.addressText.value!!.startsWith("Market Square") }.onClicked()

        // The detail binding comes from the shown fragment's view; its view model holds the list
        // of detail items the recycler draws.
        val page = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!
        val detail = page.viewModel!!
        // Connectors load after the page opens; waiting for the EvsesItem keeps the assertions
        // below from running on a half-filled list.
        idleMain { detail.chargingPointDetails.value.any { it is EvsesItem } }
        // The station starts remotely: the user pulls the panel up and taps the page's start button, and charging starts at
        // once at the free connector (chosen first) through the charge part's back end, whose session update turns the button to the battery.
        navigator.expandBottomSheet()
        // Scrolls to the start button's item and waits until its drawn row shows an enabled button
        // with the given text. Taking it by text lets the same helper wait for the label to change
        // after the tap.
        fun startButton(text: String) = page.chargingDetailContainer.apply {
            scrollToPosition(detail.chargingPointDetails.value.indexOfFirst { it is StartChargingSessionButton })
        }.drawnRows { rows ->
            rows.any { it is ItemChargingStartSessionButtonBinding && it.mercedesMeChargeButton.isEnabled && it.mercedesMeChargeButton.text.toString() == text }
        }.filterIsInstance<ItemChargingStartSessionButtonBinding>().single().mercedesMeChargeButton
        val button = startButton("Start to charge")
        // Before the tap the button must already be enabled with its start label.
        assertEquals(true to "Start to charge", button.isEnabled to button.text.toString())
        button.tapDrawn()
        // The helper waits for the new label, so the session update has reached the drawn row
        // before it is read.
        assertEquals("Go to the battery", startButton("Go to the battery").text.toString())
        // The first connector of the first pool is now taken: the session started on the first one
        // listed.
        assertEquals(false, app.charging.standIn.pools.first().evses.first().available)
        assertEquals("Market Square", detail.title.value)
        // The connectors of the station, the tariff of each (AC and DC) from the back end, the estimated costs for the electric car, the rating.
        val evses = detail.chargingPointDetails.value.filterIsInstance<EvsesItem>().single().evses.value
        // Two connectors, in back-end order; the one started above is the first.
        assertEquals(listOf("DE*CPO*E1001", "DE*CPO*E1002"), evses.map { it.evseId.value })
        // Waits until no tariff line still reads "-" and every estimate is set, since prices
        // arrive after the connectors.
        idleMain { evses.all { evse -> evse.costs.value.none { (it as SimplePricingElement).leftText.value == "-" } && evse.estimatedCosts.value != "-" } }
        // Keeps four characters after the euro sign, so a text such as "€0.3900" gives "0.39".
        assertEquals(listOf("0.39", "0.59"), evses.map { (it.costs.value.single() as SimplePricingElement).rightText.value.substringAfter("€").take(4) })
        // Both estimates equal 40 at their tariff: 0.39 × 40 = 15.60 and 0.59 × 40 = 23.60.
        assertEquals(listOf("15.60", "23.60"), evses.map { it.estimatedCosts.value.substringAfter("€") })
        assertEquals("Estimated cost up to 80%", evses.first().estimateCostsForMaxSoc.value) // the car's charge limit
        val feedback = detail.chargingPointDetails.value.filterIsInstance<CustomerFeedbackItem>().single()
        // The back end's rating of 4 arrives after the page, so it is awaited before the user
        // changes it.
        idleMain { feedback.starRating.value == 4 }
        assertEquals(4, feedback.starRating.value)
        // The user gives five stars on the page; after the debounce the rating reaches the back end.
        detail.chargingPointDetails.value.filterIsInstance<CustomerRatingItem>().single().rating.value = 5
        // ratingSendEvent is set once the debounced rating goes out, so the repository read below
        // sees the new value.
        idleMain { detail.ratingSendEvent.value != null }
        var stored: Result<List<Rating>>? = null
        // The repository is read in a coroutine on the IO dispatcher; the result lands in stored,
        // which the next wait polls.
        CoroutineScope(Dispatchers.IO).launch { stored = GlobalContext.get().koin.get<ChargingStationFeedbackRepository>().fetchRatings("de:DCS:1") }
        idleMain { stored != null }
        // The read must hold a single rating, the user's 5, for this station id.
        assertEquals(listOf(5), (stored as OnSuccess).get().map { it.rating })
    }

    @Test
    fun findsTheStationOfATypedConnectorCode() {
        app.features("ris-mystar-emsp-backend-toggle")
        val map = app.openMap()
        // The QR reader opens a leaf page whose child is the scanner; the scanner must be resumed
        // before its binding is used.
        DataBindingUtil.getBinding<FragmentMapBinding>(map.requireView())!!.viewModel!!.onQrReaderClicked()
        var scanner: ScanQrCodeFragment? = null
        idleMain {
            scanner = map.childFragmentManager.fragments.filterIsInstance<FindStationByIdLeafPage>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ScanQrCodeFragment>()?.singleOrNull()
            scanner?.isResumed == true
        }
        // Manual mode shows an input fragment in the same leaf page's child manager, reached
        // through the scanner's parent.
        DataBindingUtil.getBinding<FragmentChargingWithQrBinding>(scanner!!.requireView())!!.viewModel!!.navigateToManualMode()
        var manual: ManualInputFragment? = null
        idleMain {
            manual = scanner!!.parentFragment!!.childFragmentManager.fragments.filterIsInstance<ManualInputFragment>().singleOrNull()
            manual?.isResumed == true
        }
        val input = DataBindingUtil.getBinding<FragmentEnterCodeManuallyBinding>(manual!!.requireView())!!.viewModel!!
        // An unknown code: the page tells that no station has it.
        input.connectorId.value = "DE*CPO*X9999"
        // A code no connector has must leave the user on the input page with the not-found text.
        input.checkConnectorId()
        val page = manual!!.requireView() as ViewGroup
        // Collects texts of the page's direct children that are TextViews and shown, so a hidden
        // message does not count.
        val shown = { (0 until page.childCount).map { page.getChildAt(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        idleMain { "No charging station found for this code." in shown() }
        assertTrue("No charging station found for this code." in shown())
        // The known connector written in lower case: the lookup must match it although the listed
        // id is upper case.
        input.connectorId.value = "de*cpo*e1002"
        input.checkConnectorId()

        // A match opens the station's detail page directly, without the search list.
        val detail = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!.viewModel!!
        idleMain { detail.chargingPointDetails.value.any { it is EvsesItem } }
        assertEquals("Market Square", detail.title.value)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun drawsTheStationsDetailsAndTheParkingCostOfTheDcConnector() {
        app.features("ris-mystar-emsp-backend-toggle", "ris-mystar-emsp-nearby-information")
        val page = stationPage()
        val details = page.viewModel!!.chargingPointDetails
        val evses = details.value.filterIsInstance<EvsesItem>().single().evses.value
        // Waits for every tariff to load, so the carousel's connectors are in place before it is
        // swiped.
        idleMain { evses.all { evse -> evse.costs.value.none { (it as SimplePricingElement).leftText.value == "-" } } }
        // The station's page opens half way up; the user pulls it up and swipes the connectors' carousel on to the DC
        // connector: parking after charging there costs extra.
        navigator.expandBottomSheet()
        // Takes the carousel's own view from the single connectors row drawn in the pulled-up
        // list.
        val carousel = page.chargingDetailContainer.drawnRows { rows -> rows.any { it is ItemChargingPointEvsesBinding } }
            .filterIsInstance<ItemChargingPointEvsesBinding>().single().evses
        val at = IntArray(2).also { carousel.getLocationInWindow(it) }
        val y = at[1] + carousel.height / 2f
        // Swipes leftward from 90% to 10% of the carousel's width at its vertical middle, on to
        // the following connector.
        carousel.swipe(at[0] + carousel.width * 0.9f, y, at[0] + carousel.width * 0.1f, y)
        // Waiting for a non-empty parking cost lets the page react to the swipe before its texts
        // are read.
        idleMain { details.value.filterIsInstance<ParkingCostItem>().any { it.costs.value.isNotEmpty() } }
        // The page draws the opening times, the parking cost of the connector, what is nearby and who provided the data.
        val expected = listOf("Parking after that", "€0.10 an hour", "Open day and night", "Restaurant", "Provided by", "DCS")
        // Filters the drawn texts down to the expected ones, so other texts are ignored while
        // presence and the order rowTexts gives are both checked.
        assertEquals(expected, page.chargingDetailContainer.rowTexts().filter { it in expected })
        // Scrolled down the list, the page shows the shadow under its title in place of the divider line.
        val shadows = { listOf(R.id.scroll_shadow, R.id.scroll_shadow2).map { page.root.findViewById<View>(it).isShown } }
        idleMain { shadows() == listOf(true, false) }
        assertEquals(listOf(true, false), shadows())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun pullsTheStationsPageUpByItsList() {
        app.features("ris-mystar-emsp-backend-toggle")
        val page = stationPage()
        // The page opens half way up; the user drags its list up, and the panel takes the drag until it is all up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val list = page.chargingDetailContainer
        // The global visible rect is the part of the list on screen; its centre is where the drag
        // starts.
        val shown = Rect().also { list.getGlobalVisibleRect(it) }
        // Drags straight up by 60% of the root view's height, about 510 dp on this 851 dp tall
        // screen if the root spans it.
        list.swipe(shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY() - list.rootView.height * 0.6f)
        // The panel is found in the map fragment's view: the drag lands on the list, yet it is the
        // panel whose state must change.
        val panel = navigator.mapFragment!!.requireView().findViewById<MapBottomSlidePanelView>(R.id.bottom_sheet)
        idleMain { panel.state.value == BottomSheetState.EXPANDED }
        assertEquals(BottomSheetState.EXPANDED, panel.state.value)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun drawsTheUsersReviewOfAWordAndBlankLinesCollapsed() {
        app.features("ris-mystar-emsp-backend-toggle", "ris-mystar-emsp-star-rating-comments")
        // The user has reviewed the station with a word, blank lines and a greeting.
        var stored: Result<Comment>? = null
        CoroutineScope(Dispatchers.IO).launch {
            // The review is written through the repository before the page opens; its text has
            // four line breaks between the word and the greeting.
            stored = GlobalContext.get().koin.get<ChargingStationFeedbackRepository>().createOrUpdateComment("de:DCS:1", null, "Great!\n\n\n\nThanks")
        }
        idleMain { stored != null }
        val page = stationPage()
        // Waits until the feedback item holds a non-empty comment, which the row needs before its
        // cut-off can be drawn.
        idleMain { page.viewModel!!.chargingPointDetails.value.filterIsInstance<CustomerFeedbackItem>().singleOrNull()?.comment?.value?.isNotEmpty() == true }
        // The user pulls the panel up and scrolls to the reviews: the page draws the review cut to its first lines, with the
        // label to read more.
        navigator.expandBottomSheet()
        // Scrolls to the feedback item so its row is drawn; drawnRows then waits until the text
        // ends with the read-more label.
        val list = page.chargingDetailContainer.apply {
            scrollToPosition(page.viewModel!!.chargingPointDetails.value.indexOfFirst { it is CustomerFeedbackItem })
        }
        val review = list.drawnRows { rows -> rows.any { it is ItemChargingPointCustomerFeedbackBinding && it.tvComment.text.endsWith("Read more") } }
            .filterIsInstance<ItemChargingPointCustomerFeedbackBinding>().single().tvComment
        // The drawn text is also the failure message, so a failing run shows what was drawn.
        assertTrue(review.text.toString(), review.text.endsWith("Read more"))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun showsTheOpeningHoursOfAStationOnAPhoneBehindUtc() {
        val zone = TimeZone.getDefault()
        // The default zone is saved first and restored in finally, so later tests in the same JVM
        // keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            app.features("ris-mystar-emsp-backend-toggle")
            // Station Garage opens 06:00 to 22:00 on weekdays; its page shows those hours.
            val page = stationPage("Station Garage")
            // An exact match shows the hours are not shifted by the phone's offset from UTC.
            assertTrue("06:00 - 22:00" in page.chargingDetailContainer.rowTexts())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun offersNoStartWhileTheStationsConnectorsAreInUse() {
        app.features("ris-mystar-emsp-backend-toggle", "ris-mymap-chargingpool-mechargebutton")
        // Every connector of the first pool is marked taken before the page opens, so none is free
        // to start on.
        app.charging.standIn.pools.first().evses.forEach { it.available = false }
        val page = stationPage()
        navigator.expandBottomSheet()
        val button = page.chargingDetailContainer.apply {
            scrollToPosition(page.viewModel!!.chargingPointDetails.value.indexOfFirst { it is StartChargingSessionButton })
        }.drawnRows { rows -> rows.any { it is ItemChargingStartSessionButtonBinding && it.mercedesMeChargeButton.text.toString() == "Start to charge" } }
            .filterIsInstance<ItemChargingStartSessionButtonBinding>().single().mercedesMeChargeButton
        // The button is drawn with its normal label but disabled; the pair checks both at once.
        assertEquals("Start to charge" to false, button.text.toString() to button.isEnabled)
    }

    @Test
    fun showsEachPictureOnceWhenTheGalleryIsDrawnAnew() {
        app.openMap()
        // A station's picture strip opens the gallery at the tapped picture.
        val picture = PictureItem(ChargingStationImage(null, "https://example.org/station.jpg")) {}
        navigator.showLeafPage(PictureGalleryLeafPage.newInstance(listOf(picture)))
        var page: PictureGalleryLeafPage? = null
        // The gallery is a child of the map fragment; waiting for it to resume means its view and
        // view model exist before the detach.
        idleMain { page = navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<PictureGalleryLeafPage>().singleOrNull(); page?.isResumed == true }
        // The gallery's view is made anew, its view model kept.
        page!!.parentFragmentManager.beginTransaction().detach(page!!).commitNow()
        page!!.parentFragmentManager.beginTransaction().attach(page!!).commitNow()
        idleMain()
        // The gallery binding sits on the first child of the leaf page's container, not on the
        // page's root view.
        val content = page!!.requireView().findViewById<ViewGroup>(com.ixtatia.ris.enterprise.mymap.shared.R.id.leaf_page_container)!!.getChildAt(0)
        val gallery = DataBindingUtil.getBinding<LeafpagePictureGalleryBinding>(content)!!.viewModel!!
        // One URL, not two: redrawing must not add the picture again to the kept view model's
        // list.
        assertEquals(listOf("https://example.org/station.jpg"), gallery.pictureGalleryItems.value.map { it.pictureUrl.value })
    }

    /** The page of the station [name], opened from the search of charging stations on the map, once it lists the connectors. */
    private fun stationPage(name: String = "Market Square"): FragmentChargingDetail2Binding {
        // searchOnTheMap returns the category page's binding, whose suggestion list is read below.
        val search = app.searchOnTheMap(Categories.CHARGING_STATION, GeoCoordinate(48.7758, 9.1829), 13.0)
        idleMain { GlobalContext.get().koin.get<ChargingMapManager>().chargingStationMarkers.isNotEmpty() }
        // The user pulls the panel up and taps the station's row.
        navigator.expandBottomSheet()
        // Returns the first charging row whose address starts with name, or null, so it serves
        // both as the wait condition for drawnRows and as the picker of the row to tap.
        val station = { rows: List<ViewDataBinding> -> rows.filterIsInstance<ItemChargingStationBinding>().firstOrNull { it.chargingStationAddress.text.startsWith(name) } }
        station(search.searchSuggestions.drawnRows { station(it) != null })!!.root.tapDrawn()
        val page = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!
        // Callers get the page only once connectors are listed, so they can read the EvsesItem at
        // once.
        idleMain { page.viewModel!!.chargingPointDetails.value.any { it is EvsesItem } }
        return page
    }
}

/*
 * Tests the parking flows reached from category search: paying for and stopping an on-street
 * session, booking a place in a garage, and the rows the list and detail pages draw. parkingPlaces
 * opens the map with the car parked and the map centred near it, shows the parking category and
 * waits for result items. Each test then picks a result, opens StreetParkingDetailFragment and
 * works through its view model or its drawn rows. Back-end answers arrive asynchronously, so every
 * step waits with idleMain on the value it needs. One-off events are collected into lists through
 * observeForever.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingBookingBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentBinding
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingBookingBinding
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.rowTexts
import com.ixtatia.ris.enterprise.mymap.texts
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemParkingSpotsBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.DateTimePickerDialogFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ParkingDetailTest {

    @get:Rule
    val app = MyMapApp()

    /** The parking category's list around the castle, the car parked nearby. */
    private fun parkingPlaces(): CategorySearchViewModel {
        val map = app.openMap()
        app.vehicleParkedAt(48.7840, 9.1817)
        // The map is centred at zoom 17 about 630 m from where the car is parked.
        map.mapManager.myMap.center(GeoCoordinate(48.7787, 9.1785), 17.0, false)
        idleMain()
        navigator.showCategorySearchWith(Categories.PARKING)
        val search = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.viewModel!!
        // The wait ends once the search has listed at least one place item.
        idleMain { search.placesList.value.any { it is CategorySearchDetailsItem } }
        return search
    }

    @Test
    fun paysForAStreetSpaceThroughTheParkingPart() {
        app.features("ris-mystar-category-onstreet-parking", "ris-mystar-category-offstreet-parking", "ris-mystar-onstreet-start-parking-button")
        val search = parkingPlaces()
        // A result's name is the first line of its address text, so the garage comes first and the
        // street second.
        val places = search.placesList.value.filterIsInstance<CategorySearchDetailsItem>().map { it.addressText.value!!.substringBefore("\n") }
        assertEquals(listOf("Central Garage", "Castle Street"), places)

        // Index 1 is Castle Street, the on-street place.
        search.placesList.value.filterIsInstance<CategorySearchDetailsItem>()[1].onClicked()
        val page = shownPage<StreetParkingDetailFragment>()
        val detail = page.parkingDetailViewModel
        // The detail page is filled asynchronously; the payment item marks that it is ready.
        idleMain { detail.parkingPointDetails.value.any { it is ParkingPaymentItem } }
        assertEquals(true, detail.isOnStreet.value)
        // The page draws the payment row once the user pulls the panel up.
        navigator.expandBottomSheet()
        val rows = DataBindingUtil.getBinding<FragmentParkingDetailBinding>(page.requireView())!!.parkingDetailContainer
            .drawnRows { drawn -> drawn.any { it is ItemParkingPaymentBinding } }
        assertEquals(1, rows.filterIsInstance<ItemParkingPaymentBinding>().size)
        val pay = detail.parkingPointDetails.value.filterIsInstance<ParkingPaymentItem>().single()
        // Outside the paid hours the page asks first; the user starts parking all the same.
        val askedFirst = mutableListOf<Any>()
        // observeForever records any request for the payable-time dialog without needing a
        // lifecycle owner.
        detail.showParkingPayableTimeDialog.observeForever { askedFirst += it }
        detail.onParkingPaymentClicked(pay)
        // Either the session starts at once or the dialog is requested; whichever comes first ends
        // the wait.
        idleMain { pay.isParkingActive.value == true || askedFirst.isNotEmpty() }
        // If the dialog was requested, the test starts parking through startStreetParking directly
        // instead of answering the dialog.
        if (pay.isParkingActive.value != true) detail.startStreetParking(pay)
        idleMain { pay.isParkingActive.value == true }
        assertEquals(true, pay.isParkingActive.value)

        // Paying again stops the session; the back end's answer is shown.
        val stopped = mutableListOf<StreetParkingPayment>()
        // peekContent reads each event without marking it as handled.
        detail.stopPaymentSuccessDialog.observeForever { event -> stopped += event.peekContent() }
        detail.onParkingPaymentClicked(pay)
        idleMain { stopped.isNotEmpty() }
        // The stop answer names the spot S100, and the item's active flag goes back to false.
        assertEquals("S100", stopped.single().spotId)
        assertEquals(false, pay.isParkingActive.value)
    }

    @Test
    fun booksAPlaceInAGarage() {
        app.features("ris-mystar-category-offstreet-parking", "ris-mystar-offstreet-parking-booking-button")
        val search = parkingPlaces()
        search.placesList.value.filterIsInstance<CategorySearchDetailsItem>().first().onClicked() // the garage
        val garage = shownPage<StreetParkingDetailFragment>()
        val detail = garage.parkingDetailViewModel
        idleMain { detail.parkingPointDetails.value.any { it is BookingItem } }
        // The user pulls the panel up and taps the garage's booking row.
        navigator.expandBottomSheet()
        val list = DataBindingUtil.getBinding<FragmentParkingDetailBinding>(garage.requireView())!!.parkingDetailContainer
        // The booking row may lie below the drawn area, so the list is scrolled to the first
        // BookingItem's position before drawing.
        list.scrollToPosition(detail.parkingPointDetails.value.indexOfFirst { it is BookingItem })
        list.drawnRows { drawn -> drawn.any { it is ItemParkingBookingBinding } }.filterIsInstance<ItemParkingBookingBinding>().single().root.tapDrawn()

        // The garage takes bookings: the booking page quotes the default hour and books it.
        var page: BookingLeafPage? = null
        // BookingLeafPage is a child of the map fragment; the wait ends once one is found and
        // resumed.
        idleMain { page = navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<BookingLeafPage>().singleOrNull(); page?.isResumed == true }
        // The booking content is the first child of the leaf page container, and its binding holds
        // the booking view model.
        val content = page!!.requireView().findViewById<ViewGroup>(com.ixtatia.ris.enterprise.mymap.shared.R.id.leaf_page_container)!!.getChildAt(0)
        val booking = DataBindingUtil.getBinding<LeafpageParkingBookingBinding>(content)!!.viewModel!!
        idleMain { booking.isQuoteSuccess.value == true }
        // The quote for the default hour must read 2.50 €.
        assertEquals("2.50 €", booking.price.value)
        val booked = mutableListOf<Unit>()
        // Each success event is counted, so a second one would fail the size check below.
        booking.bookingSucceed.observeForever { booked += it.peekContent() }
        booking.requestBooking()
        idleMain { booked.isNotEmpty() }
        assertEquals(1, booked.size)

        // The user opens the departure picker and closes it; the page's view, made anew, opens no picker by itself.
        val pickers = { page!!.childFragmentManager.fragments.filterIsInstance<DateTimePickerDialogFragment>() }
        DataBindingUtil.getBinding<LeafpageParkingBookingBinding>(content)!!.departureTime.tapDrawn()
        idleMain { pickers().isNotEmpty() }
        pickers().single().dismiss()
        idleMain()
        // commitNow runs the detach and then the attach at once, so the page's view is torn down
        // and made again before the picker count is checked.
        page!!.parentFragmentManager.beginTransaction().detach(page!!).commitNow()
        page!!.parentFragmentManager.beginTransaction().attach(page!!).commitNow()
        idleMain()
        assertEquals(0, pickers().size)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun drawsTheSpacesAndTheStreetsHoursCostsAndPayment() {
        app.features("ris-mystar-category-onstreet-parking", "ris-mystar-category-offstreet-parking")
        parkingPlaces()
        val list = DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(shownPage<CategorySearchFragment>().requireView())!!.searchSuggestions
        // Drawing continues until at least two rows are drawn; each row's texts are then compared
        // in drawn order.
        val rows = list.drawnRows { it.size >= 2 }.filterIsInstance<ItemParkingSpotsBinding>()
        assertEquals(
            listOf(
                listOf("Central Garage", "Main Street 1, Stuttgart", "624 m", "120/400 free"),
                listOf("Castle Street", "Castle Street, 70173 Stuttgart", "655 m", "Some chance of a space")
            ),
            rows.take(2).map { it.root.texts() }
        )
        // Tapping the Castle Street row opens its detail page.
        rows[1].root.tapDrawn()

        val page = shownPage<StreetParkingDetailFragment>()
        // The payment-method types row is the item the test waits for before reading the drawn
        // rows.
        idleMain { page.parkingDetailViewModel.parkingPointDetails.value.any { it is ParkingPaymentMethodTypesList } }
        val shown = DataBindingUtil.getBinding<FragmentParkingDetailBinding>(page.requireView())!!.parkingDetailContainer.rowTexts()
        // The expected texts run in row order: spaces, free spaces, hours, tariff, the payment
        // terms, the start button and the payment section.
        assertEquals(
            listOf("40", "12/40 free", "Mon-Fri 08:00-20:00", "3.00 € per hour, 08:00-20:00, up to 120 min", "I agree to the on-street parking payment terms of Street Pay", "Start parking", "Paid parking", "You pay in the app for the time you park.", "App"),
            shown
        )
    }
}

/*
 * Builds the ordered recycler rows for a parking point's detail card, plus one footer row. A row
 * is added only when the point carries data for it; booking and payment rows also need both the
 * point's own flag and a feature check to allow them. getParkingDetailItems fixes the row order,
 * and each create helper returns null to leave its row out. The payment row made during that call
 * is kept in a field, so getParkingPaymentItem can hand it out later. That means
 * getParkingDetailItems has to run before getParkingPaymentItem gives anything but null.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetReservationAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.ProvidedByItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingEntranceHeightItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourList
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList

class ParkingDetailHelperImpl : ParkingDetailHelper {
    /**
     * Written only inside getParkingDetailItems and read only by getParkingPaymentItem. It starts
     * null, so asking for it before any detail build gives null.
     */
    private var parkingPaymentItem: ParkingPaymentItem? = null

    override fun getParkingDetailItems(
            context: Context,
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback,
            spotAvailabilityHelper: SpotAvailabilityHelper
    ): List<MultipleRecyclerItem> {
        // Rows keep this insertion order: opening times, availability, opening hours,
        // infrastructure, cost, booking, payment, then payment methods. Any null helper result is
        // skipped, so the returned list can be empty.
        val cardItems = mutableListOf<MultipleRecyclerItem>()
        createParkingTime(context, parkingPoint)?.let(cardItems::add)
        createParkingAvailability(context, parkingPoint, feature, spotAvailabilityHelper)?.let(
                cardItems::add
        )
        createParkingOpeningHours(parkingPoint)?.let(cardItems::add)
        createParkingInfrastructure(parkingPoint, feature)?.let(cardItems::add)
        createParkingCostItem(parkingPoint)?.let(cardItems::add)
        createBookingItem(parkingPoint, feature, listener)?.let(cardItems::add)
        createParkingPaymentItem(context, parkingPoint, feature, listener)?.let {
            cardItems.add(it)
            // createParkingPaymentItem is typed as MultipleRecyclerItem?, so this check gets back
            // the concrete type. Both of its branches build ParkingPaymentItem, so any non-null
            // result passes.
            if (it is ParkingPaymentItem) {
                // The field is overwritten only when a payment row is made, so it holds the row
                // from the latest call that produced one.
                parkingPaymentItem = it
            }
        }
        createParkingCostMethod(context, parkingPoint)?.let(cardItems::add)

        return cardItems
    }

    override fun getParkingFooterItems(
            context: Context,
            parkingPoint: ParkingPoint
    ): MultipleRecyclerItem = createFooterDetails(context, parkingPoint)

    private fun createParkingTime(
            context: Context,
            parkingPoint: ParkingPoint
    ): MultipleRecyclerItem? {
        // Reads off-street opening times. Both a null list and an empty list yield no row.
        val hasOpeningTime =
                (parkingPoint.offStreetPoint?.openingTimes?.isNotEmpty() == true)
        var parkingOpeningTime: ParkingOpeningTime? = null
        if (hasOpeningTime) {
            parkingOpeningTime = ParkingOpeningTime(context, parkingPoint)
        }
        return parkingOpeningTime
    }

    private fun createParkingOpeningHours(parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        // Reads on-street opening hours instead of off-street ones. takeIf turns an empty list
        // into null, so no row is made in that case.
        val openingHours = parkingPoint.onStreetPoint?.openingHours?.takeIf { it.isNotEmpty() }
        var parkingOpeningHourList: ParkingOpeningHourList? = null
        if (openingHours != null) {
            parkingOpeningHourList = ParkingOpeningHourList(openingHours)
        }
        return parkingOpeningHourList
    }

    private fun createParkingAvailability(
            context: Context,
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            spotAvailabilityHelper: SpotAvailabilityHelper
    ): MultipleRecyclerItem? =
            if ((parkingPoint.totalParkingSpots ?: NUMERIC_ZERO) > NUMERIC_ZERO) {
                // A missing total counts as zero, so only points with at least one spot get this
                // row. The flag passed in is true when availableParkingSpots is above zero. For
                // example, a total of 40 with 0 available still shows the row, with the flag
                // false.
                ParkingAvailabilityItem(
                        context, parkingPoint, spotAvailabilityHelper,
                        (parkingPoint.availableParkingSpots) > NUMERIC_ZERO, feature
                )
            } else {
                null
            }

    private fun createParkingInfrastructure(
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction
    ): MultipleRecyclerItem? {
        val parkingInfrastructures = parkingPoint.offStreetPoint?.infrastructure
        val maxEntranceHeight = parkingPoint.offStreetPoint?.maxEntranceHeight
        // "isEmpty() != false" is true for both null and empty, so the row is dropped only when
        // infrastructure and entrance height are both absent or empty. If either is present, the
        // list is built and also receives the valet-parking feature flag.
        return if ((parkingInfrastructures?.isEmpty() != false)
                && (maxEntranceHeight?.isEmpty() != false)
        )
            null
        else ParkingInfrastructureList(parkingPoint, feature.isAutomatedValetParkingEnabled())
    }

    @Suppress("unused")
    private fun createParkingEntranceHeight(
            parkingPoint: ParkingPoint
    ): MultipleRecyclerItem? {
        val maxEntranceHeight = parkingPoint.offStreetPoint?.maxEntranceHeight
        var parkingEntranceHeightItem: ParkingEntranceHeightItem? = null
        if (maxEntranceHeight != null) {
            parkingEntranceHeightItem = ParkingEntranceHeightItem(maxEntranceHeight)
        }
        return parkingEntranceHeightItem
    }

    private fun createParkingCostItem(parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        // A null or empty parkingCostText returns null at once, and no cost row is shown.
        val costList = parkingPoint.parkingCostText
                .takeIf { !it.isNullOrEmpty() } ?: return null
        // OFFSTREET points supply pricePerHourWithCurrency, and every other type supplies the
        // on-street pricePerHour. Either one may be null and is passed on unchanged.
        val price =
                if (parkingPoint.type == ParkingSpotsType.OFFSTREET) parkingPoint.offStreetPoint?.pricePerHourWithCurrency else parkingPoint.onStreetPoint?.pricePerHour
        // True only for OFFSTREET points, using the same type test as the price choice above.
        val isCcuidtSupoort = parkingPoint.type == ParkingSpotsType.OFFSTREET
        return ParkingCostList(costList, price, isCcuidtSupoort)
    }

    private fun createParkingCostMethod(
            context: Context,
            parkingPoint: ParkingPoint
    ): MultipleRecyclerItem? {
        // A null or empty payment method list ends the helper with null.
        val paymentMeans =
                parkingPoint.paymentMethods.takeIf { !it.isNullOrEmpty() } ?: return null
        return ParkingPaymentMethodTypesList(context, paymentMeans)
    }

    private fun createContactItem(
            context: Context,
            parkingPoint: ParkingPoint
    ): ParkingContactItem? {
        // Only a point with an off-street contact gets this row. Its title always comes from the
        // same string resource.
        val contact = parkingPoint.offStreetPoint?.contact ?: return null
        val contactTitle =
                context.getString(R.string.mystar_parking_operator_contact_title)
        return ParkingContactItem(contact, contactTitle)
    }

    private fun createProvidedByItem(parkingPoint: ParkingPoint): MultipleRecyclerItem? {
        val providedBy = parkingPoint.providerData ?: return null
        return ProvidedByItem(providedBy)
    }

    /**
     * Booking always goes through the off-street check, whatever the point type. So the row
     * depends only on offStreetPoint data and the reservation feature flag.
     */
    private fun createBookingItem(
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback
    ): MultipleRecyclerItem? = createOffStreetBookingItem(parkingPoint, feature, listener)

    private fun createParkingPaymentItem(
            context: Context,
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback
    ): MultipleRecyclerItem? = if (parkingPoint.type == ParkingSpotsType.OFFSTREET)
                /**
                 * OFFSTREET points use the off-street payment rules, and every other type falls
                 * through to the on-street check.
                 */
                createOffStreetPaymentItem(context, parkingPoint, feature, listener)
            else
                createOnStreetPaymentItem(context, parkingPoint, feature, listener)

    private fun createFooterDetails(
            context: Context,
            parkingPoint: ParkingPoint
    ): ParkingDetailFooterItem = ParkingDetailFooterItem(getFooterDetails(context, parkingPoint))

    /**
     * The footer list holds the contact row and then the provided-by row, either of which may be
     * absent. ParkingDetailFooterItem always wraps the list, so getParkingFooterItems never
     * returns null, even when the list is empty.
     */
    private fun getFooterDetails(
            context: Context,
            parkingPoint: ParkingPoint
    ): List<MultipleRecyclerItem> {
        val footerDetailsItems = mutableListOf<MultipleRecyclerItem>()
        createContactItem(context, parkingPoint)?.let(footerDetailsItems::add)
        createProvidedByItem(parkingPoint)?.let(footerDetailsItems::add)
        return footerDetailsItems
    }

    private fun createOnStreetPaymentItem(
            context: Context,
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback
    ): ParkingPaymentItem? {
        // Both the on-street point's own flag and the on-street payment feature flag must be true.
        // A null onStreetPoint counts as not allowed.
        val isOnStreetPointStatus =
                parkingPoint.onStreetPoint?.isPaymentAllowed == true
                        && feature.isOnStreetPaymentAllowed()
        return if (isOnStreetPointStatus) {
            ParkingPaymentItem(context, parkingPoint, listener)
        } else {
            null
        }
    }

    private fun createOffStreetPaymentItem(
            context: Context,
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback
    ): ParkingPaymentItem? {
        // Needs the off-street point's flag and the off-street payment feature flag together. A
        // null offStreetPoint means no payment row.
        val isPaymentAllowed =
                parkingPoint.offStreetPoint?.isPaymentAllowed == true && feature.isOffStreetPaymentAllowed()
        return if (isPaymentAllowed) {
            ParkingPaymentItem(context, parkingPoint, listener)
        } else {
            null
        }
    }

    private fun createOffStreetBookingItem(
            parkingPoint: ParkingPoint,
            feature: FeatureVisibilityCheckerAbstraction,
            listener: ParkingPaymentCallback
    ): BookingItem? {
        // Needs offStreetPoint.isBookingAllowed and the reservation feature flag to both be true.
        // A null offStreetPoint means no booking row.
        val isBookingAllowed =
                parkingPoint.offStreetPoint?.isBookingAllowed == true && feature.isOffStreetReservationAllowed()
        return if (isBookingAllowed) {
            // The row's callback passes its own value to listener.onBookingClicked together with
            // this parkingPoint, so the listener knows which point the booking is for.
            BookingItem { listener.onBookingClicked(parkingPoint, it) }

        } else {
            null
        }
    }

    /**
     * Returns the row kept by getParkingDetailItems, or null if no call has produced one yet.
     */
    override fun getParkingPaymentItem(): ParkingPaymentItem? = parkingPaymentItem

    companion object {
        private const val NUMERIC_ZERO = 0
    }
}

/*
 * Converts the parking library's on-street, off-street and real-time spots, and its detail
 * responses, into the app's ParkingPoint model, and derives icon data and payment text from a
 * ParkingPoint. Each spot kind has its own convertTo, which fills the shared fields, sets the
 * matching type and fills exactly one of onStreetPoint, offStreetPoint or realTimeParkingPoint.
 * The helpers below map coordinates, addresses, availability indicators, slot sizes and payment
 * pairs. Missing nested data becomes zero, INVALID_GEOCOORDINATE, an empty list or null, and
 * conversion does not fail. All functions here are stateless and can be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable
import android.text.SpannableString
import com.ixtatia.mmparkinglib.offstreet.network.response.BookingApi
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpot
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingAddress
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetCoordinates
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpot
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotIndicator
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingDetails
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeSpot
import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingTextAndTypePair
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import java.util.Locale

/**
 * A model object which indicates Parking spot.
 */
data class ParkingPoint(
        /**
         * Indicating type of current parking spot
         */
        val type: ParkingSpotsType,
        /**
         * parking spot name
         */
        val name: String? = null,
        /**
         * ID of this parking point
         */
        val identifier: String?,
        /**
         * Parking Spot Provider Name
         */
        val providerData: String? = null,
        /**
         * Location of this parking point
         */
        val coordinate: GeoCoordinate,
        /**
         * Address of this parking point, if available
         */
        val address: Address?,
        /**
         * Number of available spots at this parking point
         */
        val availableParkingSpots: Int,
        /**
         * Total Number off parking spots available
         */
        val totalParkingSpots: Int?,
        /**
         * External merchantTocURL url if available
         */
        val merchantTocURL: String? = null,
        /**
         * Parking payment provider
         */
        val paymentProvider: String? = null,
        /**
         * Off-street payment method.
         */
        val paymentMethods: List<ParkingMethodTypes>? = null,
        /**
         * Parking Cost details
         */
        val parkingCostText: List<String>? = null,
        /**
         * the parking Off Street point
         */
        val offStreetPoint: ParkingOffStreetPoint? = null,
        /**
         * the parking On Street point
         */
        val onStreetPoint: ParkingOnStreetPoint? = null,
        /**
         * Defines the real time availability of parking with pois
         */
        val realTimeParkingPoint: RealTimeParkingPoint? = null,

        var paymentDuration: String? = null,
        var stopPayment: Boolean = false,
        var startPayment: Boolean = false
) : Serializable

/**
 * Used when a spot has no geometry or position, so that coordinate is never null.
 */
val INVALID_GEOCOORDINATE = GeoCoordinate(0.0, 0.0)
/**
 * These raw size codes are compared exactly against RealTimeSpot.size in slotSize.
 */
const val SIZE_M = "M"
const val SIZE_L = "L"
const val SIZE_XL = "XL"

/**
 * Missing counts become 0 and missing geometry gives INVALID_GEOCOORDINATE. isPaymentAllowed is true
 * for a non-empty provider list, false for an empty one, and null when paymentApi or its list is
 * absent.
 */
fun OnStreetSpot.convertTo(): ParkingPoint = ParkingPoint(
        type = ParkingSpotsType.ONSTREET,
        name = this.street,
        identifier = this.spotId,
        providerData = this.providerData?.provider,
        coordinate = this.geometry?.centerCoordinate?.convertTo() ?: INVALID_GEOCOORDINATE,
        address = this.address,
        availableParkingSpots = this.realTime?.freeCapacity ?: 0,
        totalParkingSpots = this.totalCapacity ?: 0,
        merchantTocURL = this.paymentApi?.providers?.firstOrNull()?.merchantTocLink,
        paymentProvider = this.paymentApi?.providers?.firstOrNull()?.name,
        paymentMethods = this.payment?.paymentMethods?.getPaymentMethods(),
        parkingCostText = this.priceSchema?.text?.toMutableList(),
        onStreetPoint = ParkingOnStreetPoint(
                polyLine = this.polyline,
                probability = this.probability,
                pricePerHour = this.priceSchema?.pricePerHour,
                isPaymentAllowed = this.paymentApi?.providers?.isNotEmpty(),
                openingHours = this.openingHours?.toMutableList()
        )
)

/**
 * The real-time response has no counts in this mapping, so available and total spots are both
 * fixed at 0. The numeric spotId is turned into a string to fit identifier, and name stays null.
 * The address comes from the RealTimeParkingDetails.address extension below.
 */
fun RealTimeSpot.convertTo(): ParkingPoint = ParkingPoint(
        type = ParkingSpotsType.REALTIME,
        identifier = this.spotId.toString(),
        coordinate = this.coordinate.convertTo(),
        address = this.details.address,
        availableParkingSpots = 0,
        totalParkingSpots = 0,
        realTimeParkingPoint = RealTimeParkingPoint(
                degradingTime = this.degradingTimestamps,
                parkingSize = this.slotSize
        )
)

/**
 * The first on-street spot wins. The first off-street spot is used only when the on-street list is
 * null, empty, or… more precisely, only when the on-street list is null or empty. The result is
 * null when both lists are null or empty.
 */
fun ParkingSpotDetailResponse.convertTo(): ParkingPoint? {
    return this.onStreetSpots?.firstOrNull()?.convertTo()
            ?: this.offStreetSpots?.firstOrNull()?.convertTo()
}

/**
 * Unlike the on-street mapping, totalParkingSpots stays null when availabilities are missing,
 * while free spaces fall back to 0. isBookingAllowed and isPaymentAllowed are true for a non-empty
 * provider list, false for an empty one, and null when the API object or its list is absent. Only
 * the first booking or payment provider supplies the name, terms link and booking details.
 */
fun OffStreetSpot.convertTo(): ParkingPoint = ParkingPoint(
        type = ParkingSpotsType.OFFSTREET,
        name = this.name,
        identifier = this.spotId,
        providerData = this.providerData?.provider,
        coordinate = this.position?.coordinates?.convertTo() ?: INVALID_GEOCOORDINATE,
        address = this.position?.address?.convertTo(),
        availableParkingSpots = this.parkingDetails?.parkingAvailabilities?.freeSpaces ?: 0,
        totalParkingSpots = this.parkingDetails?.parkingAvailabilities?.totalSpaces,
        merchantTocURL = this.offStreetPaymentApi?.providers?.firstOrNull()?.merchantTocLink,
        paymentProvider = this.offStreetPaymentApi?.providers?.firstOrNull()?.name,
        paymentMethods = this.parkingDetails?.payment?.paymentMethodTypes?.getPaymentMethods(),
        parkingCostText = this.parkingDetails?.payment?.text?.toMutableList(),
        offStreetPoint = ParkingOffStreetPoint(
                autoEnabled = this.autoEnabled,
                surface = this.parkingDetails?.surface,
                brandName = this.brand,
                brandImage = this.brandImage,
                restriction = this.restriction?.toMutableList(),
                contact = this.getParkingContact(),
                openNow = this.parkingDetails?.businessHours?.openNow,
                infrastructure = this.parkingDetails?.infrastructure?.toMutableList(),
                openAllDay = this.parkingDetails?.businessHours?.openAllDay,
                openingTimes = this.getParkingTime(),
                vacancy = this.parkingDetails?.parkingAvailabilities?.vacancyLevel,
                vacancyText = this.parkingDetails?.parkingAvailabilities?.vacancyLevelText,
                isBookingAllowed = this.bookingApi?.providers?.isNotEmpty(),
                bookingProviderName = this.bookingApi?.providers?.firstOrNull()?.name,
                maxEntranceHeight = this.parkingDetails?.size?.maxHeightText,
                bookingProvidersDetails = bookingApi?.getBookingProviderDetails(),
                pricePerHourWithCurrency = this.parkingDetails?.payment?.firstHourPriceTariff,
                paymentMethodsText = this.parkingDetails?.payment?.methodsText,
                isPaymentAllowed = offStreetPaymentApi?.providers?.isNotEmpty(),
                isAvpSupported = this.isSpotContainsAvpDetails
        )
)

/**
 * Delegates to ParkingOpenTimeHelper, so a spot without parkingDetails gets an empty list.
 */
fun OffStreetSpot.getParkingTime(): List<ParkingSpotOpeningTimeData> {
    return ParkingOpenTimeHelper(this.parkingDetails).parkingTime
}

/**
 * When ParkingPointContact yields no text, this returns an empty SpannableString, so the
 * off-street contact field is never null.
 */
fun OffStreetSpot.getParkingContact(): SpannableString {
    return ParkingPointContact(brand, this.parkingDetails).text ?: SpannableString("")
}

/**
 * Copies only the first provider field by field. It returns null when providers is null or empty,
 * which leaves bookingProvidersDetails null.
 */
private fun BookingApi.getBookingProviderDetails(): BookingProvidersDetails? {
    return this.providers?.firstOrNull()?.let { provider ->
        BookingProvidersDetails(
                id = provider.id,
                provider = provider.provider,
                name = provider.name,
                restrictionText = provider.restrictionText,
                restrictionDays = provider.restrictionDays,
                merchantTocLink = provider.merchantTocLink,
                cancellationNotice = provider.cancellationNotice
        )
    }
}

/**
 * Both library coordinate types map field for field; values are passed on as received, with no
 * range check.
 */
fun OnStreetCoordinates.convertTo(): GeoCoordinate {
    return GeoCoordinate(latitude = this.latitude, longitude = longitude)
}

fun ParkingCoordinates.convertTo(): GeoCoordinate {
    return GeoCoordinate(latitude = this.latitude, longitude = longitude)
}

/**
 * region maps to state and the response's own state maps to fallbackState, the same split
 * OnStreetSpot.address uses.
 */
fun ParkingAddress.convertTo(): Address {
    return Address.create(
            city = this.city,
            countryCode = this.countryCode,
            countryName = this.country,
            state = this.region,
            houseNumber = this.streetNo,
            postalCode = this.postalCode,
            street = this.street,
            fallbackState = this.state
    )
}

/**
 * This uses the same state/fallbackState split as ParkingAddress.convertTo, but the postal code
 * comes from this spot's postcode field. OnStreetSpot.convertTo relies on it through the address
 * argument.
 */
val OnStreetSpot.address: Address
    get() {
        return Address.create(
                city = this.city,
                countryCode = this.countryCode,
                countryName = this.country,
                state = this.region,
                houseNumber = this.streetNo,
                postalCode = this.postcode,
                street = this.street,
                fallbackState = this.state
        )
    }

/**
 * countryCode and countryName both come from country, and state is filled from source. fallbackState is
 * left empty because these details have no separate state field.
 */
val RealTimeParkingDetails.address: Address
    get() {
        return Address.create(
                city = this.city,
                countryCode = this.country,
                countryName = this.country,
                state = this.source,
                houseNumber = this.houseNumber,
                postalCode = this.postcode,
                street = this.street,
                fallbackState = ""
        )
    }

/**
 * Builds one ParkingMethodTypes per pair, in input order, keeping text and type as given. An empty
 * list gives an empty result.
 */
fun List<ParkingTextAndTypePair>.getPaymentMethods(): List<ParkingMethodTypes> {
    var parkingMethodTypes = mutableListOf<ParkingMethodTypes>()
    this.forEach { paymentTypePair ->
        parkingMethodTypes.add(ParkingMethodTypes(paymentTypePair.text, paymentTypePair.type))
    }
    return parkingMethodTypes
}

/**
 * A missing geometry or polyline gives an empty list rather than null. Each point keeps its
 * latitude and longitude unchanged.
 */
val OnStreetSpot.polyline: List<GeoCoordinate>
    get() = this.geometry?.polyline?.map { GeoCoordinate(it.latitude, it.longitude) }
            ?: emptyList()

val OnStreetSpot.probability: ParkingOnStreetAvailability
    get() {
        // A null realTime, or any indicator other than HIGH, MID or LOW, maps to UNKNOWN, so
        // probability is never null.
        return when (this.realTime?.indicator) {
            OnStreetSpotIndicator.OnstreetSpotIndicator_HIGH -> ParkingOnStreetAvailability.HIGH
            OnStreetSpotIndicator.OnstreetSpotIndicator_MID -> ParkingOnStreetAvailability.MEDIUM
            OnStreetSpotIndicator.OnstreetSpotIndicator_LOW -> ParkingOnStreetAvailability.LOW
            else -> ParkingOnStreetAvailability.UNKNOWN
        }
    }

val RealTimeSpot.slotSize: ParkingSlotSize
    get() {
        // Four codes collapse into three sizes: "M" gives M, both "L" and "XL" give L, and
        // anything else, including null or lowercase codes, gives S. For example, size "XL" yields
        // ParkingSlotSize.L.
        return when (this.size) {
            SIZE_M -> ParkingSlotSize.M
            SIZE_XL, SIZE_L -> ParkingSlotSize.L
            else -> ParkingSlotSize.S
        }
    }
/**
 * Builds map icon data. autoEnabled is true only when an off-street point has a non-null,
 * non-empty autoEnabled value, so on-street and real-time points always get false. Because ?:
 * binds tighter than &&, isAVPSupported is true only when the caller passes isAvpAllowed = true
 * and the off-street point reports AVP support. Surface is lower-cased with the device's default
 * locale.
 */
fun ParkingPoint.convertTo(isAvpAllowed:Boolean = false): ParkingOffStreetIconData {
    return ParkingOffStreetIconData(
            type = this.type,
            freeSlots = this.availableParkingSpots,
            totalSlots = this.totalParkingSpots,
            surface = this.offStreetPoint?.surface?.toLowerCase(Locale.getDefault()),
            autoEnabled = !this.offStreetPoint?.autoEnabled.isNullOrEmpty(),
            vacancy = this.offStreetPoint?.vacancy,
            vacancyText = this.offStreetPoint?.vacancyText,
            pricePerHour = this.offStreetPoint?.pricePerHourWithCurrency,
            isAVPSupported = isAvpAllowed && this.offStreetPoint?.isAvpSupported ?: false
    )
}

/**
 * Passes the structured payment methods, which may be null, together with stringFormat to
 * getPaymentMethod.
 */
fun ParkingPoint.getParkingTypeMethod(stringFormat: String): SpannableString {
    return getPaymentMethod(stringFormat, paymentMethods)
}

/**
 * Uses the off-street free-text payment description instead of the structured list. That text is
 * null for on-street and real-time points, because they have no offStreetPoint.
 */
fun ParkingPoint.getParkingMethodText(stringFormat: String): SpannableString {
    return getPaymentMethodText(stringFormat, offStreetPoint?.paymentMethodsText)
}

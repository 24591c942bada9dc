/*
 * Converts charging-library models (stations, EVSEs, connectors, tariffs, cost estimates, session
 * states and currencies) into the app's own charging and map types. It does this through top-level
 * extension functions, most of them named convertTo. Larger conversions are built from smaller
 * ones: a station maps its EVSEs, which map their state and connectors, and a tariff list walks
 * tariffs, then tariff elements, then price components, sorting each component into one of three
 * pricing lists. The functions keep no state and need no call order. The enum mappings that have
 * no else branch must cover every library value, while the surroundings mapping uses else and
 * returns null.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.ris.enterprise.mymap.domain.EvseInfo
import com.ixtatia.ris.enterprise.mymap.extensions.getLocalizedString
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.PricingUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.TariffRestriction
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.rallerio.mmcharge.common.DateTime
import com.rallerio.mmcharge.common.Image
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod
import com.rallerio.mmcharge.common.chargingStation.ChargingSpeed
import com.rallerio.mmcharge.common.chargingStation.ChargingStation
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationEvse
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ChargingStationSurrounding
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback
import com.rallerio.mmcharge.common.chargingStation.PaymentMethod
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolumeUnit
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffComponentRestriction
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffDimensionType
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffPriceComponent
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import java.util.Calendar

/**
 * ChargingLibMapper.kt
 * Place for all ChargingLib model conversion extensions.
 */

fun ChargingStationConnectorType.convertTo(): EvsePlugType {
    // Several library connector kinds collapse into one app value. Both Type 3 variants become
    // TYPE_3, and every IEC 60309 and Tesla variant falls to UNKNOWN along with Unknown itself, so
    // the library connector cannot be recovered from the resulting EvsePlugType.
    return when (this) {
        ChargingStationConnectorType.Chademo -> EvsePlugType.CHADEMO
        ChargingStationConnectorType.Domestic_A -> EvsePlugType.DOMESTIC_A
        ChargingStationConnectorType.Domestic_B -> EvsePlugType.DOMESTIC_B
        ChargingStationConnectorType.Domestic_C -> EvsePlugType.DOMESTIC_C
        ChargingStationConnectorType.Domestic_D -> EvsePlugType.DOMESTIC_D
        ChargingStationConnectorType.Domestic_E -> EvsePlugType.DOMESTIC_E
        ChargingStationConnectorType.Domestic_F -> EvsePlugType.DOMESTIC_F
        ChargingStationConnectorType.Domestic_G -> EvsePlugType.DOMESTIC_G
        ChargingStationConnectorType.Domestic_H -> EvsePlugType.DOMESTIC_H
        ChargingStationConnectorType.Domestic_I -> EvsePlugType.DOMESTIC_I
        ChargingStationConnectorType.Domestic_J -> EvsePlugType.DOMESTIC_J
        ChargingStationConnectorType.Domestic_K -> EvsePlugType.DOMESTIC_K
        ChargingStationConnectorType.Domestic_L -> EvsePlugType.DOMESTIC_L
        ChargingStationConnectorType.Gbt_20234_2 -> EvsePlugType.AC_1_PHASE
        ChargingStationConnectorType.Gbt_20234_3 -> EvsePlugType.DC
        ChargingStationConnectorType.Iec_62196_Type_1 -> EvsePlugType.TYPE_1
        ChargingStationConnectorType.Iec_62196_Type_1_Combo -> EvsePlugType.TYPE_1_COMBO
        ChargingStationConnectorType.Iec_62196_Type_2 -> EvsePlugType.TYPE_2
        ChargingStationConnectorType.Iec_62196_Type_2_Combo -> EvsePlugType.TYPE_2_COMBO
        ChargingStationConnectorType.Iec_62196_Type_3_A -> EvsePlugType.TYPE_3
        ChargingStationConnectorType.Iec_62196_Type_3_C -> EvsePlugType.TYPE_3
        ChargingStationConnectorType.Iec_60309_2_1_Phase -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.Iec_60309_2_3_Phases_Unknown -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.Iec_60309_2_3_Phases_16_A -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.Iec_60309_2_3_Phases_32_A -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.Iec_60309_2_3_Phases_64_A -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.TeslaSpecific -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.TeslaRoadsterCharger -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.TeslaSuperCharger -> EvsePlugType.UNKNOWN
        ChargingStationConnectorType.Unknown -> EvsePlugType.UNKNOWN
    }
}

/**
 * A result that carries a session is unwrapped and converted. The no-session case becomes a thrown
 * NoActiveChargingSession, so callers must catch it rather than test for null.
 */
fun ChargingSessionResult.convertTo(): ChargingSession {
    return when (this) {
        is ChargingSessionResult.Result -> session.convertTo()
        is ChargingSessionResult.NoActiveChargingSession -> throw NoActiveChargingSession()
    }
}

/**
 * Builds ChargingStationData from a library station. Each EVSE is converted with the station's own
 * id, so every resulting ChargingEvseData refers back to its station.
 */
fun ChargingStation.convertTo(): ChargingStationData {
    // When no localized name resolves, the raw station identifier is used as the display name
    // instead.
    val stationName = name.getLocalizedString() ?: identifier.id
    val evses = evses.map { it.convertTo(identifier.id) }
    val stationAuthenticationType = authenticationMethods.map { it.convertTo() }
    val stationPaymentType = paymentMethods.map { it.convertTo() }
    // Opening times may be absent, and comparing with true makes a missing openingTimes read as
    // not open around the clock.
    val is24HoursOpen = openingTimes?.open24Hours == true
    val availabilityStatistics = availabilityStatistics

    // With no opening times or no regular slots this yields an empty list rather than null. Each
    // slot becomes begin and end milliseconds plus a Day, via the private converters below.
    val openingTimes = openingTimes?.regular?.map { it.convertTo() }.orEmpty()

    return ChargingStationData(
        identifier.id, stationName, evses, stationAuthenticationType, stationPaymentType,
        is24HoursOpen, availabilityStatistics, openingTimes
    )
}

/**
 * Any surrounding not listed falls to else and yields null, so the result type is nullable and a
 * caller can drop unmapped values.
 */
fun ChargingStationSurrounding.convertTo(): ChargingStationNearByType? {
    return when (this) {
        ChargingStationSurrounding.Airport -> ChargingStationNearByType.AIRPORT
        ChargingStationSurrounding.BusStop -> ChargingStationNearByType.BUSSTOP
        ChargingStationSurrounding.Cafe -> ChargingStationNearByType.CAFE
        ChargingStationSurrounding.CarpoolParking -> ChargingStationNearByType.CARPOOLPARKING
        ChargingStationSurrounding.Cinema -> ChargingStationNearByType.CINEMA
        ChargingStationSurrounding.ConvenienceStore -> ChargingStationNearByType.CONVENIENCESTORE
        ChargingStationSurrounding.FuelStation -> ChargingStationNearByType.FUELSTATION
        ChargingStationSurrounding.Hotel -> ChargingStationNearByType.HOTEL
        ChargingStationSurrounding.Mall -> ChargingStationNearByType.MALL
        ChargingStationSurrounding.Museum -> ChargingStationNearByType.MUSEUM
        ChargingStationSurrounding.Nature -> ChargingStationNearByType.NATURE
        ChargingStationSurrounding.Park -> ChargingStationNearByType.PARK
        ChargingStationSurrounding.RecreationArea -> ChargingStationNearByType.RECREATIONAREA
        ChargingStationSurrounding.Restaurant -> ChargingStationNearByType.RESTAURANT
        ChargingStationSurrounding.Sport -> ChargingStationNearByType.SPORT
        ChargingStationSurrounding.Supermarket -> ChargingStationNearByType.SUPERMARKET
        ChargingStationSurrounding.TaxiStand -> ChargingStationNearByType.TAXISTAND
        ChargingStationSurrounding.Toilet -> ChargingStationNearByType.TOILET
        ChargingStationSurrounding.TrainStation -> ChargingStationNearByType.TRAINSTATION
        ChargingStationSurrounding.Wifi -> ChargingStationNearByType.WIFI
        else -> null
    }
}

/**
 * Converts one regular opening slot. Begin and end times go through DateTime.convertTo and the
 * weekday through Weekday.convertTo.
 */
private fun ChargingStationOpeningTime.TimeSlot.convertTo(): ChargingStationOpeningTimeData {
    val beginTime = beginTime.convertTo()
    val endTime = endTime.convertTo()
    val dayWeek = weekday.convertTo()
    return ChargingStationOpeningTimeData(beginTime, endTime, dayWeek)
}

/**
 * Turns a library time of day into milliseconds on the epoch date in the device's default time
 * zone. With a UTC default zone, 8:30 gives 8*3,600,000 + 30*60,000 = 30,600,000. In a UTC+1 zone
 * the same input gives 27,000,000, so results are only comparable when produced under the same
 * default zone.
 */
private fun DateTime.convertTo(): Long =
    Calendar.getInstance().run {
        // Resetting to zero first drops the current date, so the result depends only on hour,
        // minute and zone, not on when the call runs; seconds and milliseconds stay at their epoch
        // values.
        timeInMillis = 0L
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        timeInMillis
    }

/**
 * Maps the library weekday onto the vehicle model's Day. Unknown and PublicHoliday both become
 * Day.UNKNOWN, so a holiday slot cannot be told apart from an unknown day afterwards.
 */
private fun Weekday.convertTo(): Day =
    when (this) {
        Weekday.Monday -> Day.MONDAY
        Weekday.Tuesday -> Day.TUESDAY
        Weekday.Wednesday -> Day.WEDNESDAY
        Weekday.Thursday -> Day.THURSDAY
        Weekday.Friday -> Day.FRIDAY
        Weekday.Saturday -> Day.SATURDAY
        Weekday.Sunday -> Day.SUNDAY
        Weekday.Unknown -> Day.UNKNOWN
        Weekday.PublicHoliday -> Day.UNKNOWN // PublicHoliday is ignored
    }

/**
 * Summarises a station for the map. A value of -1 in an available-EVSE count is read as unknown
 * and exposed as a separate flag, while the count itself is passed on unchanged.
 */
fun ChargingStationData.convertTo(): EvseInfo {
    val isAcAvailableUnknown = amountOfAvailableAcEvses == -1
    val isDcAvailableUnknown = amountOfAvailableDcEvses == -1
    // The highest power among the DC and AC EVSEs falls back to 0 when the station has none of
    // that kind. For example, DC EVSEs of 50 and 150 give 150, and no DC EVSEs give 0.
    val maxDcPower = allDcEvses.maxByOrNull { it.maxPower }?.maxPower ?: 0
    val maxAcPower = allAcEvses.maxByOrNull { it.maxPower }?.maxPower ?: 0
    return EvseInfo(
        totalOfAcEvses, totalOfDcEvses, amountOfAvailableAcEvses, amountOfAvailableDcEvses,
        isAcAvailableUnknown, isDcAvailableUnknown, maxAcPower, maxDcPower
    )
}

/**
 * Converts a residual credit volume. Currency and unit are both optional and stay null when the
 * library leaves them null, while the value is passed through unchanged.
 */
fun ResidualVolume.convertTo(): ChargingStationCreditInfo {
    val currency = currency.getCurrencyNullable()
    val creditInfoUnit: CreditInfoUnit? =
        when (this.unit) {
            ResidualVolumeUnit.Minute -> CreditInfoUnit.Minute
            ResidualVolumeUnit.Kwh -> CreditInfoUnit.Kwh
            ResidualVolumeUnit.Currency -> CreditInfoUnit.Currency
            ResidualVolumeUnit.Days -> CreditInfoUnit.Days
            null -> null
        }
    val value = this.value
    return ChargingStationCreditInfo(currency, creditInfoUnit, value)
}

/**
 * Builds ChargingEvseData for one EVSE. The station id comes from the caller because the library
 * EVSE is converted inside its station. Each connector becomes a pair of plug type and charging
 * mode.
 */
fun ChargingStationEvse.convertTo(stationId: String): ChargingEvseData {
    val evseId = identifier.id
    val evseCpoId = cpoIdentifier.id
    val evseStatus = state.convertTo()
    val connectorsWithChargingMode = connectors.map {
        val connectorType = it.type.convertTo()
        // A connector without a power type gets ChargingMode.UNKNOWN rather than null.
        val chargingMode = it.powerType?.convertTo() ?: ChargingMode.UNKNOWN
        return@map Pair<EvsePlugType, ChargingMode>(connectorType, chargingMode)
    }
    // Connectors without maxPower rank as -1. The result is -1 when there are no connectors or
    // when the strongest connector has no power value; connectors of 22 and null give 22.
    val maxPower = connectors.maxByOrNull { it.maxPower ?: -1 }?.maxPower ?: -1
    val maxVoltage = -1
    return ChargingEvseData(
        evseId, evseCpoId, stationId, evseStatus, connectorsWithChargingMode,
        maxPower, maxVoltage
    )
}

/**
 * Flattens personal tariffs into three lists: fixed amounts (flat, minimum, maximum), per-quantity
 * prices (energy, time) and parking-style prices (parking during or after charging, session time).
 * Each price component yields one entry carrying its tariff's station id, charging mode and
 * currency, plus its tariff element's restriction. Components with a null dimension type are
 * skipped, and Service components fall to else and are dropped. Input order is kept within each
 * list, and an empty input gives three empty lists.
 */
fun List<PersonalTariff>.convertTo(): StationPricingData {
    val flatPricing = mutableListOf<FlatPricingData>()
    val parkingPricing = mutableListOf<FlatPricingData>()
    val pricingPerQuantityUnit = mutableListOf<FlatPricingData>()

    this.forEach { tariff ->
        val chargingMode = tariff.chargingMode?.convertTo()
        val currency = tariff.currency.convertTo()
        val stationId = tariff.stationId.id

        tariff.tariffsElements.forEach { tariffElement ->
            val restriction: TariffRestriction? = tariffElement.componentRestriction?.letIfValid {
                val daysOfWeek = it.daysOfWeek.map { day -> day.convertTo() }
                val startDate = it.startDate
                val endDate = it.endDate
                // Start and end times use the same DateTime-to-milliseconds conversion as opening
                // times, so they share its dependence on the default time zone.
                val startTime = it.startTime?.convertTo()
                val endTime = it.endTime?.convertTo()
                val minDuration = it.minDuration
                val maxDuration = it.maxDuration
                val minKwh = it.minKwh
                val maxKwh = it.maxKwh
                val minPower = it.minPower
                val maxPower = it.maxPower

                TariffRestriction(
                    daysOfWeek,
                    startDate,
                    endDate,
                    startTime,
                    endTime,
                    minDuration,
                    maxDuration,
                    minKwh,
                    maxKwh,
                    minPower,
                    maxPower
                )
            }
            tariffElement.priceComponents.forEach { priceComponent ->
                when (priceComponent.tariffDimensionType ?: return@forEach) {
                    PersonalTariffDimensionType.Flat,
                    PersonalTariffDimensionType.MinimumPrice,
                    PersonalTariffDimensionType.MaximumPrice ->
                        flatPricing += createFlatPricingData(
                            stationId,
                            chargingMode,
                            currency,
                            restriction,
                            priceComponent
                        )
                    PersonalTariffDimensionType.Energy,
                    PersonalTariffDimensionType.Time ->
                        pricingPerQuantityUnit += createFlatPricingData(
                            stationId,
                            chargingMode,
                            currency,
                            restriction,
                            priceComponent
                        )
                    PersonalTariffDimensionType.ParkingDuringCharging,
                    PersonalTariffDimensionType.ParkingAfterCharging,
                    PersonalTariffDimensionType.SessionTime ->
                        parkingPricing += createFlatPricingData(
                            stationId,
                            chargingMode,
                            currency,
                            restriction,
                            priceComponent
                        )
                    else -> Unit
                }
            }
        }
    }

    return StationPricingData(flatPricing, parkingPricing, pricingPerQuantityUnit)
}

/**
 * Builds one pricing entry. The amount prefers price, then grossPrice, then 0f, so a component
 * carrying neither shows as zero. Unit and dimension come from the component's dimension type and
 * would be null only if that type were null, which the tariff-list conversion already rules out.
 */
private fun createFlatPricingData(
    stationId: String,
    chargingMode: ChargingMode?,
    currency: Currency,
    restriction: TariffRestriction?,
    priceComponent: PersonalTariffPriceComponent
) = FlatPricingData(
    stationId,
    chargingMode,
    currency,
    restriction,
    PricingUnit(
        priceComponent.price ?: priceComponent.grossPrice ?: 0f,
        priceComponent.tariffDimensionType?.convertToUnit(priceComponent.billingStepSize),
        priceComponent.tariffDimensionType?.convertTo()
    )
)

private fun PersonalTariffDimensionType.convertTo(): TariffDimension {
    return when (this) {
        PersonalTariffDimensionType.Energy -> TariffDimension.Energy
        PersonalTariffDimensionType.Time -> TariffDimension.Time
        PersonalTariffDimensionType.Flat -> TariffDimension.Flat
        PersonalTariffDimensionType.ParkingDuringCharging -> TariffDimension.ParkingDuringCharging
        PersonalTariffDimensionType.ParkingAfterCharging -> TariffDimension.ParkingAfterCharging
        PersonalTariffDimensionType.SessionTime -> TariffDimension.SessionTime
        PersonalTariffDimensionType.MinimumPrice -> TariffDimension.MinimumPrice
        PersonalTariffDimensionType.MaximumPrice -> TariffDimension.MaximumPrice
        PersonalTariffDimensionType.Service -> TariffDimension.Service
    }
}

/**
 * Energy is priced per kWh, and time, parking, session-time and service dimensions per hour. Flat,
 * minimum and maximum prices take their unit from the billing step size.
 */
private fun PersonalTariffDimensionType.convertToUnit(billingStepSize: Int?): TariffUnit {
    return when (this) {
        PersonalTariffDimensionType.Energy -> TariffUnit.KWH
        PersonalTariffDimensionType.Time -> TariffUnit.HOUR
        PersonalTariffDimensionType.Flat -> billingStepSize.isTariffUnitSession()
        PersonalTariffDimensionType.ParkingDuringCharging -> TariffUnit.HOUR
        PersonalTariffDimensionType.ParkingAfterCharging -> TariffUnit.HOUR
        PersonalTariffDimensionType.SessionTime -> TariffUnit.HOUR
        PersonalTariffDimensionType.MinimumPrice -> billingStepSize.isTariffUnitSession()
        PersonalTariffDimensionType.MaximumPrice -> billingStepSize.isTariffUnitSession()
        PersonalTariffDimensionType.Service -> TariffUnit.HOUR
    }
}

/**
 * A positive step size gives HOUR, while null, zero or a negative value gives SESSION. For
 * example, 900 gives HOUR and null gives SESSION.
 */
private fun Int?.isTariffUnitSession(): TariffUnit = if (this != null && this > 0) TariffUnit.HOUR else TariffUnit.SESSION

/**
 * Calls block only when at least one restriction field is set. With no days and every other field
 * null, it returns null without running block; otherwise it returns block's result.
 */
fun <T> PersonalTariffComponentRestriction.letIfValid(block: (PersonalTariffComponentRestriction) -> T): T? {
    return if (daysOfWeek.isEmpty() && startDate == null && endDate == null &&
        startTime == null && endTime == null && minDuration == null && maxDuration == null &&
        minKwh == null && maxKwh == null && minPower == null && maxPower == null
    ) null else block(this)
}

/**
 * Concatenates every cost list in the summary's map in the map's iteration order, discarding the
 * keys, then converts each entry. An empty map gives an empty list.
 */
fun EstimatedCostsSummary.convertTo(): List<EstimatedCost> {
    return costs.values
        .flatten()
        .map { estimatedCosts -> estimatedCosts.convertTo() }
}

/**
 * Uses the same price, then grossPrice, then 0f fallback as createFlatPricingData. The charging
 * mode stays null when the library leaves it null.
 */
private fun EstimatedCosts.convertTo(): EstimatedCost =
    EstimatedCost(
        chargingMode?.convertTo(),
        chargingTime,
        currency.convertTo(),
        price ?: grossPrice ?: 0f
    )

/**
 * Each EVSE's state passes through this three-way mapping when ChargingStationEvse.convertTo
 * builds its status.
 */
fun ChargingStationState.convertTo(): EvseAvailability {
    return when (this) {
        ChargingStationState.Available -> EvseAvailability.AVAILABLE
        ChargingStationState.NotAvailable -> EvseAvailability.NOT_AVAILABLE
        ChargingStationState.Unknown -> EvseAvailability.UNKNOWN
    }
}

/**
 * Each library authentication method maps one to one onto the app value of the same name.
 */
fun AuthenticationMethod.convertTo(): ChargingStationAuthenticationType {
    return when (this) {
        AuthenticationMethod.Direct -> ChargingStationAuthenticationType.Direct
        AuthenticationMethod.Iso15118 -> ChargingStationAuthenticationType.Iso15118
        AuthenticationMethod.NoAuthentication -> ChargingStationAuthenticationType.NoAuthentication
        AuthenticationMethod.ParkNChange -> ChargingStationAuthenticationType.ParkNChange
        AuthenticationMethod.Rfid -> ChargingStationAuthenticationType.Rfid
        AuthenticationMethod.RemoteQROnly -> ChargingStationAuthenticationType.RemoteQROnly
        AuthenticationMethod.RemoteStart -> ChargingStationAuthenticationType.RemoteStart
        AuthenticationMethod.RemoteStartStop -> ChargingStationAuthenticationType.RemoteStartStop
    }
}

fun PaymentMethod.convertTo(): ChargingStationPaymentType {
    return when (this) {
        PaymentMethod.CreditCard -> ChargingStationPaymentType.CreditCard
        PaymentMethod.Direct -> ChargingStationPaymentType.Direct
        PaymentMethod.Contract -> ChargingStationPaymentType.Contract
        PaymentMethod.Mobile -> ChargingStationPaymentType.Mobile
        PaymentMethod.NoPayment -> ChargingStationPaymentType.NoPayment
        PaymentMethod.TMoney -> ChargingStationPaymentType.TMoney
    }
}

/**
 * The library type is written fully qualified because the unqualified ChargingSessionState here is
 * the app's return type. Library Active becomes STARTED; the other states map to their upper-case
 * namesakes.
 */
fun com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.convert(): ChargingSessionState {
    return when (this) {
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Active -> ChargingSessionState.STARTED
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Stopping -> ChargingSessionState.STOPPING
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Pending -> ChargingSessionState.PENDING
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.WaitingForUser -> ChargingSessionState.WAITING_FOR_USER
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Completed -> ChargingSessionState.COMPLETED
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Stopped -> ChargingSessionState.STOPPED
        com.rallerio.mmcharge.common.chargingSession.ChargingSessionState.Failed -> ChargingSessionState.FAILED
    }
}

/**
 * Only the Unpaid subtype counts as unpaid; any other UnpaidBill value returns false.
 */
fun UnpaidBill.isUnpaid(): Boolean {
    return this is UnpaidBill.Unpaid
}

/**
 * The library type is fully qualified for the same reason: unqualified ChargingMode is the app
 * type used throughout the results above.
 */
fun com.rallerio.mmcharge.common.pricing.ChargingMode.convertTo(): ChargingMode {
    return when (this) {
        com.rallerio.mmcharge.common.pricing.ChargingMode.AC1 -> ChargingMode.AC1
        com.rallerio.mmcharge.common.pricing.ChargingMode.AC3 -> ChargingMode.AC3
        com.rallerio.mmcharge.common.pricing.ChargingMode.DC -> ChargingMode.DC
    }
}

/**
 * The return type resolves to the imported shared-utils Currency, so the library enum is spelled
 * out in full. Each library currency maps to the app value with the same code.
 */
fun com.rallerio.mmcharge.common.Currency.convertTo(): Currency {
    return when (this) {
        com.rallerio.mmcharge.common.Currency.CAD -> Currency.CAD
        com.rallerio.mmcharge.common.Currency.CHF -> Currency.CHF
        com.rallerio.mmcharge.common.Currency.CNY -> Currency.CNY
        com.rallerio.mmcharge.common.Currency.CZK -> Currency.CZK
        com.rallerio.mmcharge.common.Currency.DKK -> Currency.DKK
        com.rallerio.mmcharge.common.Currency.EUR -> Currency.EUR
        com.rallerio.mmcharge.common.Currency.GBP -> Currency.GBP
        com.rallerio.mmcharge.common.Currency.JPY -> Currency.JPY
        com.rallerio.mmcharge.common.Currency.KRW -> Currency.KRW
        com.rallerio.mmcharge.common.Currency.NOK -> Currency.NOK
        com.rallerio.mmcharge.common.Currency.PLN -> Currency.PLN
        com.rallerio.mmcharge.common.Currency.SEK -> Currency.SEK
        com.rallerio.mmcharge.common.Currency.USD -> Currency.USD
    }
}

/**
 * Passes the thumbnail URL first and the full URL second, in the constructor order of
 * ChargingStationImage.
 */
fun Image.convertTo(): ChargingStationImage {
    return ChargingStationImage(thumbnailUrlString, urlString)
}

/**
 * The receiver is nullable so that a missing speed can be converted directly; null maps to
 * LEVEL_UNKNOWN.
 */
fun ChargingSpeed?.convertTo(): ChargingStationSpeed {
    return when (this) {
        ChargingSpeed.Level1 -> ChargingStationSpeed.LEVEL_1
        ChargingSpeed.Level2 -> ChargingStationSpeed.LEVEL_2
        ChargingSpeed.Level3 -> ChargingStationSpeed.LEVEL_3
        null -> ChargingStationSpeed.LEVEL_UNKNOWN
    }
}

/**
 * Comments, their count and the rating are passed through, and both isEmpty and isNotEmpty are
 * computed from the feedback at conversion time.
 */
fun CustomerFeedback.convertTo(): ChargingCustomerFeedback {
    return ChargingCustomerFeedback(
        this.comments,
        this.isEmpty(),
        this.isNotEmpty(),
        this.numberOfComments,
        this.rating
    )
}

/**
 * A null-tolerant wrapper used by ResidualVolume.convertTo: a null currency stays null, and any
 * other value goes through Currency.convertTo.
 */
private fun com.rallerio.mmcharge.common.Currency?.getCurrencyNullable(): Currency? =
    this?.convertTo()

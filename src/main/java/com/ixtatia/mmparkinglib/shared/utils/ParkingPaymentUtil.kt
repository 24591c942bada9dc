package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.offstreet.utils.OffStreetParkingInfrastructureType
import com.ixtatia.mmparkinglib.offstreet.utils.OffStreetParkingPaymentType
import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingTrend
import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingVacancyLevel
import com.ixtatia.mmparkinglib.offstreet.utils.SurfaceType

import java.util.Locale

/*
 This File contains String extensions to get parking related ENUMs.
 */

/**
 * Utility extension function to get the payment type from a string
 * @return  Filled parking payment type
 */
internal fun String.getParkingPaymentEnum(): OffStreetParkingPaymentType {
    // UNKNOWN stays the result whenever the string matches no constant name.
    var paymentType = OffStreetParkingPaymentType.UNKNOWN

    try {
        // The string is uppercased with Locale.ROOT so the result does not depend on the device
        // locale. valueOf then requires an exact constant name, and a mismatch throws.
        paymentType = OffStreetParkingPaymentType.valueOf(this.toUpperCase(Locale.ROOT))
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The return sits in finally, so this function never throws: a failed lookup is printed
        // and UNKNOWN is returned.
        return paymentType
    }
}

/**
 * Utility extension function to get the infrastructure type from a string
 * @return  filled infrastructure type
 */
internal fun String.getParkingInfrastructureTypeEnum(): OffStreetParkingInfrastructureType {
    var paymentType =
        OffStreetParkingInfrastructureType.UNKNOWN

    try {
        paymentType =
            OffStreetParkingInfrastructureType.valueOf(this.toUpperCase(Locale.ROOT))
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        return paymentType
    }
}


/**
 * Utility extension function to get the surface type from a string
 * @return filled surface type
 */
internal fun String.getSurfaceEnum(): SurfaceType {
    var paymentType =
        SurfaceType.UNKNOWN
    try {
        paymentType =
            SurfaceType.valueOf(this.toUpperCase(Locale.ROOT))
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        return paymentType
    }
}

/**
 * Utility extension function to get the trend type from a string
 * @return trend value from string
 */

internal fun String.getTrendTypeEnum(): OffstreetParkingTrend {
    var trenddata =
        OffstreetParkingTrend.UNKNOWN
    try {
        trenddata =
            OffstreetParkingTrend.valueOf(this.toUpperCase(Locale.ROOT))
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        return trenddata
    }
}

/**
 * Utility extension function to get the VacancyLevel enum from a string.
 * @return filled Vacancy level from string
 */
internal fun String.getVacancyLevelEnum(): OffstreetParkingVacancyLevel {
    var vacancyLevel =
        OffstreetParkingVacancyLevel.UNKNOWN

    try {
        vacancyLevel =
            OffstreetParkingVacancyLevel.valueOf(this.toUpperCase(Locale.ROOT))
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        return vacancyLevel
    }
}

/**
 * Utility extension function to get the parking type  from a string
 *
 * @return [ParkingGarageType.PARKINGLOT] for off-street parking, otherwise [ParkingGarageType.PARKINGSPACE]
 */
internal fun String.getParkingGarageTypeEnum(): ParkingGarageType {
    // The comparison ignores case, so "offstreet" and "OffStreet" both give PARKINGLOT. Every
    // other value, including an empty string, gives PARKINGSPACE, so NONE is never returned.
    return if (this.toLowerCase(Locale.ROOT) == "OFFSTREET".toLowerCase(
            Locale.ROOT
        )
    ) {
        ParkingGarageType.PARKINGLOT
    } else {
        ParkingGarageType.PARKINGSPACE
    }

}

/*
 * Runs update extension functions over parsed on-street and off-street spot responses and builds
 * authorization header values from an AuthenticationTokenEnum. Each getUpdated function hands back
 * the same response object it was given, after visiting every spot, and returns null for null
 * input. A CiamAccess token becomes a "Bearer <token>" Authorization value, a Keycloak token is
 * sent raw under access_token, and any other token kind yields an empty string or an empty map.
 */
package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpot
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpot
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse

/**
 * Returns the response it was given, not a copy, so the caller sees any changes the spot updates
 * make.
 */
fun getUpdatedOffStreetResponseBody(response: OffStreetSpotResponse?):OffStreetSpotResponse?{
   response?.let {
      updateOffStreetSpots(response.offStreetSpots)
   }
   return response
}

fun updateOffStreetSpots(offStreetSpot: List<OffStreetSpot>?) {
    offStreetSpot?.let { spots ->
        for (spot in spots) {

          // Both calls use safe calls, so a spot with no parkingDetails, or no size, is passed
          // over without an exception.
          spot.parkingDetails?.updateParkingDetailsEnumValues()

            spot.parkingDetails?.size?.checkAndUpdateMaxHeightText()

        }
    }
}


fun getUpdatedOnStreetResponseBody(response: OnStreetSpotResponse?) :OnStreetSpotResponse? {

       response?.let {
           updateOnStreetSpots(response.onStreetSpots)
       }

    return response
}
fun updateOnStreetSpots(onStreetSpots:List<OnStreetSpot>?){
    onStreetSpots?.let{ spots ->
        for (spot in spots) {
            // Update payment value
            spot.payment?.updateParkingPaymentValues()

            // Update garage type
            spot.updateParkingGarageType()
        }
    }
}

/**
 * The two lists are handled independently, on-street first, and a null list is skipped without
 * affecting the other.
 */
fun getUpdatedCombinedResponseBody(response: ParkingSpotDetailResponse?): ParkingSpotDetailResponse? {
    // Update On-street spots
    response?.onStreetSpots?.let { spots ->
        updateOnStreetSpots(spots)
    }

    // Update Off-street spots
    response?.offStreetSpots?.let { spots ->
        updateOffStreetSpots(spots)
    }

    return response
}


// Extension function to get the String representation of ParkingGarageType
fun ParkingGarageType.getParkingTypeAsString(): String {
    // Only two garage types are mapped: PARKINGLOT gives "parkingLot", and any other type gives an
    // empty string.
    return when (this) {
        ParkingGarageType.PARKINGSPACE -> Constants.ON_STREET_PARKING_VALUE
        ParkingGarageType.PARKINGLOT -> Constants.OFF_STREET_PARKING_VALUE
        else -> Constants.EMPTY_SPACE
    }
}

/**
 * For a CiamAccess token abc this returns "Bearer abc". A Keycloak token gives an empty string
 * here and is handled by getAccessTokenHeader instead.
 */
fun getAuthHeader(authenticationToken: AuthenticationTokenEnum): String {
    return when (authenticationToken) {
        is AuthenticationTokenEnum.CiamAccess -> {
            val headerValue = "${Constants.BEARER} ${authenticationToken.token}"
            headerValue
        }
        else -> Constants.EMPTY_STRING
    }
}

/**
 * Returns a Keycloak token unchanged, with no prefix; every other token kind gives an empty
 * string.
 */
fun getAccessTokenHeader(authenticationToken: AuthenticationTokenEnum): String {

    return when (authenticationToken) {

        is AuthenticationTokenEnum.Keycloak -> {
            return authenticationToken.token
        }

        else -> {""

        }
    }
}

/**
 * The map holds at most one entry: Authorization for CiamAccess, access_token for Keycloak, or
 * nothing at all for other token kinds.
 */
fun createHeaderMap(authenticationToken: AuthenticationTokenEnum): Map<String, String> {
    val headerMap = mutableMapOf<String, String>()

    when (authenticationToken) {
        is AuthenticationTokenEnum.CiamAccess -> {
            val authHeaders = createAuthHeader(authenticationToken)
            headerMap[Constants.HEADER_AUTHORIZATION] = authHeaders
        }

        is AuthenticationTokenEnum.Keycloak -> {
            headerMap[Constants.HEADER_ACCESS_TOKEN] = authenticationToken.token
        }

        else -> {
        }
    }

    return headerMap
}
/**
 * Builds the same "Bearer <token>" string as the CiamAccess branch of getAuthHeader.
 */
private fun createAuthHeader(ciamAccess: AuthenticationTokenEnum.CiamAccess):String {
    return  "${Constants.BEARER} ${ciamAccess.token}"
}

package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 * Data class to transform data from AdditionalContent related api response
 *
 * @property wallBoxDetail the wall box details in response
 * @property reservationInfo the wall box reservation details in response
 * @property bundleStatus the binding status of the wall box user
 * @property ciamId the ciamId for the user
 * @property hasLastChargingCdr the flag value to check whether has last charging cdr
 */
data class WallBoxContentData(
    val bundleStatus: Int?,
    val ciamId: String?,
    var hasLastChargingCdr: Boolean?,
    val reservationInfo: ReservationInfo?,
    val wallBoxDetail: WallBoxDetail?
)

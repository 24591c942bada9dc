package com.ixtatia.mbsupportkit.common

/**
 * The data of a call to the call centre: the number called, the user's locale and the vehicle, if
 * one is selected.
 */
data class CompassDto(val phoneNumber: String, val locale: String, val finOrVin: String?)

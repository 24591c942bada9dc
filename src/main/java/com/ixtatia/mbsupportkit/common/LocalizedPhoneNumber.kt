package com.ixtatia.mbsupportkit.common

/**
 * One entry of the default phone number files in the assets.
 */
data class LocalizedPhoneNumber(val locale: String, val phoneNumber: String)

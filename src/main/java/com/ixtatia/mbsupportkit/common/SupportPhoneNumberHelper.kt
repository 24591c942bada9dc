package com.ixtatia.mbsupportkit.common

/**
 * Names the asset file of the default call centre phone numbers: one file per app key, the
 * default file without one.
 */
object SupportPhoneNumberHelper {

    private const val DEFAULT_FILE = "support_phone_numbers.json"

    fun phoneNumberFileForApp(appKey: String?): String =
        appKey?.let { "support_phone_numbers_${it.lowercase()}.json" } ?: DEFAULT_FILE
}

package com.rallerio.mmcharge.common.chargingStation

fun CpoEvseId.Companion.parseCpoEvseIdFromString(rawString: String): String {
    // the evse id could be given by a full URI with an "evseid" query parameter;
    // we only need the id itself, so filter out only the relevant part

    var result = rawString
    // No matching pair, or "evseid" without "=", throws and keeps rawString.
    try {
        // For "x?a=1&evseid=AB1" this gives "AB1"; without "?" the whole string is scanned.
        val id = rawString.substringAfter("?")
            .split("&")
            .map { it.split("=") }
            .first { it[0] == "evseid" && it[1].isNotEmpty() }

        result = id[1]
    } catch (e: Exception) {
        // Use the raw string as the intended ID
    }

    return result
}

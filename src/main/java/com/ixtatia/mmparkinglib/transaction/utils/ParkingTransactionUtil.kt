/*
 * Utilities that narrow a parking transaction response to AVP bookings and join enum constants
 * into a comma-separated request value.
 */
package com.ixtatia.mmparkinglib.transaction.utils

import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions

fun getParkingTransactionBody(
    parkingTransactionResponse: ParkingTransactionResponse?,
    isAvpTransactionOnly: Boolean
): ParkingTransactionResponse? {
    // Filters in place and returns the same instance; a null response or a null list stays null.
    if (isAvpTransactionOnly) {
        parkingTransactionResponse?.run {
            currentTransactions = currentTransactions?.asSequence()?.filter { it.isAvpBooking }?.toList()
            upcomingTransactions = upcomingTransactions?.asSequence()?.filter { it.isAvpBooking }?.toList()
            pastTransactions = pastTransactions?.asSequence()?.filter { it.isAvpBooking }?.toList()
        }
    }
    return parkingTransactionResponse
}

//region Constants
private const val comma = ","
//endregion

fun <T : Enum<T>> getParkingTransactionRequestValue(enumList: List<T>): String {
    val stringBuilder = StringBuilder()
    enumList.forEachIndexed { index, enum ->
        stringBuilder.append(enum.name)
        // There is no separator after the last element, so [A, B, C] gives "A,B,C" and an empty
        // list gives an empty string.
        if (index < enumList.size - 1) stringBuilder.append(comma)
    }
    return stringBuilder.toString()
}

/*
 * Pairs each booking or payment failure with two string resource ids, a title and a message, both
 * checked as string resources by @StringRes.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.R

/**
 * Why a parking booking or payment failed, with the title and message shown to the user.
 */
enum class BookingErrorType(@StringRes val title: Int, @StringRes val message: Int) {
    /**
     * In every entry the first argument is the title resource and the second the message, with
     * names ending in _title and _message.
     */
    ERROR_NO_PAYMENT_INFORMATION(R.string.mymap_booking_error_no_payment_information_title, R.string.mymap_booking_error_no_payment_information_message),
    ERROR_NO_CONSENT_NOT_ACCEPTED(R.string.mymap_booking_error_no_consent_not_accepted_title, R.string.mymap_booking_error_no_consent_not_accepted_message),
    ERROR_PARKING_TRANSACTION_NOT_FOUND(R.string.mymap_booking_error_parking_transaction_not_found_title, R.string.mymap_booking_error_parking_transaction_not_found_message),
    ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS(R.string.mymap_booking_error_parking_transaction_already_in_progress_title, R.string.mymap_booking_error_parking_transaction_already_in_progress_message),
    /**
     * Has its own strings, separate from ERROR_BOOKING_INVALID_LICENSE_PLATE below, so the two
     * cases can show different texts.
     */
    ERROR_INVALID_LICENSE_PLATE(R.string.mymap_booking_error_invalid_license_plate_title, R.string.mymap_booking_error_invalid_license_plate_message),
    ERROR_BOOKING_SPACE_UNAVAILABLE(R.string.mymap_booking_error_booking_space_unavailable_title, R.string.mymap_booking_error_booking_space_unavailable_message),
    ERROR_BOOKING_INVALID_LICENSE_PLATE(R.string.mymap_booking_error_booking_invalid_license_plate_title, R.string.mymap_booking_error_booking_invalid_license_plate_message),
    ERROR_BOOKING_OVERLAPPING(R.string.mymap_booking_error_booking_overlapping_title, R.string.mymap_booking_error_booking_overlapping_message),
    ERROR_ARRIVAL_TIME_IS_INVALID(R.string.mymap_booking_error_arrival_time_is_invalid_title, R.string.mymap_booking_error_arrival_time_is_invalid_message),
    ERROR_DEPARTURE_TIME_IS_INVALID(R.string.mymap_booking_error_departure_time_is_invalid_title, R.string.mymap_booking_error_departure_time_is_invalid_message),
    /**
     * Like the other entries, it carries only its two resource ids and no data about the booking.
     */
    ERROR_BOOKING_PRICE_CHANGED(R.string.mymap_booking_error_booking_price_changed_title, R.string.mymap_booking_error_booking_price_changed_message),
    ERROR_BILLING_ADDRESS_INCOMPLETE(R.string.mymap_booking_error_billing_address_incomplete_title, R.string.mymap_booking_error_billing_address_incomplete_message),
    /**
     * Holds the generic unknown-error pair; as the last entry, it has the highest ordinal.
     */
    UNKNOWN(R.string.mymap_booking_error_unknown_title, R.string.mymap_booking_error_unknown_message)
}

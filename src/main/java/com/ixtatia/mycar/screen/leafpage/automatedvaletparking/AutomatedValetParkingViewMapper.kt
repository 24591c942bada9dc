/*
 * Supplies display text for the valet parking screen by resolving string resources through the
 * held Android Context. Most methods return a resolved String from context.getString. The error
 * default-message and icon methods instead return raw resource ids for the caller to resolve. The
 * only state is the context, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Because context is a var, it can be replaced after construction, and each lookup uses whichever
 * Context is held at the moment of the call.
 */
class AutomatedValetParkingViewMapper(var context: Context) {

    /**
     * Passes the held context and the nullable timestamp to TimeUtils.LatestUpdate.format, which
     * decides the wording, including the case where no timestamp is given.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate
            .format(context, lastUpdateTimestamp)
    }

    /**
     * Lookup for any string id that has no dedicated method below.
     */
    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    /**
     * The status-line title methods that follow take no arguments, so each returns the same text
     * for a given context regardless of booking data.
     */
    fun mapNoBookingStatusTitle(): String {
        return context.getString(R.string.mystar_avp_reservation_no_booking_available_title)
    }

    fun mapLoadingBookingStatusTitle(): String {
        return context.getString(R.string.mystar_avp_reservation_loading_view_title)
    }

    fun mapLoadingBookingStatusSubTitle(): String {
        return context.getString(R.string.mystar_avp_reservation_loading_status_line_sub_title)
    }

    fun mapDropOffStatusTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_ready_for_dropOff_status_line_title)
    }
    fun mapFutureReservationStatusTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_future_reservation_status_line_title)
    }
    fun mapPickupCarStatusTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_pick_up_state_status_line_title)
    }

    fun mapPickupFailedStatusTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_page_pickup_failed_status_line_title)
    }

    /**
     * Section headers for current, past and upcoming bookings. The No…TransactionInfo methods
     * below give the matching text for an empty section.
     */
    fun mapCurrentBookingsTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_current_booking_section_title)
    }

    fun mapPastBookingsTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_past_booking_section_title)
    }

    fun mapUpcomingBookingsTitle(): String {
        return context.getString(R.string.mystar_avp_leaf_upcoming_booking_section_title)
    }

    fun mapNoUpcomingTransactionInfo(): String {
        return context.getString(R.string.mystar_avp_no_upcoming_reservation_text)
    }

    fun mapNoPastTransactionInfo(): String {
        return context.getString(R.string.mystar_avp_no_past_reservation_text)
    }

    fun mapNoCurrentTransactionInfo(): String {
        return context.getString(R.string.mystar_avp_no_current_reservation_text)
    }

    fun mapGoToMapButtonText(): String {
        return context.getString(R.string.mystar_avp_go_to_map_button_title)
    }

    fun mapPickupCarButtonText(): String {
        return context.getString(R.string.mystar_avp_pickup_car_button_title)
    }

    fun mapDropOffButtonText(): String {
        return context.getString(R.string.mystar_avp_prepare_for_drop_off_button_title)
    }

    /**
     * Texts for the pick-up confirmation popup: confirm button, cancel button, title and message.
     */
    fun mapPickUpConfirmButtonText(): String {
        return context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_confirm_button)
    }

    fun mapCancelButtonText(): String {
        return context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_cancel_button)
    }

    fun mapPickUpConfirmationTitle(): String {
        return context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_title)
    }

    fun mapPickUpConfirmationMessage(): String {
        return context.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_message)
    }

    /**
     * Error titles are returned as resolved text, while the default messages and icons below are
     * returned as ids. This matches AvpErrorViewState, which keeps errorTitle as a String but
     * errorText and errorAlertIcon as resource ids.
     */
    fun getResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
    }

    fun getUnResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)
    }

    fun getPreConditionErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_precondition_error_title)
    }

    /**
     * Returned unresolved so it can fill errorText directly.
     */
    fun getResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_technical_error_text
    }

    fun getResolvableErrorIcon(): Int {
        return R.drawable.ic_avp_alert_black
    }

    fun getUnResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    }

    fun getUnResolvableErrorIcon(): Int {
        return R.drawable.ic_warning_red_32
    }
}

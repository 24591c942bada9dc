/*
 * Turns charging backend errors into Android string resource IDs so a failure can be shown with a
 * title and a description. Each function is a single when over the error that tests it for
 * equality against each ChargingApi value in turn and returns the resource of the first match. Any
 * error not listed, including BackendError values outside ChargingApi, gets the generic
 * communication-failed text. The two functions list the same cases with matching resource names,
 * so for any error the title and description come from the same pair.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.error.BackendError.ChargingApi

/**
 * Holds no state, so both lookups depend only on their argument and need no call order or setup.
 */
object ChargingErrorHandler {

    @StringRes
    fun getDescriptionOfError(error: BackendError) = when (error) {
        // Example: ChargingApi.UnauthorizedAccess matches this first branch and yields the
        // unauthorized-access description, while an error that matches no branch reaches else.
        ChargingApi.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_description
        ChargingApi.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_description
        ChargingApi.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_description
        ChargingApi.UnknownProviderError -> R.string.mystar_charging_api_error_unknown_provider_error_description
        ChargingApi.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_description
        ChargingApi.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_description
        ChargingApi.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_description
        ChargingApi.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_description
        ChargingApi.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_description
        ChargingApi.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_description
        ChargingApi.CPOError -> R.string.mystar_charging_api_error_cpo_error_description
        ChargingApi.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_description
        ChargingApi.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_description
        ChargingApi.PaymentError -> R.string.mystar_charging_api_error_payment_error_description
        ChargingApi.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_description
        ChargingApi.InvalidProviderId -> R.string.mystar_charging_api_error_invalid_provider_id_description
        ChargingApi.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_description
        ChargingApi.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_description
        ChargingApi.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_description
        ChargingApi.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_description
        // Resource keys do not always repeat the case name: BMSError maps to the bms key and
        // PreviousUnpaidBills to previous_unpaid_bill, so search by key when editing the strings.
        ChargingApi.BMSError -> R.string.mystar_charging_api_error_bms_description
        ChargingApi.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_description
        ChargingApi.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_description
        ChargingApi.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_description
        ChargingApi.UserAlreadyRegistered -> R.string.mystar_charging_api_error_user_already_registered_description
        ChargingApi.RemoteStopDisabled -> R.string.mystar_charging_api_error_remote_stop_disabled_description
        ChargingApi.PreviousStartStillOngoing -> R.string.mystar_charging_api_error_previous_start_still_ongoing_description
        // Last specific case; every other error, whatever its type, falls through to the
        // communication-failed description.
        ChargingApi.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_description
        else -> R.string.mystar_charging_api_error_communication_failed_description

    }

    /**
     * Mirrors getDescriptionOfError branch for branch, returning the _title resource where that
     * returns _description. A case added to only one of the two would pair a specific title with
     * the generic description, or the reverse.
     */
    @StringRes
    fun getTitleOfError(error: BackendError) = when (error) {
        ChargingApi.UnauthorizedAccess -> R.string.mystar_charging_api_error_unauthorized_access_title
        ChargingApi.ResourceNotFound -> R.string.mystar_charging_api_error_resource_not_found_title
        ChargingApi.RequestTimedOut -> R.string.mystar_charging_api_error_request_timed_out_title
        ChargingApi.UnknownProviderError -> R.string.mystar_charging_api_error_unknown_provider_error_title
        ChargingApi.InternalServerError -> R.string.mystar_charging_api_error_internal_server_error_title
        ChargingApi.InvalidEvcoId -> R.string.mystar_charging_api_error_invalid_evco_id_title
        ChargingApi.LockedEvcoId -> R.string.mystar_charging_api_error_locked_evco_id_title
        ChargingApi.ExpiredEvcoId -> R.string.mystar_charging_api_error_expired_evco_id_title
        ChargingApi.UnknownEvseId -> R.string.mystar_charging_api_error_unknown_evse_id_title
        ChargingApi.InvalidSessionId -> R.string.mystar_charging_api_error_invalid_session_id_title
        ChargingApi.CPOError -> R.string.mystar_charging_api_error_cpo_error_title
        ChargingApi.EVSEAlreadyInUse -> R.string.mystar_charging_api_error_evse_already_in_use_title
        ChargingApi.EVSEOutOfService -> R.string.mystar_charging_api_error_evse_out_of_service_title
        ChargingApi.PaymentError -> R.string.mystar_charging_api_error_payment_error_title
        ChargingApi.StationReservedForOtherUser -> R.string.mystar_charging_api_error_station_reserved_for_other_user_title
        ChargingApi.InvalidProviderId -> R.string.mystar_charging_api_error_invalid_provider_id_title
        ChargingApi.FailedToStart -> R.string.mystar_charging_api_error_failed_to_start_title
        ChargingApi.CustomerNotRegistered -> R.string.mystar_charging_api_error_customer_not_registered_title
        ChargingApi.OtherActiveSession -> R.string.mystar_charging_api_error_other_active_session_title
        ChargingApi.VehicleNotConnected -> R.string.mystar_charging_api_error_vehicle_not_connected_title
        ChargingApi.BMSError -> R.string.mystar_charging_api_error_bms_title
        ChargingApi.EmergencyButtonPressed -> R.string.mystar_charging_api_error_emergency_button_pressed_title
        ChargingApi.InvalidDate -> R.string.mystar_charging_api_error_invalid_date_title
        ChargingApi.PreviousUnpaidBills -> R.string.mystar_charging_api_error_previous_unpaid_bill_title
        ChargingApi.UserAlreadyRegistered -> R.string.mystar_charging_api_error_user_already_registered_title
        ChargingApi.RemoteStopDisabled -> R.string.mystar_charging_api_error_remote_stop_disabled_title
        ChargingApi.PreviousStartStillOngoing -> R.string.mystar_charging_api_error_previous_start_still_ongoing_title
        // As in the description lookup, unmatched errors end at the generic communication-failed
        // title, so every error yields some title.
        ChargingApi.UnknownMarket -> R.string.mystar_charging_api_error_unknown_market_title
        else -> R.string.mystar_charging_api_error_communication_failed_title
    }
}

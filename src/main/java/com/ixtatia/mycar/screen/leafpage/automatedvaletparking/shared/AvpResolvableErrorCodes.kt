/*
 * Maps error codes the user can act on to string resources for their info-popup text, which
 * getResolvableErrorCodeText reads to turn a code into displayable text. None of these codes
 * repeats in AvpPreconditionError or AvpUnResolvableErrorCodes, so a code belongs to at most one
 * of the three tables.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.R

/**
 * If two entries shared a code, the lookup's first matching branch would win.
 */
enum class AvpResolvableErrorCodes(val errorCode: String, val titleRes: Int) {
    TECHNICAL_ERROR(
        "2001",
        R.string.mystar_leafpage_avp_infopopup_technical_error_text
    ),
    SERVICE_NOT_AUTHORIZED(
        "2004", R.string.mystar_leafpage_avp_infopopup_service_not_authorized_error_text
    ),
    RESERVATION_IN_THE_PAST(
        "2006", R.string.mystar_leafpage_avp_infopopup_past_reservation_error_text
    ),
    IGNITION_IS_ON(
        "2013", R.string.mystar_leafpage_avp_infopopup_ignition_on_error_text
    ),
    GEAR_NOT_IN_P(
        "2014", R.string.mystar_leafpage_avp_infopopup_gear_not_p_error_text
    ),
    TRAILER_HITCH(
        "2021", R.string.mystar_leafpage_avp_infopopup_detection_of_trailer_hitch_error_text
    ),
    VEHICLE_MOVEMENT(
        "2023", R.string.mystar_leafpage_avp_infopopup_vehicle_movement_error_text
    ),
    CHARGING_CABLE_PLUGGED(
        "2025", R.string.mystar_leafpage_avp_infopopup_charging_cable_plugged_error_text
    ),
    VEHICLE_NOT_ON_DROP_ZONE(
        "3001", R.string.mystar_leafpage_avp_infopopup_vehicle_not_on_drop_off_zone_error_text
    ),
    OTHER_CAR_STEERED_BY_SYSTEM(
        "3002", R.string.mystar_leafpage_avp_infopopup_another_car_steered_by_system_currently_error_text
    ),
    MAINTAINANCE_PLANNED(
        "3003", R.string.mystar_leafpage_avp_infopopup_maintenance_planned_error_text
    ),
    /**
     * NO_USER_ACCEPTANCE uses 4006, while 4001 to 4005 belong to AvpUnResolvableErrorCodes.
     */
    NO_USER_ACCEPTANCE("4006", R.string.mystar_leafpage_avp_infopopup_no_user_acceptance_error_text),
}

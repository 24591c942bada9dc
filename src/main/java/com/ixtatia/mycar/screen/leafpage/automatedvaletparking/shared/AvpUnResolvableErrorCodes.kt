/*
 * Maps error codes the user cannot resolve to string resources for their info-popup text, which
 * getUnResolvableErrorCodeText reads. SEVERE_TECHNICAL_ERROR doubles as the fallback that lookup
 * returns for any unknown code, so removing or renaming it breaks that function.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.R

/**
 * Entries carry the same errorCode and titleRes pair as the other two error enums.
 */
enum class AvpUnResolvableErrorCodes(val errorCode: String, val titleRes: Int) {
    SEVERE_TECHNICAL_ERROR(
        "2002", R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    ),
    RESERVATION_ALREADY_USED(
        "2005", R.string.mystar_leafpage_avp_infopopup_reservation_already_used_error_text
    ),
    DETECTION_OF_TRAILER(
        "2015", R.string.mystar_leafpage_avp_infopopup_detection_of_trailor_error_text
    ),
    DETECTION_OF_SNOW_CHAINS(
        "2020", R.string.mystar_leafpage_avp_infopopup_detection_of_snow_chains_error_text
    ),
    LOW_TIRE_PRESSURE(
        "2022", R.string.mystar_leafpage_avp_infopopup_low_tire_pressure_error_text
    ),
    TANK_LEVEL_TOO_LOW(
        "2026", R.string.mystar_leafpage_avp_infopopup_tank_level_too_low_error_text
    ),
    SERVICE_CURRENTLY_NOT_AVAILABLE(
        "3004", R.string.mystar_leafpage_avp_infopopup_service_currently_not_available_error_text
    ),
    /**
     * Same name as the AvpPreconditionError entry but a separate constant with code 4001 and its
     * own during-drive string; the lookup function imports only this enum's members, so its use of
     * the name means this entry.
     */
    SOMEONE_DETECTED_INSIDE_VEHICLE(
        "4001",
        R.string.mystar_leafpage_avp_infopopup_someone_detected_inside_vehicle_during_drive_error_text
    ),
    BRAKE_FLUID_LAMP_ON_DURING_DRIVE(
        "4002", R.string.mystar_leafpage_avp_infopopup_brake_fluid_lamp_on_during_drive_error_text
    ),
    KEY_BUTTON_PRESSED_DURING_DRIVE(
        "4003", R.string.mystar_leafpage_avp_infopopup_key_button_pressed_during_drive_error_text
    ),
    UNLOCKING_VEHICLE_USING_MOBILE(
        "4004", R.string.mystar_leafpage_avp_infopopup_unlocking_vehicle_using_mobile_error_text
    ),
    LOW_TANK_LEVEL_DURING_DRIVE(
        "4005", R.string.mystar_leafpage_avp_infopopup_too_low_tank_level_during_drive_error_text
    )
}

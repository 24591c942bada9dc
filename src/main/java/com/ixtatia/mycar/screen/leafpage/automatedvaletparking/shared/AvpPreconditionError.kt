/*
 * Maps each vehicle precondition failure code to an Android string resource for its label; the
 * codes are strings, so lookups compare text, not numbers.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import com.ixtatia.mycar.R

enum class AvpPreconditionError(val errorCode: String, val titleRes: Int) {
    SUN_ROOF_OPEN("2010", R.string.mystar_leafpage_avp_offboard_checks_sunroof_label),
    ROOF_TOP_OPEN("2011", R.string.mystar_leafpage_avp_offboard_checks_rooftop_label),
    /**
     * Shares its name with an AvpUnResolvableErrorCodes entry, but this one carries code 2012 and
     * a different string.
     */
    SOMEONE_DETECTED_INSIDE_VEHICLE(
        "2012",
        R.string.mystar_leafpage_avp_infopopup_someone_detected_inside_vehicle_error_text
    ),
    DOOR_OPEN("2016", R.string.mystar_leafpage_avp_offboard_checks_doors_label),
    TRUNK_LID_OPEN("2017", R.string.mystar_leafpage_avp_offboard_checks_trunk_label),
    HOOD_OPEN("2018", R.string.mystar_leafpage_avp_offboard_checks_enginehood_label),
    WINDOW_OPEN("2019", R.string.mystar_leafpage_avp_offboard_checks_windows_label),
    VEHICLE_NOT_LOCKED("2024", R.string.mystar_leafpage_avp_offboard_checks_vehicle_lock_label),
}

/*
 * Turns tire-pressure screen states and vehicle values into display strings, and formats measured
 * values and update times for that screen. One mapper class holds an Android Context and reads
 * every label from its string resources. Callers decide which state applies and call the matching
 * method, so the class itself makes no choice between states. The only calls that take input are
 * the value-with-unit formatter and the last-updated formatter; the rest return a fixed resource
 * string.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * Every method reads from the Context given here at call time, so returned text follows that
 * context's current locale and configuration.
 */
class TirePressureViewMapper(private val context: Context) {

    /**
     * The localised value and its display unit are joined by valueWithUnit; the non-null assertion
     * throws a NullPointerException when the attribute carries no display unit, so callers must
     * pass only units that have one.
     */
    fun mapValueUnit(unit: VehicleAttribute.Unit<out Enum<*>>): String {
        return valueWithUnit(context, unit.localisedDisplayValue(), unit.displayUnit!!)
    }

    /**
     * The nullable timestamp is handed to TimeUtils.LatestUpdate.format unchanged, so how a
     * missing measurement time is shown is decided there.
     */
    fun mapToStatusLineLastUpdatedSubtitle(lastMeasurementTime: Long?): String =
        TimeUtils.LatestUpdate.format(context, lastMeasurementTime)

    fun mapToEmptyString(): String = context.getString(R.string.empty_string)

    // Status Line:

    fun mapToStatusLineTitleNoWarning(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_nowarning_title)

    fun mapToStatusLineTitleSoftWarning(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_softpressure_title)

    fun mapToStatusLineTitleLowPressure(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_lowpressure_title)

    fun mapToStatusLineTitleDeflation(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_deflation_title)

    /**
     * There is a separate title for one to three missing sensors and another for all of them, so
     * the caller must count missing sensors before choosing between this method and the next.
     */
    fun mapToStatusLineTitleSensorsOneToThreeMissing(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_onetothreesensorsmissing_title)

    fun mapToStatusLineTitleSensorsAllMissing(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_allsensorsmissing_title)

    fun mapToStatusLineTitleSystemError(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_systemerror_title)

    fun mapToStatusLineTitleAutolocateError(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_autolocateerror_title)

    fun mapToStatusLineTitleUnknown(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_unknown_title)

    /**
     * This resolves a tire-status label rather than a status-line title, so it is meant for a
     * single tire's state and not for the summary line.
     */
    fun mapToTireStateUnknown(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_tirestatus_unknown_label)

    // 4 Tires:
    fun mapToLastMeasuredValues(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_warning_unknown_title)

    /**
     * The placeholder resource is separate from the one used for invalid states, so a tire with no
     * value and a tire with an invalid value can be shown differently.
     */
    fun mapToTireStateNoValue(): String = context.getString(R.string.placeholder_value)
    /**
     * This uses the same resource as mapToEmptyString, so an invalid tire state shows the same
     * text as that method.
     */
    fun mapToTireStateInvalid(): String = context.getString(R.string.empty_string)

    // Infopopups:
    fun mapToInfopopupSensorsonetothreemissingTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsonetothreemissing_title)

    /**
     * Each infopopup title has a matching text method for the same condition; use them as a pair
     * so the popup heading and body describe the same problem.
     */
    fun mapToInfopopupSensorsonetothreemissingText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsonetothreemissing_text)

    fun mapToInfopopupSensorsallmissingTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsallmissing_title)

    fun mapToInfopopupSensorsallmissingText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsallmissing_text)

    fun mapToInfopopupSensorssystemerrorTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorssystemerror_title)

    fun mapToInfopopupSensorssystemerrorText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorssystemerror_text)

    fun mapToInfopopupSensorsautolocateerrorTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsautolocateerror_title)

    fun mapToInfopopupSensorsautolocateerrorText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsautolocateerror_text)

    fun mapToInfopopupTiresrdksoftwarningTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdksoftwarning_title)

    fun mapToInfopopupTiresrdksoftwarningText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdksoftwarning_text)

    fun mapToInfopopupTiresrdklowpressureTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdklowpressure_title)

    fun mapToInfopopupTiresrdklowpressureText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdklowpressure_text)

    fun mapToInfopopupTiresrdkdeflationTitle(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdkdeflation_title)

    fun mapToInfopopupTiresrdkdeflationText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdkdeflation_text)

    /**
     * This and mapToRecommendedInfoText are two variants of the recommendation text; the caller
     * picks one, and this one reads a resource with a different prefix.
     */
    fun mapToRecommendedZevInfoText(): String =
        context.getString(R.string.mystar_leafpage_tirepressure_zev_recommend_info)

    fun mapToRecommendedInfoText(): String =
        context.getString(R.string.mycar_leafpage_tirepressure_recommend_info)
}

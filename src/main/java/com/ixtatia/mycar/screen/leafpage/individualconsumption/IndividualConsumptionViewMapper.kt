/*
 * Turns resource IDs for the individual consumption screen into ready-to-use strings, colors and
 * drawables through the held Context. Methods keep no state besides that Context, so they can be
 * called in any order. Consumption numbers are formatted in two steps: a decimal format resource
 * turns the number into text, then a shared helper adds the unit. Each of the three limit points
 * (lifetime, last month, average of all users) has a marker color, a label color and idle and
 * selected drawables, with separate drawable sets for the control and the chart.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionUnit
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionValueUnit

class IndividualConsumptionViewMapper(private val context: Context) {

    /**
     * Placeholder text for a field whose value is missing.
     */
    fun mapToNoValueText(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun mapToLastMonthTitle(): String = context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_lastmonth_title)

    fun mapToAverageOfAllUsersTitle(): String = context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_averageofallusers_title)

    fun mapToLifetimeTitle(): String = context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_lifetime_title)

    fun mapToWltpTitle(): String = context.getString(R.string.mycar_leafpage_individualconsumption_additionalcontrol_wltp_title)

    fun mapToOutlierConsumptionTitle(): String = context.getString(R.string.mystar_leafpage_individualconsumption_additionalcontrol_outofchart_title)

    fun mapToOutlierConsumptionInfoTitle(): String = context.getString(R.string.mystar_leafpage_individualconsumption_popup_outofchart_title)

    fun mapToOutlierConsumptionInfoText(): String = context.getString(R.string.mystar_leafpage_individualconsumption_popup_outofchart_description)

    /**
     * The format resource is applied with Kotlin's String.format, which uses the default locale,
     * so the decimal separator follows the device. The resulting text and the unit then go to
     * combustionConsumptionValueUnit, which builds the final value-with-unit string.
     */
    fun formatConsumption(value: Double, unit: VehicleConsumptionUnit): String {
        val amount = context.getString(R.string.format_decimal_amount).format(value)
        return combustionConsumptionValueUnit(context, amount, unit)
    }

    /**
     * A null unit gives an empty string, not the placeholder from mapToNoValueText, so the unit
     * slot simply stays blank.
     */
    fun mapToConsumptionUnit(unit: VehicleConsumptionUnit?): String {
        return unit?.let { combustionConsumptionUnit(context, it) } ?: ""
    }

    /**
     * The marker colors here pair with the label colors below. Lifetime and last-month labels are
     * white, while the average label is black.
     */
    fun getLimitPointUserLifetimeColor(): Int = ContextCompat.getColor(context, R.color.individual_consumption_user_lifetime)

    fun getLimitPointUserLastMonthColor(): Int = ContextCompat.getColor(context, R.color.individual_consumption_user_last_month)

    fun getLimitPointAverageColor(): Int = ContextCompat.getColor(context, R.color.individual_consumption_average_of_all_users)

    fun getLimitPointUserLifetimeLabelColor(): Int = ContextCompat.getColor(context, R.color.white)

    fun getLimitPointUserLastMonthLabelColor(): Int = ContextCompat.getColor(context, R.color.white)

    fun getLimitPointAverageLabelColor(): Int = ContextCompat.getColor(context, R.color.ris_black)

    /**
     * ContextCompat.getDrawable may return null, so callers must handle a missing icon. Each limit
     * point has an idle and a selected icon, and the view switches between them on selection.
     */
    fun getLimitPointUserLifetimeDrawableIdle(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_lifetime_inactive)

    fun getLimitPointUserLastMonthDrawableIdle(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_last_30_days_inactive)

    fun getLimitPointAverageDrawableIdle(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_average_all_users_inactive)

    fun getLimitPointUserLifetimeDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_lifetime_active)

    fun getLimitPointUserLastMonthDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_user_last_30_days_active)

    fun getLimitPointAverageDrawableSelected(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_indcon_average_all_users_active)

    /**
     * These chart markers are a separate set from the control icons above, so changing one set
     * does not change the other.
     */
    fun getLimitPointUserLifetimeDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_blue)

    fun getLimitPointUserLastMonthDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_light_blue)

    fun getLimitPointAverageDrawableIdleChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_yellow)

    fun getLimitPointUserLifetimeDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_blue_active)

    fun getLimitPointUserLastMonthDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_light_blue_active)

    fun getLimitPointAverageDrawableSelectedChart(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.wltp_dot_yellow_active)

    /**
     * The two lines are joined with a newline, so the target view must allow multi-line text for
     * the second line to show.
     */
    fun getNoChartDataAvailableMessage(): String {
        return buildString {
            append(context.getString(R.string.mycar_leafpage_individualconsumption_chart_nodataavailable_line1_label))
            append("\n")
            append(context.getString(R.string.mycar_leafpage_individualconsumption_chart_nodataavailable_line2_label))
        }
    }

    /**
     * Background color for a selected control, paired with the unselected color below.
     */
    fun getBackgroundColorForSelected(): Int = ContextCompat.getColor(context, R.color.mb_accent_primary)

    fun getBackgroundColorForNotSelected(): Int = ContextCompat.getColor(context, R.color.mb_white)
}

/*
 * Turns app string resources into the texts the eco score screen uses: acceleration, balance and
 * coasting tips, section titles, placeholders and units. The three tip lists are resolved once
 * when the mapper is built. Callers either pick one random tip or get all four joined. The other
 * getters read their string from the context each time they are called.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.extension.joinToStringWithLine
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit

class EcoScoreViewMapper(private val context: Context) {
    /**
     * This is the prefix for the total and from-start labels, joined to the resource text by one
     * space.
     */
    private val ASTERISK = "*"
    /**
     * The four acceleration tips are read from the given context at construction, so they keep the
     * strings that context resolved at that moment.
     */
    private val accelerationRecommendationList =
        listOf(
            context.getString(R.string.mycar_leafpage_ecoscore2_acceleration1_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_acceleration2_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_acceleration3_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_acceleration4_body)
        )
    private val balanceRecommendationList =
        listOf(
            context.getString(R.string.mycar_leafpage_ecoscore2_balance1_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_balance2_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_balance3_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_balance4_body)
        )

    private val coastingRecommendationList =
        listOf(
            context.getString(R.string.mycar_leafpage_ecoscore2_coasting1_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_coasting2_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_coasting3_body),
            context.getString(R.string.mycar_leafpage_ecoscore2_coasting4_body)
        )

    /**
     * Formatting of the timestamp is left entirely to TimeUtils.LatestUpdate with this mapper's
     * context.
     */
    fun getLatestTime(timeStamp: Long) = TimeUtils.LatestUpdate.format(context, timeStamp)

    /**
     * Kotlin's random picks one of the four tips with equal chance, so two calls can return
     * different tips. The list always has four entries, so random does not throw on an empty list
     * here.
     */
    fun getRandomAccelerationTip(): String = accelerationRecommendationList.random()

    fun getRandomCoastingTip(): String = coastingRecommendationList.random()

    fun getRandomBalanceTip(): String = balanceRecommendationList.random()

    /**
     * Returns all four tips in list order, combined by joinToStringWithLine.
     */
    fun getAccelerationTips(): String =
        accelerationRecommendationList.joinToStringWithLine()

    fun getBalanceTips(): String = balanceRecommendationList.joinToStringWithLine()

    fun getCoastingTips(): String = coastingRecommendationList.joinToStringWithLine()

    fun getEcoScoreTipTitle(): String =
        context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_tittle)

    fun getAccelerationText(): String =
        context.getString(R.string.mycar_leafpage_ecoscore2_acceleration_tittle)

    fun getBalanceText(): String =
        context.getString(R.string.mycar_leafpage_ecoscore2_balance_tittle)

    fun getCoastingText(): String =
        context.getString(R.string.mycar_leafpage_ecoscore2_Coasting_tittle)

    /**
     * Puts the asterisk and a space before the resource text; a title of Total would give "*
     * Total".
     */
    fun getTotalText(): String =
        "${ASTERISK} ${context.getString(R.string.mycar_leafpage_ecoscore2_total_title)}"

    fun getFromStartText(): String =
        "${ASTERISK} ${context.getString(R.string.mycar_leafpage_eco_score_from_start)}"

    fun getRecommandationText(): String =
        context.getString(R.string.mycar_leafpage_ecoscore2_statusline_ecodisplay_title)

    fun getEcoScoreTip(): String = context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_body)

    fun getEmptyText(): String = context.getString(R.string.empty_string)

    fun getDashText(): String = context.getString(R.string.placeholder_value)

    /**
     * Converts the unit to its label through distanceUnit, using this mapper's context.
     */
    fun getDistanceUnit(unit: DistanceUnit) = distanceUnit(context, unit)

    /**
     * Calling format with no arguments still processes format syntax, so an escaped "%%" in the
     * resource becomes "%", and a specifier that needs an argument would throw.
     */
    fun getRatioUnit(): String = context.getString(R.string.mycar_common_unit_ratio_percent).format()
}

/*
 * Turns each vehicle status update into eco-score screen state. The BaseDialogViewModel hook
 * onVehicleStatusUpdate passes status.ecoScore through mapToUnit and takes the score label, value
 * and unit from that result. It adds tip and dialog texts from EcoScoreViewMapper and publishes
 * one EcoScoreViewState to viewState. It then hands a StatusLineConfig with the latest-update text
 * to setupStatusLine.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.extension.mapToUnit
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class EcoScoreViewModel(
    private val viewMapper: EcoScoreViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<EcoScoreViewState>()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val value = status.ecoScore.mapToUnit()
        // Assigning value replaces the whole state on every update, and MutableLiveData.setValue
        // must be called on the main thread.
        viewState.value = EcoScoreViewState(
            scoreType = getScoreType(value),
            scoreTypeValue = getValue(value),
            scoreTypeUnit = getUnit(value),
            accelerationTip = viewMapper.getRandomAccelerationTip(),
            balanceTip = viewMapper.getRandomBalanceTip(),
            coastingTip = viewMapper.getRandomCoastingTip(),
            accelerationTipDialogTitle = viewMapper.getAccelerationText(),
            balanceTipDialogTitle = viewMapper.getBalanceText(),
            coastingTipDialogTitle = viewMapper.getCoastingText(),
            accelerationDialogContent = viewMapper.getAccelerationTips(),
            balanceTipDialogContent = viewMapper.getBalanceTips(),
            coastingTipDialogContent = viewMapper.getCoastingTips(),
            partData = getPartData(status.ecoScore)
        )
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.getRecommandationText(),
                textSecondary = getLatestUpdateTimeText(status.ecoScore),
                action = StatusLineConfig.Action.Info(
                    viewMapper.getEcoScoreTipTitle(),
                    viewMapper.getEcoScoreTip()
                )
            )
        )
    }

    /**
     * Falls back to the mapper's dash text when the mapped unit is null or its localised display
     * value is null.
     */
    private fun getValue(unit: VehicleAttribute.Unit<*>?) =
        unit?.localisedDisplayValue() ?: viewMapper.getDashText()

    /**
     * A DistanceUnit gives its localised unit text and RatioUnit gives the ratio text, while null
     * or any other type gives empty text.
     */
    private fun getUnit(unit: VehicleAttribute.Unit<*>?) =
        when (unit?.displayUnit) {
            is DistanceUnit -> viewMapper.getDistanceUnit(unit.displayUnit)
            is RatioUnit -> viewMapper.getRatioUnit()
            else -> viewMapper.getEmptyText()
        }

    /**
     * Matches getUnit case by case, so a distance score gets the from-start label and a ratio
     * score gets the total label.
     */
    private fun getScoreType(unit: VehicleAttribute.Unit<*>?) =
        when (unit?.displayUnit) {
            is DistanceUnit -> viewMapper.getFromStartText()
            is RatioUnit -> viewMapper.getTotalText()
            else -> viewMapper.getEmptyText()
        }

    /**
     * Reports no blocking state for any status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * Passes the four sub-score change times, each null when lastChanged is absent; a null result
     * from LatestUpdate.from gives empty text.
     */
    fun getLatestUpdateTimeText(ecoScore: EcoScore) =
        TimeUtils.LatestUpdate.from(
            ecoScore.accel.lastChanged?.time,
            ecoScore.const.lastChanged?.time,
            ecoScore.freeWhl.lastChanged?.time,
            ecoScore.total.lastChanged?.time
        )?.let { viewMapper.getLatestTime(it) }
            ?: viewMapper.getEmptyText()

    /**
     * The order is freeWhl, const, accel, and a missing value counts as 0: accel null, const 40,
     * freeWhl 70 gives [70, 40, 0].
     */
    private fun getPartData(ecoScore: EcoScore): List<Int> = listOf(
        ecoScore.freeWhl.value ?: 0,
        ecoScore.const.value ?: 0,
        ecoScore.accel.value ?: 0
    )
}

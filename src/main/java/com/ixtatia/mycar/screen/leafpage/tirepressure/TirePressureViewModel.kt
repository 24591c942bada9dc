/*
 * Turns each vehicle status update into three outputs for the tire pressure screen: tire image
 * states for the top view, one label per wheel with an info text, and a status line. A monitoring
 * status from TirePressureUtils decides whether a blocking condition applies. When one applies,
 * the top view gets a default VehicleConfig and every wheel shows the unknown text. Otherwise each
 * tire's pressure and warning level are wrapped into VehicleProperty cases and mapped through
 * viewMapper. The status line's title, subtitle, warning flag and optional info popup are all
 * chosen from the overall tire status.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.Tire
import com.ixtatia.mbcarkit.business.model.vehicle.TireMarkerState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureViewState.TireLabel
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils.OverallTireStatus
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils.TirePressureStatus
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TirePressureViewModel(private val viewMapper: TirePressureViewMapper, private val myCarProvider: MyCarProvider) :
    BaseDialogViewModel(myCarProvider) {

    /**
     * The vehicle number is read once, when the view model is constructed, not on each update.
     */
    val topViewState = TopViewLiveData(vehicleNumber = getVehicleNumber())
    val viewState = MutableLiveData<TirePressureViewState>()

    /**
     * Calls the base handler first, then rebuilds the top view, the tire labels and the status
     * line from the same status, so the three outputs always describe one update.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val tirePressureMonitoringState = TirePressureUtils.getTirePressureStatus(status, TirePressureMonitoringState.TIRE_PRESSURE_MONITORING)
        // This single flag drives both the top view and every tire label below, so the two outputs
        // agree on whether per-tire data is shown.
        val hasBlockingCondition = tirePressureMonitoringState.overallTireStatus.blocking

        // In the blocking case no per-tire state is passed; otherwise each wheel's image state
        // comes from hasWarning on that tire.
        topViewState.setValue(if (hasBlockingCondition) {
            VehicleConfig()
        } else {
            VehicleConfig(
                tireFrontLeftState = TopViewImageMapper.mapTireState(hasWarning(status.tires.frontLeft)),
                tireFrontRightState = TopViewImageMapper.mapTireState(hasWarning(status.tires.frontRight)),
                tireRearLeftState = TopViewImageMapper.mapTireState(hasWarning(status.tires.rearLeft)),
                tireRearRightState = TopViewImageMapper.mapTireState(hasWarning(status.tires.rearRight))
            )
        })

        // With no selected car, the safe call yields null, which is not ELECTRIC, so the
        // non-electric info text is used.
        val isElectric = myCarProvider.selectedCar?.fuelType == FuelType.ELECTRIC

        // Assigning value on a MutableLiveData must happen on the main thread, so this handler is
        // expected to run there.
        viewState.value = TirePressureViewState(
            tireFrontLeft = getTireLabel(status.tires.frontLeft, hasBlockingCondition),
            tireFrontRight = getTireLabel(status.tires.frontRight, hasBlockingCondition),
            tireRearLeft = getTireLabel(status.tires.rearLeft, hasBlockingCondition),
            tireRearRight = getTireLabel(status.tires.rearRight, hasBlockingCondition),
            importantInfo = if (isElectric) {
                viewMapper.mapToRecommendedZevInfoText()
            } else {
                viewMapper.mapToRecommendedInfoText()
            }
        )

        createStatusLine(tirePressureMonitoringState)
    }

    /**
     * When blocking, the tire's data is ignored and the label is the unknown text flagged as a
     * warning; otherwise the pressure decides which of the three label kinds is built.
     */
    private fun getTireLabel(tire: Tire, hasBlockingCondition: Boolean): TireLabel {
        return if (hasBlockingCondition) {
            getTireConfigForUnknown(hasBlockingCondition)
        } else {
            // A valid pressure needs both a value and a unit, otherwise it counts as invalid
            val pressureKpa = tire.pressureKpa
            // A pressure reported as valid but missing its value or unit is downgraded, so a valid
            // 230.0 with a null unit ends up Invalid and shows the invalid text.
            val pressureKpaProperty: VehicleProperty<Double, PressureUnit> = if (pressureKpa.isValid()) {
                val value = pressureKpa.value
                val unit = pressureKpa.unit
                if (value != null && unit != null) {
                    VehicleProperty.ValidWithUnit(value, unit)
                } else {
                    VehicleProperty.Invalid()
                }
            } else if (pressureKpa.isNoValue()) {
                VehicleProperty.NoValue()
            } else {
                VehicleProperty.Invalid()
            }
            // The else branch catches Invalid and any other VehicleProperty subtype, so an
            // unexpected case falls back to the invalid text.
            when (pressureKpaProperty) {
                is VehicleProperty.ValidWithUnit -> getTireConfigForValid(pressureKpaProperty, tire)
                is VehicleProperty.NoValue -> getTireConfigForNoValue()
                else -> getTireConfigForInvalid()
            }
        }
    }

    private fun getTireConfigForNoValue(): TireLabel {
        return TireLabel(viewMapper.mapToTireStateNoValue(), false)
    }

    private fun getTireConfigForInvalid(): TireLabel {
        return TireLabel(viewMapper.mapToTireStateInvalid(), false)
    }

    /**
     * The only caller passes hasBlockingCondition, and only while it is true, so the label this
     * returns there is always flagged as a warning.
     */
    private fun getTireConfigForUnknown(hasBlockingCondition: Boolean = false): TireLabel {
        return TireLabel(viewMapper.mapToTireStateUnknown(), hasBlockingCondition)
    }

    /**
     * The label text comes from the mapper given only the unit, while the warning flag comes from
     * the tire's own warning level, not from the pressure.
     */
    private fun getTireConfigForValid(pressureProperty: VehicleProperty.ValidWithUnit<Double, Enum<*>>, tire: Tire): TireLabel {
        return TireLabel(viewMapper.mapValueUnit(pressureProperty.unit), hasWarning(tire))
    }

    /**
     * An UNKNOWN overall status is shown as a warning even when the status itself does not set
     * isWarning.
     */
    private fun createStatusLine(tirePressureStatus: TirePressureStatus) {
        val config = StatusLineConfig(
            textPrimary = getStatusLineTitle(tirePressureStatus),
            textSecondary = getStatusLineSubtitle(tirePressureStatus),
            isWarning = tirePressureStatus.isWarning || tirePressureStatus.overallTireStatus == OverallTireStatus.UNKNOWN,
            action = getStatusLineAction(tirePressureStatus)
        )

        setupStatusLine(config)
    }

    /**
     * A when expression without else, so every OverallTireStatus value must be listed, and a new
     * value will not compile until it gets a title.
     */
    private fun getStatusLineTitle(tirePressureStatus: TirePressureStatus): String {
        return when (tirePressureStatus.overallTireStatus) {
            OverallTireStatus.NO_PRESSURE_LOSS -> viewMapper.mapToStatusLineTitleNoWarning()
            OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING -> viewMapper.mapToStatusLineTitleSensorsOneToThreeMissing()
            OverallTireStatus.SENSORS_ALL_MISSING -> viewMapper.mapToStatusLineTitleSensorsAllMissing()
            OverallTireStatus.SENSORS_SYSTEM_ERROR -> viewMapper.mapToStatusLineTitleSystemError()
            OverallTireStatus.SENSORS_AUTOLOCATE_ERROR -> viewMapper.mapToStatusLineTitleAutolocateError()
            OverallTireStatus.TIRESRDK_SOFT_WARNING -> viewMapper.mapToStatusLineTitleSoftWarning()
            OverallTireStatus.TIRESRDK_LOW_PRESSURE -> viewMapper.mapToStatusLineTitleLowPressure()
            OverallTireStatus.TIRESRDK_DEFLATION -> viewMapper.mapToStatusLineTitleDeflation()
            OverallTireStatus.LAST_MEASURED_VALUES -> viewMapper.mapToLastMeasuredValues()
            OverallTireStatus.UNKNOWN -> viewMapper.mapToStatusLineTitleUnknown()
        }
    }

    /**
     * A timestamp of 0 is treated as missing and gives an empty subtitle instead of a last-updated
     * line.
     */
    private fun getStatusLineSubtitle(tirePressureStatus: TirePressureStatus): String =
        when (tirePressureStatus.updateTimeStamp) {
            0L  -> viewMapper.mapToEmptyString()
            else -> viewMapper.mapToStatusLineLastUpdatedSubtitle(tirePressureStatus.updateTimeStamp)
        }

    /**
     * A status without popup strings yields a null action, so the status line gets no info button.
     */
    private fun getStatusLineAction(tirePressureStatus: TirePressureStatus): StatusLineConfig.Action? = getInfoPopupStrings(
        tirePressureStatus.overallTireStatus)?.let {
        StatusLineConfig.Action.Info(it.first, it.second)
    }

    /**
     * NO_PRESSURE_LOSS, LAST_MEASURED_VALUES and UNKNOWN have no info popup. Each of the other
     * seven statuses pairs a title with its text.
     */
    private fun getInfoPopupStrings(overallTireStatus: OverallTireStatus): Pair<String, String>? =
        when (overallTireStatus) {
            OverallTireStatus.NO_PRESSURE_LOSS -> null
            OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING -> viewMapper.mapToInfopopupSensorsonetothreemissingTitle() to
                viewMapper.mapToInfopopupSensorsonetothreemissingText()
            OverallTireStatus.SENSORS_ALL_MISSING -> viewMapper.mapToInfopopupSensorsallmissingTitle() to
                viewMapper.mapToInfopopupSensorsallmissingText()
            OverallTireStatus.SENSORS_SYSTEM_ERROR -> viewMapper.mapToInfopopupSensorssystemerrorTitle() to
                viewMapper.mapToInfopopupSensorssystemerrorText()
            OverallTireStatus.SENSORS_AUTOLOCATE_ERROR -> viewMapper.mapToInfopopupSensorsautolocateerrorTitle() to
                viewMapper.mapToInfopopupSensorsautolocateerrorText()
            OverallTireStatus.TIRESRDK_SOFT_WARNING -> viewMapper.mapToInfopopupTiresrdksoftwarningTitle() to
                viewMapper.mapToInfopopupTiresrdksoftwarningText()
            OverallTireStatus.TIRESRDK_LOW_PRESSURE -> viewMapper.mapToInfopopupTiresrdklowpressureTitle() to
                viewMapper.mapToInfopopupTiresrdklowpressureText()
            OverallTireStatus.TIRESRDK_DEFLATION -> viewMapper.mapToInfopopupTiresrdkdeflationTitle() to
                viewMapper.mapToInfopopupTiresrdkdeflationText()
            OverallTireStatus.LAST_MEASURED_VALUES -> null
            OverallTireStatus.UNKNOWN -> null
        }

    /**
     * Only a valid level other than NO_WARNING counts as a warning. A missing, invalid, or
     * valid-but-null level gives false.
     */
    private fun hasWarning(tire: Tire): Boolean {
        // The warning level has no unit, so any valid value is taken as is
        val warningLevel = tire.warningLevel
        val warningLevelProperty: VehicleProperty<TireMarkerState, NoUnit> = if (warningLevel.isValid()) {
            val value = warningLevel.value
            if (value != null) {
                VehicleProperty.ValidNoUnit(value)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (warningLevel.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (warningLevelProperty) {
            is VehicleProperty.ValidNoUnit -> warningLevelProperty.value != TireMarkerState.NO_WARNING
            else -> false
        }
    }
}

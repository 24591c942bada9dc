/*
 * Builds the range status line, showing either a distance or a percentage level. getVehicleWarning
 * first runs the basic remote services check. When a total range is available, it shows that
 * distance and flags a warning below a threshold picked by fuel type and distance unit. Otherwise
 * it shows the main and secondary fuel or charge levels in percent. All text is formatted through
 * the injected WidgetViewMapper, while range, threshold and unit come from DistanceUtils together
 * with the injected VehicleInfoChecker.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToMainLevel
import com.ixtatia.mycar.shared.extension.mapToSecondaryLevel
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import org.koin.core.inject

class RangeWarningProvider : StatusWarningProvider() {
    companion object {
        /**
         * Marks an attribute that the vehicle reports as having no value: getLevelValue returns
         * it, and getValue shows the placeholder instead of a number.
         */
        const val NO_VALUE = -1
    }

    private val distanceUtils = DistanceUtils()
    /**
     * These two are injected through Koin, while distanceUtils is created directly.
     */
    private val vehicleInfoChecker: VehicleInfoChecker by inject()
    private val widgetViewMapper: WidgetViewMapper by inject()

    override val type: StatusLines
        get() = StatusLines.RANGE

    /**
     * A null total range never warns, and the comparison is strict: with a threshold of 50, a
     * range of 40 warns and a range of 50 does not.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean {
        return status.getTotalRange().let { totalRange ->
            totalRange != null && totalRange < status.getRangeThreshold()
        }
    }

    /**
     * With true, the label follows the fuel type: state of charge for electric vehicles, fuel
     * level for all others. With false, it is the line type's own title.
     */
    private fun getRangeOrLevelTitle(isKomVehicle: Boolean): String {
        return context.getString(
            if (isKomVehicle) getTitleForKomVehicle(vehicleInfoChecker.getVehicleFuelType())
            else type.getLineTitle()
        )
    }

    @StringRes
    private fun getTitleForKomVehicle(fuelType: FuelType?): Int {
        return when (fuelType) {
            FuelType.ELECTRIC -> R.string.mystar_home_status_state_of_charge
            else -> R.string.mystar_home_status_fuel_level
        }
    }

    /**
     * Always returns 0 rather than an attribute timestamp.
     */
    override fun getUpdateTime(status: VehicleStatus): Long? {
        return 0
    }

    override fun featureEnabledForVehicle() = ServiceIdChecker.checkBasicRemoteServices()
    /**
     * Returns null when the basic remote services check fails. Otherwise, whether a total range
     * exists decides between the distance row and the level row.
     */
    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return if (featureEnabledForVehicle()) {
            if (status.getTotalRange() != null) {
                buildLineForRange(status)
            } else {
                buildLineForKomVehicle(status)
            }
        } else {
            null
        }
    }

    private fun buildLineForRange(status: VehicleStatus): StatusLineItem {
        // Computed once so that the shown value and the warning flag use the same result.
        val warningActive = isWarningActive(status)
        return StatusLineItem(
            iconRes = getIcon(status),
            itemLabel = getRangeOrLevelTitle(false),
            itemValue = widgetViewMapper.mapValueWithUnit(
                value = getValue(
                    warningActive,
                    status.getRangeThreshold(),
                    status.getTotalRange()
                ),
                unit = status.getDistanceUnit()
            ),
            isWarning = warningActive,
            lineType = type
        )
    }

    private fun buildLineForKomVehicle(status: VehicleStatus): StatusLineItem {
        // Both levels are resolved for the vehicle's fuel type. A null secondary level leaves the
        // secondary label and value null, and its warning flag off.
        val mainLevelValue = status.mapToMainLevel(vehicleInfoChecker.getVehicleFuelType()).getLevelValue()
        val secondaryLevelValue = status.mapToSecondaryLevel(vehicleInfoChecker.getVehicleFuelType()).getLevelValue()
        // The value text switches to the range warning format, with threshold 2, below 2 percent,
        // while the warning flag turns on below 10 percent. For example, 5 percent shows 5 with a
        // warning, and 1 percent shows the low-level text.
        return StatusLineItem(
            iconRes = getIcon(status),
            itemLabel = getRangeOrLevelTitle(true),
            itemValue = widgetViewMapper.mapValueWithUnit(
                value = getValue(
                    isBelowDisplayThreshold = isLevelBelowLowThreshold(mainLevelValue),
                    threshold = 2,
                    value = mainLevelValue
                ),
                unit = RatioUnit.PERCENT
            ),
            isWarning = isLevelBelowThreshold(mainLevelValue),
            secondaryItemLabel = if (secondaryLevelValue != null) {
                context.getString(R.string.mystar_home_status_state_of_charge)
            } else {
                null
            },
            secondaryItemValue = if (secondaryLevelValue != null) {
                widgetViewMapper.mapValueWithUnit(
                    value = getValue(
                        isBelowDisplayThreshold = isLevelBelowLowThreshold(secondaryLevelValue),
                        threshold = 2,
                        value = secondaryLevelValue
                    ),
                    unit = RatioUnit.PERCENT
                )
            } else {
                null
            },
            isSecondaryWarning = isLevelBelowThreshold(secondaryLevelValue),
            lineType = type
        )
    }

    // Returns the level, NO_VALUE when the vehicle reports no value, or null when invalid
    private fun VehicleAttribute<Int, RatioUnit>?.getLevelValue(): Int? {
        // A null receiver gives null, and a valid attribute missing either its value or its unit
        // counts as invalid. Only a complete valid reading yields a number.
        val property: VehicleProperty<Int, RatioUnit>? = when {
            this == null -> null
            isValid() -> {
                val value = value
                val unit = unit
                if (value != null && unit != null) {
                    VehicleProperty.ValidWithUnit(value, unit)
                } else {
                    VehicleProperty.Invalid()
                }
            }
            isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return when (property) {
            is VehicleProperty.ValidWithUnit -> property.value
            is VehicleProperty.NoValue -> NO_VALUE
            else -> null
        }
    }

    /**
     * These helpers pass the fuel type from vehicleInfoChecker to DistanceUtils, so threshold and
     * unit follow the current vehicle.
     */
    private fun VehicleStatus.getTotalRange(): Int? {
        return distanceUtils.getTotalRange(this, vehicleInfoChecker)
    }

    private fun VehicleStatus.getRangeThreshold(): Int {
        return distanceUtils.getRangeThresholdByFuelType(
            vehicleInfoChecker.getVehicleFuelType(),
            getDistanceUnit()
        )
    }

    private fun VehicleStatus.getDistanceUnit(): Enum<*> {
        return distanceUtils.getDistanceUnitByVehicleStatus(this, vehicleInfoChecker.getVehicleFuelType())
    }

    /**
     * Order matters here. The below-threshold check wins first. Any value other than NO_VALUE,
     * including null, then goes to formatTotalRange. Only NO_VALUE gets the placeholder.
     */
    private fun getValue(isBelowDisplayThreshold: Boolean, threshold: Int, value: Int?): String {
        return if (isBelowDisplayThreshold) {
            widgetViewMapper.formatRangeWarning(threshold = threshold)
        } else if (value == null || value != NO_VALUE) {
            widgetViewMapper.formatTotalRange(range = value)
        } else {
            widgetViewMapper.placeholderString()
        }
    }

    /**
     * Both level checks ignore null and NO_VALUE, so a missing level never warns. The warning
     * limit here is 10, and the display limit in isLevelBelowLowThreshold is 2.
     */
    private fun isLevelBelowThreshold(level: Int?): Boolean {
        return level != null && level != NO_VALUE && level < 10
    }

    private fun isLevelBelowLowThreshold(level: Int?): Boolean {
        return level != null && level != NO_VALUE && level < 2
    }
}

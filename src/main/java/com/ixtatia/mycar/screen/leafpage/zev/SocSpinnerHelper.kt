/*
 * Builds a descending list of state-of-charge choices for a picker dialog, for either the minimum
 * or the maximum setting. updateSpinnerValues reads the lower and upper limits for the chosen type
 * from the vehicle status. Each missing or invalid limit falls back to 50 or 100, and the result
 * is stored in spinnerValues. calcCurrentIndex and getPickerConfig read that list, so the update
 * must run first; until then the list is empty.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

class SocSpinnerHelper {

    enum class SocType
    {
        MIN,
        MAX
    }

    companion object {
        private const val DEFAULT_MIN_SOC_LOWER_LIMIT = 50
        private const val DEFAULT_MIN_SOC_UPPER_LIMIT = 100
        private const val DEFAULT_MAX_SOC_LOWER_LIMIT = 50
        private const val DEFAULT_MAX_SOC_UPPER_LIMIT = 100
        private const val DEFAULT_SPINNER_STEP = 10

        const val NO_VALUE = -1
        const val INVALID = -2
    }

    var spinnerValues = arrayOf<Int>()

    private fun buildValuesForSpinner(lowerLimit: Int, upperLimit: Int): Array<Int> {
        // Counts down from the upper limit in steps of 10 and stops before going below the lower
        // limit. For example, limits 50 and 100 give 100, 90, 80, 70, 60, 50, while limits 55 and
        // 100 stop at 60. If the lower limit exceeds the upper, the list is empty.
        val spinnerProgression = (upperLimit downTo lowerLimit step DEFAULT_SPINNER_STEP)
        val list = mutableListOf<Int>()
        for(count in spinnerProgression) {
            list.add(count)
        }
        return list.toTypedArray()
    }

    // A limit is only taken from a valid attribute that carries both a value and a unit
    private fun VehicleAttribute<Int, RatioUnit>.validValueWithUnit(): Int? {
        val attributeValue = value
        return if (isValid() && attributeValue != null && unit != null) {
            attributeValue
        } else {
            null
        }
    }

    fun updateSpinnerValues(status: VehicleStatus,socType: SocType) {
        val minSocLowerLimitAttribute = if (socType == SocType.MAX)
        {
            status.zev.maxSocLowerLimit
        }
        else
        {
            status.zev.minSocLowerLimit
        }

        val lowerLimit = minSocLowerLimitAttribute.validValueWithUnit()

        val maxSocUpperLimitAttribute = if (socType == SocType.MAX)
        {
            status.zev.maxSocUpperLimit
        }
        else
        {
            status.zev.minSocUpperLimit
        }

        val upperLimit = maxSocUpperLimitAttribute.validValueWithUnit()
        // Each limit falls back on its own, so a missing lower limit with a valid upper of 80
        // gives 80, 70, 60, 50.
        spinnerValues = buildValuesForSpinner( lowerLimit ?: if (socType == SocType.MAX) DEFAULT_MAX_SOC_LOWER_LIMIT else DEFAULT_MIN_SOC_LOWER_LIMIT, upperLimit ?: if (socType == SocType.MAX) DEFAULT_MAX_SOC_UPPER_LIMIT else DEFAULT_MIN_SOC_UPPER_LIMIT)
    }

    fun calcCurrentIndex(currentValue: Int): Int {
        // Because the values descend, the first one not above currentValue is the nearest value at
        // or below it. For example, 75 in 100..50 gives index 3, which is 70. Below every value,
        // or with an empty list, the result is 0.
        spinnerValues.forEachIndexed { i, value ->
            if (value <= currentValue) {
                return i
            }
        }
        return 0
    }

    /**
     * transform is called with each spinner value, not its position, and the labels keep the
     * descending order.
     */
    fun getPickerConfig(title: String, buttonNegativeLabel: String, buttonPositiveLabel: String, transform: (index: Int) -> String): PickerDialogConfig {
        val labels = spinnerValues.map {
            transform(it)
        }.toTypedArray()

        return PickerDialogConfig(
            title = title,
            buttonNegativeLabel = buttonNegativeLabel,
            buttonPositiveLabel = buttonPositiveLabel,
            displayedValues = labels
        )
    }
}

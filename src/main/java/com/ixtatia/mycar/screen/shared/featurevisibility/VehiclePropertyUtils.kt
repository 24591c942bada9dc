/*
 * Classifies a group of vehicle properties into a display status by checking variants in priority
 * order: any ValidWithUnit wins, then any ValidNoUnit, then any NoValue, otherwise the group is
 * hidden. A separate check only requires that no property is Invalid.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

object VehiclePropertyUtils {

    enum class VvrDisplayStatus { SHOW_VALID_WITH_UNIT, SHOW_VALID_NO_UNIT, SHOW_NO_VALUE, HIDE_INVALID }

    fun getVvrVisibility(vararg vehicleProperties: VehicleProperty<*, *>): Boolean =
        getVvrDisplayStatus(*vehicleProperties) != VvrDisplayStatus.HIDE_INVALID

    /**
     * Example: [NoValue, ValidNoUnit] yields SHOW_VALID_NO_UNIT because that branch matches before
     * the NoValue one; an empty argument list yields HIDE_INVALID.
     */
    fun getVvrDisplayStatus(vararg vehicleProperties: VehicleProperty<*, *>): VvrDisplayStatus =
        when {
            isValidWithUnitAndShow(*vehicleProperties) -> VvrDisplayStatus.SHOW_VALID_WITH_UNIT
            isValidNoUnitAndShow(*vehicleProperties) -> VvrDisplayStatus.SHOW_VALID_NO_UNIT
            isNoValueAndShow(*vehicleProperties) -> VvrDisplayStatus.SHOW_NO_VALUE
            else -> VvrDisplayStatus.HIDE_INVALID
        }


    /**
     * Differs from getVvrVisibility: an empty list returns true here, and [Invalid, ValidWithUnit]
     * returns false here but true there.
     */
    fun getVvrVisibilityNoneInvalid(vararg vehicleProperties: VehicleProperty<*, *>): Boolean =
        vehicleProperties.none { it is VehicleProperty.Invalid }

    private fun isValidWithUnitAndShow(vararg vehicleProperties: VehicleProperty<*, *>): Boolean =
        vehicleProperties.any { it is VehicleProperty.ValidWithUnit }

    private fun isValidNoUnitAndShow(vararg vehicleProperties: VehicleProperty<*, *>): Boolean =
        vehicleProperties.any { it is VehicleProperty.ValidNoUnit<*, *> }

    private fun isNoValueAndShow(vararg vehicleProperties: VehicleProperty<*, *>): Boolean =
        vehicleProperties.filterNot { it is VehicleProperty.ValidWithUnit || it is VehicleProperty.ValidNoUnit<*, *> }.run {
            !none() && any { it is VehicleProperty.NoValue<*, *> }
        }
}

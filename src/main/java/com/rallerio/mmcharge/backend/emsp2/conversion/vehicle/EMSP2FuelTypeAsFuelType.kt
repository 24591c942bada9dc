/*
 * Translates an EMSP2 fuel type, wrapped in GenericEnum, into the nullable common FuelType, where
 * null stands for any input with no common counterpart.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.vehicle

import com.rallerio.mmcharge.backend.emsp2.model.vehicle.EMSP2FuelType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.userInformation.FuelType

/**
 * Each named EMSP2 fuel type maps to a single common value; Missing, Unmapped and Unparseable
 * inputs give null, which asVehicle stores as a null fuelType.
 */
fun GenericEnum<out EMSP2FuelType>.asFuelType(): FuelType? =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2FuelType.Combustion -> FuelType.Combustion
            EMSP2FuelType.CombustionEdison -> FuelType.CombustionEdison
            EMSP2FuelType.CombustionSmart -> FuelType.CombustionSmart
            EMSP2FuelType.Electric -> FuelType.Electric
            EMSP2FuelType.ElectricEdision -> FuelType.ElectricEdison
            EMSP2FuelType.ElectricSmart -> FuelType.ElectricSmart
            EMSP2FuelType.FuelCellPlugin -> FuelType.FuelcellPlugin
            EMSP2FuelType.Gas -> FuelType.Gas
            EMSP2FuelType.GasSmart -> FuelType.GasSmart
            EMSP2FuelType.Hybrid -> FuelType.Hybrid
            EMSP2FuelType.Plugin -> FuelType.Plugin
            // VehicleError also yields null, so it is treated the same as an unreadable input.
            EMSP2FuelType.VehicleError -> null
        }

        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }

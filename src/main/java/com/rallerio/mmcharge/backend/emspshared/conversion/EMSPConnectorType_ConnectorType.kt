/*
 * Converts a connector type received through the EMSP model, wrapped in GenericEnum, into the
 * domain connector type. A parsed value maps to the constant of the same name. Every wrapper state
 * that carries no usable value collapses to Unknown, so the result is never null. It reverses
 * asEMSPConnectorType, except that the wrapper states cannot be recovered from the result.
 */
package com.rallerio.mmcharge.backend.emspshared.conversion

import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType.*
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnum.*
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType

/**
 * The outer when has no else branch, so Some, Missing, Unmapped and Unparseable must be all the
 * cases of the wrapper. A new wrapper state would have to be handled here before this compiles.
 */
fun GenericEnum<out EMSPConnectorType>.asChargingStationConnectorType(): ChargingStationConnectorType =
    when (this) {
        is Some -> when (value) {
            // Inside Some, value is smart-cast to the EMSP connector type. This inner when must
            // also list every constant of that type, and the order of branches does not matter.
            Chademo -> ChargingStationConnectorType.Chademo
            Domestic_A -> ChargingStationConnectorType.Domestic_A
            Domestic_B -> ChargingStationConnectorType.Domestic_B
            Domestic_C -> ChargingStationConnectorType.Domestic_C
            Domestic_D -> ChargingStationConnectorType.Domestic_D
            Domestic_E -> ChargingStationConnectorType.Domestic_E
            Domestic_F -> ChargingStationConnectorType.Domestic_F
            Domestic_G -> ChargingStationConnectorType.Domestic_G
            Domestic_H -> ChargingStationConnectorType.Domestic_H
            Domestic_I -> ChargingStationConnectorType.Domestic_I
            Domestic_J -> ChargingStationConnectorType.Domestic_J
            Domestic_K -> ChargingStationConnectorType.Domestic_K
            Domestic_L -> ChargingStationConnectorType.Domestic_L
            Gbt_20234_2 -> ChargingStationConnectorType.Gbt_20234_2
            Gbt_20234_3 -> ChargingStationConnectorType.Gbt_20234_3
            Iec_62196_Type_1 -> ChargingStationConnectorType.Iec_62196_Type_1
            Iec_62196_Type_1_Combo -> ChargingStationConnectorType.Iec_62196_Type_1_Combo
            Iec_62196_Type_2 -> ChargingStationConnectorType.Iec_62196_Type_2
            Iec_62196_Type_2_Combo -> ChargingStationConnectorType.Iec_62196_Type_2_Combo
            Iec_62196_Type_3_A -> ChargingStationConnectorType.Iec_62196_Type_3_A
            Iec_62196_Type_3_C -> ChargingStationConnectorType.Iec_62196_Type_3_C
            Iec_60309_2_1_Phase -> ChargingStationConnectorType.Iec_60309_2_1_Phase
            Iec_60309_2_3_Phases_Unknown -> ChargingStationConnectorType.Iec_60309_2_3_Phases_Unknown
            Iec_60309_2_3_Phases_16_A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_16_A
            Iec_60309_2_3_Phases_32_A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_32_A
            Iec_60309_2_3_Phases_64_A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_64_A
            TeslaSpecific -> ChargingStationConnectorType.TeslaSpecific
            TeslaRoadsterCharger -> ChargingStationConnectorType.TeslaRoadsterCharger
            TeslaSuperCharger -> ChargingStationConnectorType.TeslaSuperCharger
            // An explicit Unknown and a Missing, Unmapped or Unparseable wrapper all give the same
            // result, so callers cannot tell them apart from the return value.
            Unknown -> ChargingStationConnectorType.Unknown
        }
        is Missing -> ChargingStationConnectorType.Unknown
        is Unmapped -> ChargingStationConnectorType.Unknown
        is Unparseable -> ChargingStationConnectorType.Unknown
    }

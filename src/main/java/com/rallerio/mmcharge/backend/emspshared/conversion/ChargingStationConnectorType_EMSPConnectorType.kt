/*
 * Converts the domain charging-station connector type into the EMSP model's connector type,
 * mapping each constant to the constant of the same name with no fallback. It works in the
 * opposite direction from asChargingStationConnectorType. Because it starts from a plain domain
 * value rather than a GenericEnum wrapper, there is no missing or unparseable state to handle.
 */
package com.rallerio.mmcharge.backend.emspshared.conversion

import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType.*

fun ChargingStationConnectorType.asEMSPConnectorType(): EMSPConnectorType = when (this) {
    // The when is an expression with no else branch, so it must name every constant of the domain
    // enum. Adding a constant there stops compilation until it is mapped here.
    Chademo -> EMSPConnectorType.Chademo
    Domestic_A -> EMSPConnectorType.Domestic_A
    Domestic_B -> EMSPConnectorType.Domestic_B
    Domestic_C -> EMSPConnectorType.Domestic_C
    Domestic_D -> EMSPConnectorType.Domestic_D
    Domestic_E -> EMSPConnectorType.Domestic_E
    Domestic_F -> EMSPConnectorType.Domestic_F
    Domestic_G -> EMSPConnectorType.Domestic_G
    Domestic_H -> EMSPConnectorType.Domestic_H
    Domestic_I -> EMSPConnectorType.Domestic_I
    Domestic_J -> EMSPConnectorType.Domestic_J
    Domestic_K -> EMSPConnectorType.Domestic_K
    Domestic_L -> EMSPConnectorType.Domestic_L
    Gbt_20234_2 -> EMSPConnectorType.Gbt_20234_2
    Gbt_20234_3 -> EMSPConnectorType.Gbt_20234_3
    Iec_60309_2_1_Phase -> EMSPConnectorType.Iec_60309_2_1_Phase
    Iec_60309_2_3_Phases_16_A -> EMSPConnectorType.Iec_60309_2_3_Phases_16_A
    Iec_60309_2_3_Phases_32_A -> EMSPConnectorType.Iec_60309_2_3_Phases_32_A
    Iec_60309_2_3_Phases_64_A -> EMSPConnectorType.Iec_60309_2_3_Phases_64_A
    Iec_60309_2_3_Phases_Unknown -> EMSPConnectorType.Iec_60309_2_3_Phases_Unknown
    Iec_62196_Type_1 -> EMSPConnectorType.Iec_62196_Type_1
    Iec_62196_Type_1_Combo -> EMSPConnectorType.Iec_62196_Type_1_Combo
    Iec_62196_Type_2 -> EMSPConnectorType.Iec_62196_Type_2
    Iec_62196_Type_2_Combo -> EMSPConnectorType.Iec_62196_Type_2_Combo
    Iec_62196_Type_3_A -> EMSPConnectorType.Iec_62196_Type_3_A
    Iec_62196_Type_3_C -> EMSPConnectorType.Iec_62196_Type_3_C
    TeslaSpecific -> EMSPConnectorType.TeslaSpecific
    TeslaRoadsterCharger -> EMSPConnectorType.TeslaRoadsterCharger
    TeslaSuperCharger -> EMSPConnectorType.TeslaSuperCharger
    // Unknown passes through as Unknown. The inbound conversion also produces it for absent or
    // unreadable values, so those stations are still sent with an explicit connector type.
    Unknown -> EMSPConnectorType.Unknown
}

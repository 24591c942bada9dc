/*
 * Builds the shared ChargingStationConnector from an EMSP1 connector, handing each enumerated
 * field to its own mapper and copying voltage and amperage as they are. The connector type is the
 * strict field: its mapper throws a BackendError when the type is missing, unrecognised or
 * unparseable, while the format mapper never fails and falls back to Unknown. Kotlin evaluates
 * constructor arguments in order, so a bad type aborts the whole conversion before the remaining
 * fields are read.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Connector
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ConnectorType
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnector
import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType

/**
 * Throws rather than returning null, so callers must catch BackendError if one bad connector
 * should not stop them.
 */
fun EMSP1Connector.asChargingStationConnector(): ChargingStationConnector {
    // maxPower is the source power level divided by 1000, for example 22000 becomes 22; if both
    // operands are integers the remainder is dropped, so 3700 becomes 3.
    return ChargingStationConnector(
            type = connectorType.asChargingStationConnectorType(),
            connectorFormat = connectorFormat.asConnectorFormat(),
            maxPower = maxConnectorPowerLevel / 1000,
            voltage = voltage,
            amperage = amperage,
            powerType = powerType.asPowerType())
}

/**
 * Maps the provider's connector type one to one onto the shared enum, and both catch-all constants
 * become Unknown. Unlike the other mappers, it treats absent or bad input as an error. The inner
 * when has no else branch, so a new EMSP1ConnectorType constant will not compile until it is
 * mapped here.
 */
fun GenericEnum<EMSP1ConnectorType>.asChargingStationConnectorType(): ChargingStationConnectorType {
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1ConnectorType.Chademo -> ChargingStationConnectorType.Chademo
            EMSP1ConnectorType.DomesticA -> ChargingStationConnectorType.Domestic_A
            EMSP1ConnectorType.DomesticB -> ChargingStationConnectorType.Domestic_B
            EMSP1ConnectorType.DomesticC -> ChargingStationConnectorType.Domestic_C
            EMSP1ConnectorType.DomesticD -> ChargingStationConnectorType.Domestic_D
            EMSP1ConnectorType.DomesticE -> ChargingStationConnectorType.Domestic_E
            EMSP1ConnectorType.DomesticF -> ChargingStationConnectorType.Domestic_F
            EMSP1ConnectorType.DomesticG -> ChargingStationConnectorType.Domestic_G
            EMSP1ConnectorType.DomesticH -> ChargingStationConnectorType.Domestic_H
            EMSP1ConnectorType.DomesticI -> ChargingStationConnectorType.Domestic_I
            EMSP1ConnectorType.DomesticJ -> ChargingStationConnectorType.Domestic_J
            EMSP1ConnectorType.DomesticK -> ChargingStationConnectorType.Domestic_K
            EMSP1ConnectorType.DomesticL -> ChargingStationConnectorType.Domestic_L
            // The shared names put underscores between the standard's number groups, so Gbt202342
            // becomes Gbt_20234_2.
            EMSP1ConnectorType.Gbt202342 -> ChargingStationConnectorType.Gbt_20234_2
            EMSP1ConnectorType.Gbt202343 -> ChargingStationConnectorType.Gbt_20234_3
            EMSP1ConnectorType.Iec62196Type1 -> ChargingStationConnectorType.Iec_62196_Type_1
            EMSP1ConnectorType.Iec62196Type1Combo -> ChargingStationConnectorType.Iec_62196_Type_1_Combo
            EMSP1ConnectorType.Iec62196Type2 -> ChargingStationConnectorType.Iec_62196_Type_2
            EMSP1ConnectorType.Iec62196Type2Combo -> ChargingStationConnectorType.Iec_62196_Type_2_Combo
            EMSP1ConnectorType.Iec62196Type3A -> ChargingStationConnectorType.Iec_62196_Type_3_A
            EMSP1ConnectorType.Iec62196Type3C -> ChargingStationConnectorType.Iec_62196_Type_3_C
            EMSP1ConnectorType.Iec6030921Phase -> ChargingStationConnectorType.Iec_60309_2_1_Phase
            EMSP1ConnectorType.Iec6030923Phases16A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_16_A
            EMSP1ConnectorType.Iec6030923Phases32A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_32_A
            EMSP1ConnectorType.Iec6030923Phases64A -> ChargingStationConnectorType.Iec_60309_2_3_Phases_64_A
            EMSP1ConnectorType.Iec6030923PhasesUnknown -> ChargingStationConnectorType.Iec_60309_2_3_Phases_Unknown
            EMSP1ConnectorType.TeslaRoadsterCharger -> ChargingStationConnectorType.TeslaRoadsterCharger
            EMSP1ConnectorType.TeslaSpecific -> ChargingStationConnectorType.TeslaSpecific
            EMSP1ConnectorType.TeslaSupercharger -> ChargingStationConnectorType.TeslaSuperCharger
            // A Some holding the Unmapped constant becomes Unknown without error. The
            // GenericEnum.Unmapped case below throws instead, and it passes the received rawString
            // into the error.
            EMSP1ConnectorType.Unmapped -> ChargingStationConnectorType.Unknown
            EMSP1ConnectorType.Unknown -> ChargingStationConnectorType.Unknown
        }
        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1ConnectorType::class.java)
        is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(EMSP1ConnectorType::class.java, rawString)
        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1ConnectorType::class.java)
    }
}

package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.pricing.ChargingMode

/// Represents a connector of a charging station.
data class ChargingStationConnector (
    // The connector type.
    val type: ChargingStationConnectorType,

    /// The (nominal) voltage in Volts.
    val voltage: Int? = null,

    /// The maximum Power of the connector in watts
    val maxPower: Int? = null,

    /// The (nominal) amperage in Amps
    val amperage: Int? = null,

    // Whether the connector is AC or DC power capable.
    val powerType: ChargingMode? = null,

    // What format the cable has to offer (cable or socket)
    val connectorFormat: ConnectorFormat = ConnectorFormat.Unknown
)

/*
 * Holds a set of connector types as one POI filter option, compared by value.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.chargingStation.ChargingStationConnectorType

data class ConnectorTypePoiFilterOption(val connectorTypes: Set<ChargingStationConnectorType>): PoiFilterOption

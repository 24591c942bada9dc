/*
 * Whether a connector is attached, not attached, or Unknown.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ConnectorFormat {
    Attached,
    NotAttached,
    Unknown
}

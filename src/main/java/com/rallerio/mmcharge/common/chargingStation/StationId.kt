/*
 * Wraps a station id string as a type distinct from other ids.
 */
package com.rallerio.mmcharge.common.chargingStation

data class StationId(val id: String)

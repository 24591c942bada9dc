/*
 * Wraps an id string; data class equality compares that string alone.
 */
package com.rallerio.mmcharge.common.chargingStation

data class EvseId(val id: String)

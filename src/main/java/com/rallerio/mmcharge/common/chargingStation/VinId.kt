/*
 * Wraps an id string; equality compares only that wrapped string.
 */
package com.rallerio.mmcharge.common.chargingStation

data class VinId(val id: String)

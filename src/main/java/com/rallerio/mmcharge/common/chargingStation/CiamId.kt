/*
 * Wraps a CIAM identifier string in its own type.
 */
package com.rallerio.mmcharge.common.chargingStation

data class CiamId(val id: String)

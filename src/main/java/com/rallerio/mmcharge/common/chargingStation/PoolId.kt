/*
 * Wraps a pool id string; equality and hashing use that string.
 */
package com.rallerio.mmcharge.common.chargingStation

data class PoolId(val id: String)

/*
 * Pairs a vin string with a flag telling whether precondEnabled is on.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

data class EvAssistantStatusData(val vin: String, val precondEnabled: Boolean)

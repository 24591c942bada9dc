/*
 * Immutable dialog state holding the clock format, the next departure text, four picker configs
 * and whether no slot is chosen.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker

data class AuxHeatDepartureViewState(
    val is24HourFormat: Boolean = true,
    val nextAuxheatDepartureTime: String = "",
    val datePickerStates: List<HourAndMinutePicker.Config> = listOf(),
    val departureTimeNotSelected: Boolean = false
)

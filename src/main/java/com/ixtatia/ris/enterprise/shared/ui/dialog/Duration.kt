/*
 * Mutable start and end times as hour and minute, tagged by id.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

data class Duration(
    val id: Int,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int
)

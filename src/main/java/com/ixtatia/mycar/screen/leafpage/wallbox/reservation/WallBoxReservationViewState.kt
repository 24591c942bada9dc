/*
 * Holds the immutable-by-copy reservation dialog state: selected times in milliseconds, with 0
 * meaning unset, the reservation id, a preset flag and an optional dialog config.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

data class WallBoxReservationViewState(
    var isCallbackFromPresetRequest: Boolean = false,
    var selectStartTime: Long = 0,
    var selectEndTime: Long = 0,
    var isStopWhenFullyCharge: Boolean = false,
    var reservationId: String? = null,
    val errorInfoDialogConfig: InfoDialogConfig? = null
)

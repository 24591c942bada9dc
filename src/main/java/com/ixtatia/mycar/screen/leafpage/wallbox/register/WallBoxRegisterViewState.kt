/*
 * Holds the registration outcome, its message and an optional error dialog configuration for the
 * wall box screen.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.register

import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

data class WallBoxRegisterViewState(
    var isRegistered: Boolean = false,
    val errorInfoDialogConfig: InfoDialogConfig? = null,
    var message:String? = null

)

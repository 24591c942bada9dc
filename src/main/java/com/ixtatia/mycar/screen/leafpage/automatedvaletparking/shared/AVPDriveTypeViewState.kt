/*
 * Lists the dialog-related view states a drive-type view can take.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

enum class AVPDriveTypeViewState {
    DEFAULT,
    SHOW_DIALOG,
    SHOW_PICKUP_COMPLETE_DIALOG,
    DISMISS_DIALOG
}

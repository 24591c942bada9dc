/*
 * Describes an error popup: a drive status that defaults to FAILED, a string id for the message,
 * an already resolved title and a drawable id for the alert icon.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status

data class AvpErrorViewState(val driveStatus: Status = Status.FAILED,
                             @StringRes val errorText: Int,
                             val errorTitle: String,
                             @DrawableRes val errorAlertIcon: Int)

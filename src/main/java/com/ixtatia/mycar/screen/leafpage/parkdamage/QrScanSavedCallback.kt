/*
 * After a QR scan is saved, reopens the damage pictures leaf page if the scanner was opened from
 * the pictures list. It then sends a success snackbar to the view model's command queue once the
 * leaf page close animation duration has passed.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.os.Handler
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

internal class QrScanSavedCallback(
    private val viewModel: ParkDamageDetectionViewModel,
    private val wasOpenedFromPicturesList: Boolean
) : () -> Unit {

    override fun invoke() {
        if (wasOpenedFromPicturesList) {
            viewModel.openDamagePicturesLeafpage()
        }

        // Shown once the leaf page close animation has finished
        Handler().postDelayed(
            {
                viewModel.commandQueue.send(
                    Command.PopUp.Snackbar(
                        viewModel.viewMapper.qrCodeScannedAndSaved(),
                        R.drawable.ic_checkmark_filled
                    )
                )
            },
            viewModel.viewMapper.closeAnimationDuration()
        )
    }
}

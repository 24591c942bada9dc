/*
 * Clears the view model's isCurrentlyDisplayingQrScan flag when invoked as the QR-scan dismissal
 * callback.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

internal class QrScanDismissedCallback(
    private val viewModel: ParkDamageDetectionViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isCurrentlyDisplayingQrScan = false
    }

}

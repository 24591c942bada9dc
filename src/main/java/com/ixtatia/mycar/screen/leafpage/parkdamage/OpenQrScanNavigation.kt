/*
 * Invoked with Unit, sends a DamagePicturesQrScanner navigation command on the view model's
 * command queue, carrying a saved callback that keeps the pictures-list flag and a dismissed
 * callback.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.mycar.screen.shared.command.Command

internal class OpenQrScanNavigation(
    private val viewModel: ParkDamageDetectionViewModel,
    private val wasOpenedFromPicturesList: Boolean
) : (Unit) -> Unit {

    override fun invoke(it: Unit) =
        viewModel.commandQueue.send(
            Command.Navigation.LeafPage.DamagePicturesQrScanner(
                QrScanSavedCallback(
                    viewModel,
                    wasOpenedFromPicturesList
                ),
                QrScanDismissedCallback(viewModel)
            )
        )
}

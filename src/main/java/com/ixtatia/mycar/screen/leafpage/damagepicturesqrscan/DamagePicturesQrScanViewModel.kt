/*
 * Handles a scanned QR code for damage pictures: it shows loading, stores the code for the current
 * vehicle, runs the caller's success callback and then asks to close the leaf page.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerView

class DamagePicturesQrScanViewModel(
    private val damagePicturesHelper: DamagePicturesHelper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), QrScannerView.OnQrCodeFoundListener {

    private var onSuccess: (() -> Unit)? = null

    init {
        // Starts idle; loading is only switched on once a code arrives.
        isLoading.value = false
    }

    fun setOnSuccessCallback(onSuccess: () -> Unit) {
        this.onSuccess = onSuccess
    }

    override fun onQrCodeFound(text: String) {
        isLoading.value = true
        // A "0x" prefix is dropped, so "0xA1B2" is stored as "A1B2"; other text is stored
        // unchanged.
        val qrCode = stripCodeIfNeeded(text)
        MBLoggerKit.d("QrCode found: '$text', saved as '$qrCode'")
        damagePicturesHelper.setQrCode(getVehicleNumber().toString(), qrCode)
        // The callback runs before the close command is queued, and does nothing if
        // setOnSuccessCallback was never called.
        onSuccess?.invoke()
        commandQueue.send(Command.Navigation.CloseLeafPage())
    }

    @VisibleForTesting
    fun stripCodeIfNeeded(text: String) = if (text.startsWith("0x")) text.drop(2) else text

    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}

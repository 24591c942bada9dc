package com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerView
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Scans the QR code that unlocks the vehicle's damage pictures. onSuccess runs once a code is
 * stored; onAlways runs when the page goes, whether a code was found or not.
 */
class DamagePicturesQrScanDialog(
    private val onSuccess: () -> Unit,
    private val onAlways: () -> Unit
) : BaseDialogFragment<DamagePicturesQrScanViewModel>() {

    override val titleRes = R.string.mystar_leafpage_damage_picture_transmission_title
    override val layoutRes = R.layout.dialog_damage_pictures_qr_scan

    override fun createViewModel() = getViewModel<DamagePicturesQrScanViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setOnSuccessCallback(onSuccess)
        view.findViewById<QrScannerView>(R.id.qr_scanner).initialize(viewModel)
    }

    override fun onDestroyView() {
        requireView().findViewById<QrScannerView>(R.id.qr_scanner).setStopCamera()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onAlways()
    }
}

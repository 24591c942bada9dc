/*
 * Runs a QR-scanning screen whose reader view is driven by ScanQrCodeViewModel through LiveData.
 * In onViewCreated it builds the camera permission helper and subscribes to the torch, error,
 * success and dismiss streams. Each onStart requests the camera permission, stores the outcome in
 * permissionGraded and, when granted, initializes the reader after a short delay. A success event
 * hands the scanned pair to QrScanResultHandler listeners and closes the page. An error event
 * shows a dialog whose OK button resets the reader, and onStop stops the camera and turns the
 * torch off.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import kotlinx.android.synthetic.main.fragment_charging_with_qr.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class ScanQrCodeFragment : Fragment(), KoinComponent {

    companion object {
        /**
         * Delay in milliseconds, via postDelayed on the reader view, between a granted permission
         * and initializing the reader.
         */
        private const val CAMERA_DELAY_MILLIS = 400L
    }

    /**
     * Nullable because it is built in onViewCreated; onStart and onRequestPermissionsResult use
     * safe calls, so they do nothing while it is null.
     */
    private var permissionRequestHelper: PermissionRequestHelper? = null

    private val scanQrCodeViewModel by viewModel<ScanQrCodeViewModel>()
    private val permissionPromptService by inject<PermissionPromptService>()
    private val leafPageNavigator by inject<FindStationByIdNavigator>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Binding to viewLifecycleOwner ties the layout's LiveData bindings to the view's
        // lifecycle rather than the fragment's.
        val binding = FragmentChargingWithQrBinding.inflate(inflater, container, false).apply {
            viewModel = scanQrCodeViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before onStart runs, since the request in onStart goes through it; only the
        // CAMERA permission is asked for.
        permissionRequestHelper = PermissionRequestHelper(
            this,
            arrayOf(Manifest.permission.CAMERA),
            permissionPromptService
        )

        setupFlashlight()

        subscribeToShowDialog()
        subscribeOnChargingPoint()
        subscribeToDismissEvent()
    }

    override fun onStart() {
        super.onStart()
        // Repeats on every start, so returning to the screen rechecks the permission; the flag is
        // written before triggerInitCameraView reads it back.
        permissionRequestHelper?.requestAll { isGranted, _ ->
            if (isGranted) {
                scanQrCodeViewModel.permissionGraded.value = true
                triggerInitCameraView()
            } else
                scanQrCodeViewModel.permissionGraded.value = false
        }
    }

    private fun setupFlashlight() {
        scanQrCodeViewModel.isTorchEnabled.observe(
            viewLifecycleOwner,
            {
                // Keeps the reader's torch in step with the view model's torch flag.
                qr_reader.setTorchEnabled(it)
            }
        )


    }

    private fun subscribeToShowDialog() {
        scanQrCodeViewModel.onQrCodeError.observe(
            viewLifecycleOwner,
            {
                // The error event carries a callback, read with peekContent and run only when the
                // user taps OK.
                val onUserIsReadyAgain = it.peekContent()
                MBDialogFragment.Builder().apply {
                    withTitle(getString(R.string.general_hint))
                    withMessage(
                        getString(R.string.mystar_qr_code_scan_no_charging_station_found)
                    )

                    val okResId = getString(R.string.general_ok)
                    // After the callback, reset() re-initializes the reader and restarts the
                    // camera so scanning can continue.
                    withPositiveButton(okResId) {

                        onUserIsReadyAgain.invoke()

                        reset()
                    }
                }.build().show(parentFragmentManager, "")
            }
        )
    }

    private fun subscribeOnChargingPoint() {
        scanQrCodeViewModel.onQrCodeSuccess.observe(
            viewLifecycleOwner,
            { consumable ->
                val contentWidthConsumable = consumable.contentIfNotHandled
                QrScanResultHandler.notifyAllListeners(
                    contentWidthConsumable?.first,
                    contentWidthConsumable?.second
                )
                leafPageNavigator.dismiss()
            }
        )
    }

    private fun subscribeToDismissEvent() {
        scanQrCodeViewModel.onDismissEvent.observe(
            viewLifecycleOwner,
            {
                leafPageNavigator.dismiss()
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets the helper report it to the requestAll callback in onStart.
        permissionRequestHelper?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    private fun triggerInitCameraView() {
        val permissionIsGranted = scanQrCodeViewModel.permissionGraded.value

        if (permissionIsGranted)
            // Safe calls mean that if the reader view is gone when the delay ends, initialization
            // is skipped.
            qr_reader?.postDelayed({
                qr_reader?.initialize(scanQrCodeViewModel)
            }, CAMERA_DELAY_MILLIS)
    }

    override fun onStop() {
        super.onStop()
        // The camera is stopped first, then the torch flag and the reader's torch are both
        // switched off.
        stopCamera()


        // Make sure the torch is turned off when the fragment stops.
        scanQrCodeViewModel.isTorchEnabled.value = false
        qr_reader.setTorchEnabled(false)


    }

    internal fun reset() {
        // Clears the reader's child views before initializing it again with the view model and
        // restarting the camera.
        qr_reader.removeAllViews()
        qr_reader.initialize(scanQrCodeViewModel)
        startCamera()
    }

    private fun startCamera() = qr_reader?.setStartCamera()

    private fun stopCamera() = qr_reader?.setStopCamera()
}

/*
 * Shows the screen where the user types a charging connector id instead of scanning a QR code. It
 * binds the layout to ManualInputViewModel, focuses the input and opens the keyboard. It also
 * mirrors the view model's torch flag onto the flashlight. A successful lookup is handed to
 * QrScanResultHandler before the navigator dismisses the screen. The caller passes whether camera
 * permission was denied; if the permission is granted later, resuming asks the navigator for the
 * scan screen.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.FlashlightProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ManualInputFragment : Fragment() {

    private val mapNavigator: MapNavigator by inject()

    private val leafPageNavigator: FindStationByIdNavigator by inject()

    private var flashlightProvider: FlashlightProvider? = null

    /**
     * Read lazily from the arguments set by newInstance; a fragment built without them counts as
     * not denied.
     */
    private val cameraPermissionDeniedByUser by lazy {
        arguments?.getBoolean(
            CAMERA_PERMISSION_DENIED_BY_USER, false
        ) ?: false
    }

    private val manualInputViewModel: ManualInputViewModel by viewModel()

    companion object {

        private const val CAMERA_PERMISSION_DENIED_BY_USER = "arg.cameraPermissionDeniedByUser"

        fun newInstance(cameraPermissionDeniedByUser: Boolean): ManualInputFragment {
            val bundle = Bundle()
            bundle.putBoolean(CAMERA_PERMISSION_DENIED_BY_USER, cameraPermissionDeniedByUser)
            val fragment = ManualInputFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

            val binding = FragmentEnterCodeManuallyBinding.inflate(inflater, container, false).apply {
            viewModel = manualInputViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Posted, so focus and the keyboard are requested after inflation, once the view is
        // attached.
        binding.inputId.post {
            binding.inputId.requestFocus()
            mapNavigator.openKeyboard(binding.inputId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flashlightProvider =
            FlashlightProvider(view.context)
        setupFlashlight()
        subscribeOnChargingPoint()

        // onResume reads this flag to decide whether to return to scanning.
        manualInputViewModel.permissionDeniedByUser.value = cameraPermissionDeniedByUser
    }

    private fun setupFlashlight() {
        manualInputViewModel.isTorchEnabled.observe(
            viewLifecycleOwner,
            Observer {
                flashlightProvider?.setFlashlight(it)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Only a user who had denied the camera and has since granted it is sent back to the
        // scanner.
        if (activity != null && ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && manualInputViewModel.permissionDeniedByUser.value == true) {
            leafPageNavigator.showScanQrCodeFragment(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the torch off before dropping the provider, so the light does not stay on after
        // the screen is gone.
        flashlightProvider?.setFlashlight(false)
        flashlightProvider = null
    }

    private fun subscribeOnChargingPoint() {
        manualInputViewModel.run {
            onQrCodeSuccess.observe(viewLifecycleOwner, Observer { data ->
                val chargingPointData = data.contentIfNotHandled
                QrScanResultHandler.notifyAllListeners(
                    chargingPointData?.first, chargingPointData?.second
                )
                leafPageNavigator.dismiss()
            })
        }
    }

}

/*
 * Drives a camera QR scanner and asks the user to confirm each scanned code. The view model is
 * registered as the reader's listener and emits qrFoundEvent. The observer of that event stops the
 * camera and calls onQrCodeFound, which by default shows an OK/Cancel dialog. OK reports the code
 * to the activity's QrCodeReaderCallback, and Cancel resets the view model and restarts scanning.
 * The camera starts in onResume, posted on a main-thread handler after a short delay, and stops in
 * onPause. While a dialog is open, pendingQrConfirmation keeps both from touching the camera.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentQrCodeReaderBinding
import com.ixtatia.mbappfamily.utils.showInFragment
import com.ixtatia.mbappfamily.vehicleassignment.QRCodeReaderViewModel
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

/**
 * QR code scanner fragment based on the QRCodeReaderView library.
 **/
open class QRCodeReaderFragment<T : QRCodeReaderViewModel> : MBBaseViewModelFragment<FragmentQrCodeReaderBinding, T>() {

    /**
     * True from the moment the confirmation dialog is shown until either of its buttons is
     * pressed; onResume and onPause check it.
     */
    private var pendingQrConfirmation = false

    /**
     * Whether the view model is scoped to the activity instead of this fragment.
     */
    protected open val useActivityViewModel = true

    protected open fun onQrCodeFound(qrCode: String) {
        pendingQrConfirmation = true
        val builder = MBDialogFragment.Builder().apply {
            // The found-code string resource is formatted with the scanned text, so the dialog
            // shows the code itself.
            withMessage(getString(R.string.assign_qr_found).format(qrCode))
            withPositiveButton(getString(R.string.general_okay)) { qrCodeConfirmed(qrCode) }
            withNegativeButton(getString(R.string.general_cancel)) { qrCodeDenied() }
        }
        builder.build().showInFragment(activity)
    }

    private fun qrCodeConfirmed(qrCode: String) {
        pendingQrConfirmation = false
        callback?.onQrCodeConfirmed(qrCode)
    }

    private fun qrCodeDenied() {
        pendingQrConfirmation = false
        resetCamera()
    }

    /**
     * The view model is reset first, then the reader is made visible and started again; subclasses
     * also call this after errors.
     */
    protected fun resetCamera() {
        viewModel.reset()
        startCamera()
    }

    private var callback: QrCodeReaderCallback? = null

    private val handler = Handler(Looper.getMainLooper())

    private val qrReader: QRCodeReaderView
        get() = binding.qrReader

    /**
     * The cast to T is unchecked. With the default activity scope, every fragment in the same
     * activity that asks for this class gets the same view model instance.
     */
    override fun createViewModel(): T = (if (useActivityViewModel) ViewModelProvider(requireActivity())
    else ViewModelProvider(this)).get(QRCodeReaderViewModel::class.java) as T

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_qr_code_reader

    override fun getModelId(): Int = BR.model

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? QrCodeReaderCallback
    }

    override fun onBindingCreated(binding: FragmentQrCodeReaderBinding) {
        super.onBindingCreated(binding)
        setupQrReader(binding.qrReader)
        viewModel.qrFoundEvent.observe(this, onQrFoundEvent())
    }

    private fun setupQrReader(qrReader: QRCodeReaderView) {
        with(qrReader) {
            setAutofocusInterval(AUTO_FOCUS_INTERVAL_MILLIS)
            setBackCamera()
            setOnQRCodeReadListener(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!pendingQrConfirmation) {
            // The start is delayed by CAMERA_DELAY_MILLIS (150 ms). onPause removes this post, so
            // a quick pause does not start the camera afterwards.
            handler.postDelayed({ startCamera() }, CAMERA_DELAY_MILLIS)
        }
    }

    private fun startCamera() {
        qrReader.visibility = View.VISIBLE
        qrReader.startCamera()
    }

    private fun stopCamera() {
        qrReader.stopCamera()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        if (!pendingQrConfirmation) {
            stopCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    private fun onQrFoundEvent(): LiveEventObserver<String> = LiveEventObserver {
        stopCamera()
        onQrCodeFound(it)
    }

    companion object {

        private const val AUTO_FOCUS_INTERVAL_MILLIS = 2000L
        private const val CAMERA_DELAY_MILLIS = 150L

        fun newInstance(): QRCodeReaderFragment<QRCodeReaderViewModel> = QRCodeReaderFragment()
    }
}

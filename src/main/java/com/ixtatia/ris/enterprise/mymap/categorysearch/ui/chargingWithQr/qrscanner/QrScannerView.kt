/*
 * Wraps a QR reader view and reports the first decoded text to a listener. The reader is built
 * with decoding off and is only shown and started by initialize. Decoding is switched on one
 * second later, and after a read the camera is stopped and decoding is turned off again, so each
 * initialize yields at most one result.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

class QrScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val AUTO_FOCUS_INTERVAL = 2000L
        const val START_DECODING_DELAY = 1000L
    }

    interface OnQrCodeFoundListener {
        fun onQrCodeFound(text: String)
    }

    private var qrCodeReaderView: QRCodeReaderView?
    private var onQrCodeFoundListener: OnQrCodeFoundListener? = null

    init {
        qrCodeReaderView = QRCodeReaderView(context).apply {
            setAutofocusInterval(AUTO_FOCUS_INTERVAL)
            setQRDecodingEnabled(false)
            // Stops the camera, detaches the reader and turns decoding off before notifying the
            // listener.
            setOnQRCodeReadListener { text, _ ->
                setStopCamera()
                removeAllViewsInLayout()
                setQRDecodingEnabled(false)
                Log.d("QrScannerView", "onQrCodeFound")
                onQrCodeFoundListener?.onQrCodeFound(text)
            }
            setBackCamera()
        }
    }

    fun initialize(onQrCodeFoundListener: OnQrCodeFoundListener?) {
        this.onQrCodeFoundListener = onQrCodeFoundListener
        // Detaching first lets initialize run again without adding the same reader view twice.
        removeAllViewsInLayout()
        addView(qrCodeReaderView)
        setStartCamera()
        postDelayed({
            qrCodeReaderView?.setQRDecodingEnabled(true)
        }, START_DECODING_DELAY)
    }

    fun setTorchEnabled(isEnabled: Boolean) = qrCodeReaderView?.setTorchEnabled(isEnabled)

    fun setStartCamera() = qrCodeReaderView?.startCamera()

    fun setStopCamera() = qrCodeReaderView?.stopCamera()
}

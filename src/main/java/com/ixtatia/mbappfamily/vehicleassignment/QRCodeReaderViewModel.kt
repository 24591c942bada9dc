package com.ixtatia.mbappfamily.vehicleassignment

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/**
 * Receives what the camera reads and reports the first QR code once, until [reset] is called.
 */
open class QRCodeReaderViewModel : ViewModel(), QRCodeReaderView.OnQRCodeReadListener {

    internal val qrFoundEvent = MutableLiveEvent<String>()

    @Volatile
    private var found = false

    override fun onQRCodeRead(text: String, points: Array<PointF>?) {
        if (!found) {
            found = true
            qrFoundEvent.postValue(LiveEvent(text))
        }
    }

    /** Reads the next code. */
    fun reset() {
        found = false
    }
}


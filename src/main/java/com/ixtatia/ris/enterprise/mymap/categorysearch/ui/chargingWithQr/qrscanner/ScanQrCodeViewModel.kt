/*
 * Backs a QR scanning screen. As the scanner's OnQrCodeFoundListener, it takes the decoded QR
 * text, looks up the matching charging point through ChargingStationFinder in a coroutine, and
 * reports the result to the UI as one-shot events. isLoading works as a gate shared by the scanner
 * callbacks and the lookup, so only one lookup runs at a time. The view can also bind to torch
 * state and manual-input availability, and can call navigation to manual entry or to the app
 * settings.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.ChargingStationFinder
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import kotlinx.coroutines.launch

class ScanQrCodeViewModel(featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
                          val leafPageNavigator: FindStationByIdNavigator)
    : ViewModel(), ViewModelScope, QrScannerView.OnQrCodeFoundListener {

    /**
     * Read once when the view model is built, so later flag changes are not picked up.
     */
    val isManualQrCodeInputEnabled: Boolean =
            featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-qrcode-scan-input-view")
    val onQrCodeError = MutableLiveEvent<() -> Unit>()
    val onQrCodeSuccess = MutableLiveEvent<Pair<ChargingPoint, ChargingEvseData?>>()
    val onDismissEvent = MutableLiveEvent<Unit>()
    val isLoading = NonNullableLiveData(false)
    val isTorchEnabled = NonNullableLiveData(false)
    val permissionGraded = NonNullableLiveData(false)

    fun onClickFlashlight() {
        isTorchEnabled.value = !isTorchEnabled.value
    }

    fun navigateToManualMode() {
        leafPageNavigator.showManualInputFragment(false)
    }

    override fun onQrCodeFound(text: String) {
        // Scans that arrive while a lookup is running are dropped. The flag is set before
        // launching, so repeated frames of the same code do not start duplicate fetches.
        if (!isLoading.value) {
            isLoading.value = true
            MBLoggerKit.i("QrCode found: $text", javaClass.simpleName)
            launch {
                ChargingStationFinder.fetch(text) { pair: Pair<ChargingPoint, ChargingEvseData?>? ->
                    if (pair != null) {
                        onQrCodeSuccess.sendEvent(pair)
                        isLoading.value = false
                    } else {
                        // On failure, the loading gate reopens only when the UI invokes the sent
                        // lambda, so scanning stays paused until the error is handled.
                        onQrCodeError.sendEvent {
                            isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    fun openAppSettings(context: Context) {
        openAppDetailsActivity(context)
    }
}

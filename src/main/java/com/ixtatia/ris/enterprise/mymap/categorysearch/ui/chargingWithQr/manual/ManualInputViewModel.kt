/*
 * Backs the screen where a connector id is typed in by hand, holding its state as LiveData fields
 * that start as empty text or false. Checking the id goes through a handler resolved lazily from
 * the Koin root scope, and the view model passes itself so the handler can work with these fields.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class ManualInputViewModel : ViewModel(), KoinComponent {

    val connectorId = NonNullableLiveData("")
    val onQrCodeSuccess = MutableLiveEvent<Pair<ChargingPoint, ChargingEvseData?>>()
    val isLoading = NonNullableLiveData(false)
    val permissionDeniedByUser = NonNullableLiveData(false)
    val onError = NonNullableLiveData(false)
    private val rootScope: Scope = getKoin().rootScope
    /**
     * Resolved on first use, so nothing is taken from Koin until a check or an explicit access
     * needs the handler.
     */
    val enterCodeManuallyHandler: EnterCodeManuallyHandler by lazy {
        rootScope.get<EnterCodeManuallyHandler>(
            EnterCodeManuallyHandler::class,
            null,
            null
        )
    }

    /**
     * Toggles the flag: false becomes true and true becomes false.
     */
    fun onClickFlashlight() {
        isTorchEnabled.value = !isTorchEnabled.value
    }

    val isTorchEnabled = NonNullableLiveData(false)

    fun checkConnectorId() {
        enterCodeManuallyHandler.checkConnectorId(this)
    }

    fun openAppSettings(context: Context) {
        context.openAppDetailsActivity()
    }
}

/*
 * Turns a SendToCarError into display text and signals when the error screen should close.
 */
package com.ixtatia.mbrs.sendtocar.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.sendtocar.R

class FullErrorViewModel internal constructor(private val stringProvider: StringProvider, private val error: SendToCarError) : ViewModel() {
    val closeEvent = MutableLiveEvent<Unit>()

    /**
     * Each call builds a new LiveData holding the resolved string. The exhaustive when maps every
     * error value to one string resource; for example, NETWORK gives
     * bottom_share_sheet_vehicles_error.
     */
    fun getErrorText() = MutableLiveData(stringProvider.getString(when (error) {
        SendToCarError.SESSION -> R.string.s2c_please_login_to_mme
        SendToCarError.NETWORK -> R.string.bottom_share_sheet_vehicles_error
        SendToCarError.LOCATION -> R.string.s2c_the_location_could_not_be_found
        SendToCarError.VEHICLES_CAPABILITIES -> R.string.s2c_no_vehicle_linked_to_account_supporting_sending_to_car
    }))

    fun close() {
        // FullErrorFragment relays this event to its host as onCloseDialog.
        closeEvent.sendEvent(Unit)
    }
}

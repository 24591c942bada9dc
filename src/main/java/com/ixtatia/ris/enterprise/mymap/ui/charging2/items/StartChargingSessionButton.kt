/*
 * Backs one recycler row holding the start-charging button. Its NonNullableLiveData fields carry
 * state for the bound layout, a tap is logged as a tracking event and then passed to the injected
 * StartChargingSession, and updateByAuthentication sets the blocked flag from a PaymentItem.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class StartChargingSessionButton(
    private val startChargingSession: StartChargingSession
) : MultipleRecyclerItem() {

    companion object {
        private const val EMPTY_STRING = ""
    }

    /**
     * All five fields start from fixed defaults: pending state, an empty error text and false
     * flags.
     */
    val chargeButtonState = NonNullableLiveData(CurrentChargingState.PENDING)
    val isVehicleCharging = NonNullableLiveData(false)
    val errorMessage = NonNullableLiveData(EMPTY_STRING)
    val selectedEvseActive = NonNullableLiveData(false)
    val isBlockedByAuthentication = NonNullableLiveData(false)

    override fun getModelId() = BR.item
    override fun getLayoutRes() = R.layout.item_charging_start_session_button

    fun onUnlockClicked() {
        // The tracking event is sent before the callback, so the tap is logged even if the handler
        // throws.
        MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchChargingDetailChargeButtonTapped)
        startChargingSession.onUnlockClicked()
    }

    fun updateByAuthentication(paymentItem: PaymentItem) {
        // Blocked exactly when the payment item reports no remote authentication; this reads the
        // current value once and does not follow later changes.
        isBlockedByAuthentication.value = !paymentItem.hasRemoteAuthentication.value
    }

    interface StartChargingSession {
        fun onUnlockClicked()
    }
}

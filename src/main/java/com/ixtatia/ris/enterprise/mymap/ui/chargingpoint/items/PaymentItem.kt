/*
 * Derives four yes/no payment flags for a station row from its authentication and payment types.
 * update must be called once the station data is available, since every flag starts false.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationPaymentType
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

/**
 * Plug & Charge is reported only when this is true, even if the station supports ISO 15118.
 */
class PaymentItem(val isPlugAndChargeServiceIdActivated: Boolean) : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_point_payment

    override fun getModelId(): Int = BR.item

    val hasContract = NonNullableLiveData(false)
    val hasRemoteAuthentication = NonNullableLiveData(false)
    val hasRFIDAuthentication = NonNullableLiveData(false)
    val hasPlugAndCharge = NonNullableLiveData(false)

    fun update(stationData: ChargingStationData) {
        hasRFIDAuthentication.value = stationData.authenticationTypes.contains(ChargingStationAuthenticationType.Rfid)
        hasRemoteAuthentication.value = (stationData.authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStart) ||
                stationData.authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStartStop))
        // Reads the RFID and remote flags set just above, so those assignments must stay first.
        // For example, payment type Contract with only RemoteStartStop gives true, while Contract
        // with only Iso15118 gives false.
        hasContract.value = (stationData.paymentTypes.contains(ChargingStationPaymentType.Contract) &&
                (hasRFIDAuthentication.value || hasRemoteAuthentication.value))
        hasPlugAndCharge.value = (stationData.authenticationTypes.contains(ChargingStationAuthenticationType.Iso15118) && isPlugAndChargeServiceIdActivated)
    }
}

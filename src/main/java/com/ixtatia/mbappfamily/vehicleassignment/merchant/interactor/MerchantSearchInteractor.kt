/*
 * Declares a merchant lookup by free text and dealer role, with results delivered through a
 * callback that separates found, empty and failed searches.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant.interactor

import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface MerchantSearchInteractor {

    fun searchMerchants(input: String?, dealerRole: DealerRole?, callback: Callback)

    interface Callback {
        fun onMerchantsFound(merchants: List<Merchant>)
        fun onNoMerchants()
        // A null error can arrive when the search could not start, as the implementation does when
        // no token is available.
        fun onError(error: ResponseError<out RequestError>?)
    }
}

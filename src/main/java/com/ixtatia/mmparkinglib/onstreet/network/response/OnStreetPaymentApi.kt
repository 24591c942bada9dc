/*
 * Gson-mapped wrapper around a nullable "providers" list of PaymentProviders.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetPaymentApi(

    @SerializedName("providers")
    val providers: List<PaymentProviders>?
)

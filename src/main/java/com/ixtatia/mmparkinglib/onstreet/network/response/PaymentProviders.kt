package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingTextAndTypePair
import com.google.gson.annotations.SerializedName

// Available parking payment providers from the backend
data class PaymentProviders(

    /* Unique payment provider id */
    @SerializedName("id") val id: String?,
    /* Name of the payment provider */
    @SerializedName("name") val name: String?,
    /* Payment provider image */
    @SerializedName("img") val img: String?,
    /* Id of the payment provider site */
    @SerializedName("locationid") val locationId: String?,
    /* Boolean to define if this site supports editing an already running parking rights */
    @SerializedName("supportedit") val supportEdit: Boolean?,
    /* Boolean to define if the user can set this site to special space */
    @SerializedName("pay_by_space") val payBySpace: Boolean?,
    /* Boolean to define if the user can set this site to special zone */
    @SerializedName("pay_by_zone") val payByZone: Boolean?,
    /* Payment Type for the current payment provider */
    @SerializedName("paymentapiptype") val paymentApiType: List<ParkingTextAndTypePair>?,
    //backend related url for merchant terms and conditions
    @SerializedName("merchantTocLink") var merchantTocLink: String?

)

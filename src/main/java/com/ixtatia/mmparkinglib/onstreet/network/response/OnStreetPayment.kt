/*
 * Gson-mapped payment details: two nullable lists of ParkingTextAndTypePair and two nullable
 * flags. updateParkingPaymentValues prunes paymentMethodTypes in place and leaves paymentMethods
 * untouched. Calling it after parsing drops the untyped entries.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingTextAndTypePair
import com.google.gson.annotations.SerializedName

data class OnStreetPayment(

        @SerializedName("methods")
        val paymentMethods: List<ParkingTextAndTypePair>?,

        @SerializedName("methodTypes")
        val paymentMethodTypes: ArrayList<ParkingTextAndTypePair>?,

        @SerializedName("mercedes_pay_active")
        val drasaZoActive: Boolean?,

        @SerializedName("payable_online")
        val payableOnline: Boolean?){
        fun updateParkingPaymentValues(){
                if(paymentMethodTypes != null){
                        // Removing through the iterator, not the list, avoids a
                        // ConcurrentModificationException during the loop.
                        val iterator = paymentMethodTypes.iterator()
                        while (iterator.hasNext()) {
                                val parkingTextAndTypePair: ParkingTextAndTypePair = iterator.next()
                                // Drops entries whose type is null or "", so types [card, "",
                                // null] leave only [card].
                                if(parkingTextAndTypePair.type.isNullOrEmpty()){
                                        iterator.remove()
                                }

                        }
                }
        }
}

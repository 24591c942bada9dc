/*
 * One entry of ParkingInvoiceRequest.transactions, carrying its own price fields per transaction.
 */
package com.ixtatia.mmparkinglib.transaction.request

data class ParkingInvoiceTransaction(
    var id: String, var	price: Int, var	price_currency: String,	var price_text: String, var	provider_transaction_id:String,	var type:String
)

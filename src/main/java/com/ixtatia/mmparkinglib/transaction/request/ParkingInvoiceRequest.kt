/*
 * Holds the body that getParkingInvoice posts. The snake_case property names pass unchanged to a
 * field-name-based JSON converter.
 */
package com.ixtatia.mmparkinglib.transaction.request

data class ParkingInvoiceRequest(
    var id: String,
    var price: Int,
    var price_currency: String,
    var price_text: String,
    var provider_id: String,
    var provider_invoice_id: String,
    var provider_user_id: String,
    var user_id: Int,
    var transactions: List<ParkingInvoiceTransaction>
)

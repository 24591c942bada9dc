/*
 * Lists the six payment methods a value of this type can take.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class PaymentMethod {
    Contract,
    Mobile,
    Direct,
    NoPayment,
    CreditCard,
    TMoney
}

/*
 * Payment methods a charging station can accept, mixing general schemes, card networks, wallets
 * and a NoPayment case.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingStationPaymentType {
    Contract,
    Mobile,
    Direct,
    CreditCard,
    Visa,
    Mastercard,
    Amex,
    Discover,
    ApplePay,
    GooglePay,
    NoPayment,
    Other,
    TMoney,
    AccountBalanceAccepted
}

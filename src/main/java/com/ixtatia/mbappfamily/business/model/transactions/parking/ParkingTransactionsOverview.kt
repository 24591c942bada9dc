package com.ixtatia.mbappfamily.business.model.transactions.parking

import com.ixtatia.mbappfamily.business.model.transactions.Transaction
import java.util.Date

/** One paid parking: where, the vehicle's plate, and the amount. */
data class ParkingTransaction(
    override val date: Date,
    val location: String,
    val licensePlate: String?,
    val amount: Double,
    val currency: String
) : Transaction

/** The parking transactions of one month with their total. */
data class ParkingTransactionsOverview(
    val year: Int,
    val month: Int,
    val totalAmount: Double,
    val currency: String?,
    val transactions: List<ParkingTransaction>
)

/*
 * Serves the pump-and-go calls from memory: one fixed filling station with four pumps, tokens and
 * transactions kept in maps, and failures returned as HTTP error responses with JSON:API bodies. A
 * caller first gets a token and the station detail, then starts a transaction with prePayment at
 * an available pump, and polls fuelingStatus, which moves that transaction one state forward per
 * call. Each of the four calls is synchronized on the instance so the maps stay consistent, while
 * approvePayments is volatile and can be switched from any thread to decide how the second poll
 * ends.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationFuelingDetail
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The pump-and-go back end inside this process (the Debug environment): its filling stations and
 * pumps, fuelling tokens, and transactions. A transaction reserves an amount at an available pump
 * and waits for its payment to be verified; then the pump fills up to the reserved amount and the
 * payment is taken. Payments stay unpaid (payment_error) unless [approvePayments] is set.
 */
class FakePumpnGoApi(
    /** Opens the payment back end's transaction that 3-D Secure verifies, and returns its id. */
    private val startPaymentTransaction: () -> String = { UUID.randomUUID().toString() }
) : PumpnGoApi {

    // Read only on the poll that leaves payment_in_progress, so changing it before that poll still
    // changes the outcome.
    @Volatile
    var approvePayments = false

    private class Station(
        val id: UUID,
        val brand: String,
        val address: String,
        val fuelType: String,
        /** Euros per litre. */
        val unitPrice: BigDecimal,
        val pumps: List<FillingStationPump>
    )

    private class Transaction(
        val id: String,
        val station: Station,
        val pumpId: String,
        val maxAmount: Int,
        val paymentTransactionId: String,
        var state: PumpnGoState
    )

    // Keyed by UUID, so lookups go through station(), which parses the given id first. Pumps 3 and
    // 4 are not available, so prePayment answers them with 409.
    private val stations = listOf(
        Station(
            UUID.fromString("27631a51-3113-4af8-9b0b-01dd03200d03"), "Fuel Stop", "1 Station Road, Springfield",
            "Super E10", BigDecimal("1.789"),
            listOf(
                FillingStationPump("1", "Pump 1", PumpStatus.available),
                FillingStationPump("2", "Pump 2", PumpStatus.available),
                FillingStationPump("3", "Pump 3", PumpStatus.unavailable),
                FillingStationPump("4", "Pump 4", PumpStatus.waiting_for_payment)
            )
        )
    ).associateBy { it.id }

    // Maps each issued token to its station's id; filled by fuelingToken.
    private val tokens = mutableMapOf<String, UUID>()
    // Transactions by their own id, added by prePayment and advanced by fuelingStatus.
    private val transactions = mutableMapOf<String, Transaction>()

    @Synchronized
    override suspend fun fuelingToken(request: FuelingTokenRequest): Response<TokenResponse> {
        val station = station(request.data.attributes.poiId) ?: return error(404, "No such filling station")
        val token = UUID.randomUUID().toString()
        tokens[token] = station.id
        return Response.success(TokenResponse(token))
    }

    @Synchronized
    override suspend fun stationDetail(poiId: String): Response<FillingStationResponse> {
        val station = station(poiId) ?: return error(404, "No such filling station")
        // The transactionId here is a new random id on each call and is not entered in
        // transactions.
        val details = FillingStationFuelingDetail(
            online = true,
            address = station.address,
            brand = station.brand,
            autocommit = false,
            transactionId = UUID.randomUUID().toString(),
            pumps = station.pumps
        )
        return Response.success(FillingStationResponse(FillingStationDetails(station.id, "stations", details)))
    }

    @Synchronized
    override suspend fun prePayment(request: TransactionRequest, transactionId: String): Response<FuelingDataResponse> {
        // The path value is a station id, as the poiId path in PumpnGoApi shows, so it is looked
        // up as a station.
        val station = station(transactionId) ?: return error(404, "No such filling station")
        val attributes = request.data.attributes
        // Checks run in this order, so a missing pump answers 404 before availability (409) or
        // amount (422) is looked at; pump 3 with amount 0 gets 409.
        val pump = station.pumps.firstOrNull { it.id == attributes.pumpId } ?: return error(404, "No such pump")
        if (pump.status != PumpStatus.available) return error(409, "Pump ${pump.id} is not available")
        if (attributes.maxAmount <= 0) return error(422, "The amount must be above zero")
        val transaction = Transaction(
            UUID.randomUUID().toString(), station, pump.id, attributes.maxAmount,
            startPaymentTransaction(), PumpnGoState.payment_verification
        )
        transactions[transaction.id] = transaction
        return Response.success(transaction.response())
    }

    /**
     * The first status asked for after the pre-payment finds the pump done, filled up to the
     * reserved amount, and the payment in progress; the next one finds it taken or refused.
     */
    @Synchronized
    override suspend fun fuelingStatus(transactionId: String): Response<FuelingDataResponse> {
        val transaction = transactions[transactionId] ?: return error(404, "No such transaction")
        // One step per call: payment_verification becomes payment_in_progress, which then becomes
        // fueling_done if approvePayments is set, else payment_error; those end states stay as
        // they are on later polls.
        transaction.state = when (transaction.state) {
            PumpnGoState.payment_verification -> PumpnGoState.payment_in_progress
            PumpnGoState.payment_in_progress ->
                if (approvePayments) PumpnGoState.fueling_done else PumpnGoState.payment_error
            else -> transaction.state
        }
        return Response.success(transaction.response())
    }

    // An id that is not a UUID gives null, so callers answer 404 instead of throwing.
    private fun station(poiId: String) =
        runCatching { UUID.fromString(poiId) }.getOrNull()?.let { stations[it] }

    private fun Transaction.response(): FuelingDataResponse {
        // Any state after payment_verification counts as pumped, payment_error included, so
        // quantity and total are filled in from the first poll on.
        val pumped = state != PumpnGoState.payment_verification
        val unitPrice = station.unitPrice
        // Litres are the amount divided by the unit price, cut to two places, then priced again to
        // three places: 50 at 1.789 gives 27.94 litres and 27.94 × 1.789 = 49.98466, which rounds
        // to 49.985.
        val litres = BigDecimal(maxAmount).divide(unitPrice, 2, RoundingMode.DOWN)
        val status = FuelingStatus(
            pumpId = pumpId,
            quantity = if (pumped) litres.toDouble() else 0.0,
            unitPrice = Money(unitPrice, CURRENCY),
            fuelType = station.fuelType,
            pumpnGoState = state,
            totalPrice = if (pumped) Money(litres.multiply(unitPrice).setScale(3, RoundingMode.HALF_UP), CURRENCY) else null,
            redirectUrl3DS = null,
            discountAmount = null,
            originalPrice = null,
            paymentTransactionId = paymentTransactionId,
            discountDetails = emptyList()
        )
        return FuelingDataResponse(FuelingData(id, status))
    }

    // Response.error needs a code of 400 or above, as every caller here passes; the body is a
    // JSON:API errors array with the code as a string and the message as title.
    private fun <T> error(code: Int, message: String): Response<T> = Response.error(
        code, """{"errors":[{"status":"$code","title":"$message"}]}""".toResponseBody(JSON_API)
    )

    private companion object {
        const val CURRENCY = "EUR"
        val JSON_API = "application/vnd.api+json".toMediaType()
    }
}

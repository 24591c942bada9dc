// Stand-in for the pump-and-go fuelling back end (an outside server): an HTTP server on this
// machine's loopback address that answers PumpnGoApi's requests with the app's own in-process
// back end, FakePumpnGoApi, and checks their Bearer tokens. Payments stay unpaid (the fuelling
// ends in payment_error) unless a test's own call sets approvePayments.
package com.ixtatia.payment.berthapaysdk.fueling.standin

import com.ixtatia.payment.berthapaysdk.fueling.api.FakePumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.adapter.BigDecimalAdapter
import com.ixtatia.payment.berthapaysdk.fueling.api.adapter.UUIDAdapter
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatusJson
import com.ixtatia.payment.berthapaysdk.fueling.api.model.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoCurrency
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.coroutines.runBlocking
import retrofit2.Response

class PumpnGoBackendStandIn : Closeable {

    /** Opens the payment back end's transaction that 3-D Secure verifies; by default a new id. */
    @Volatile
    var startPaymentTransaction: () -> String = { UUID.randomUUID().toString() }

    private val api = FakePumpnGoApi { startPaymentTransaction() }

    /** Whether the fuelling's payment is taken. */
    var approvePayments: Boolean
        get() = api.approvePayments
        set(value) {
            api.approvePayments = value
        }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val tokens = mutableSetOf<String>()

    /** Writes the fuelling status in the API's form: amounts in minor units of its currency. */
    private object FuelingStatusWriter {
        @ToJson
        fun toJson(status: FuelingStatus): FuelingStatusJson {
            val code = listOfNotNull(status.unitPrice, status.totalPrice).firstOrNull()?.currencyCode
            val currency = PumpnGoCurrency.values().firstOrNull { it.isoCurrencyCode == code }
            fun minor(money: Money?) = money?.value?.divide(currency!!.multiplier)?.setScale(0)
            return FuelingStatusJson(
                status.pumpId, status.quantity, currency?.name, status.pumpnGoState, minor(status.unitPrice),
                status.fuelType, minor(status.totalPrice), status.redirectUrl3DS, minor(status.discountAmount),
                minor(status.originalPrice), status.paymentTransactionId
            )
        }
    }

    private val moshi = Moshi.Builder()
        .add(FuelingStatusWriter)
        .add(BigDecimalAdapter)
        .add(UUIDAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    /** The base URL to set as PumpnGoEnvironment.baseUrl; every stage is served. */
    val baseUrl: String
        get() = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        // The first segment is the stage.
        val path = exchange.requestURI.path.trim('/').split('/').drop(1)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (status, json) = try {
            runBlocking { route(exchange.requestMethod, path, body, bearer) }
        } catch (e: Exception) {
            400 to """{"errors":[{"status":"400","title":"${e.javaClass.simpleName}"}]}"""
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/vnd.api+json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private suspend fun route(method: String, path: List<String>, body: String, bearer: String?): Pair<Int, String> {
        if (method == "POST" && path == listOf("tokens")) {
            val response = api.fuelingToken(moshi.adapter(FuelingTokenRequest::class.java).fromJson(body)!!)
            synchronized(tokens) { response.body()?.let { tokens += it.access_token } }
            return answer(response)
        }
        if (synchronized(tokens) { bearer !in tokens }) return 401 to """{"errors":[{"status":"401","title":"Unknown token"}]}"""
        return when {
            method == "GET" && path.size == 2 && path[0] == "stations" -> answer(api.stationDetail(path[1]))
            method == "POST" && path.size == 3 && path[0] == "stations" && path[2] == "transactions" ->
                answer(api.prePayment(moshi.adapter(TransactionRequest::class.java).fromJson(body)!!, path[1]))
            method == "GET" && path.size == 2 && path[0] == "transactions" -> answer(api.fuelingStatus(path[1]))
            else -> 404 to """{"errors":[{"status":"404","title":"No such resource"}]}"""
        }
    }

    private inline fun <reified T : Any> answer(response: Response<T>): Pair<Int, String> =
        response.code() to (response.body()?.let { moshi.adapter(T::class.java).toJson(it) }
            ?: response.errorBody()!!.string())
}

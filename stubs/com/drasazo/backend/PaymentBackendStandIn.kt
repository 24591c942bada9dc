// Stand-in for the payment back end of the card capture, 3-D Secure and PayPal SDK (com.drasazo):
// an HTTP server on this machine's loopback address that answers the SDK's requests. It issues
// init tokens, decrypts and checks cards, keeps the assets, runs transactions through 3-D Secure
// and serves the PayPal approval page. Payments stay unpaid (3-D Secure refused, PayPal not
// approved) unless a test's own call sets approvePayments.
package com.drasazo.backend

import com.drasazo.android.utils.Encryption
import com.drasazo.android.view.AbstractCaptureCardWebActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.YearMonth
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher

class PaymentBackendStandIn : Closeable {

    /** Whether payments go through: 3-D Secure authorizes and PayPal approves. */
    @Volatile
    var approvePayments = false

    /** Whether 3-D Secure asks the card holder for a challenge before it decides. */
    @Volatile
    var challengeCardHolder = false

    private class Answer(val status: Int, val body: String, val contentType: String = "application/json")

    private class Transaction(var status: String, var challengeToken: String?)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val initTokens = mutableSetOf<String>()
    private val sessions = mutableSetOf<String>()
    private val cards = mutableMapOf<String, JsonObject>()
    private val assets = linkedMapOf<String, JsonObject>()
    private val assetTransactions = mutableMapOf<String, String>()
    private var defaultAssetId: String? = null
    private val transactions = mutableMapOf<String, Transaction>()

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    val baseUri: String
        get() = "http://localhost:${server.address.port}/"

    /** Opens a payment session and returns its init token: a JWT signed with this back end's key. */
    @Synchronized
    fun issueInitToken(consentActive: Boolean = true, tokenizationMethod: String = "vault", integrationId: String? = null): String {
        val sessionId = UUID.randomUUID().toString()
        val claims = JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("publicKey", Base64.getEncoder().encodeToString(keys.public.encoded))
            addProperty("merchantId", "stand-in-merchant")
            addProperty("cardTokenUrl", baseUri + "tokens")
            addProperty("consentActive", consentActive)
            add("tokenization", JsonObject().apply {
                addProperty("method", tokenizationMethod)
                addProperty("integrationId", integrationId)
            })
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = encoder.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(unsigned.toByteArray())
            sign()
        }
        val token = unsigned + "." + encoder.encodeToString(signature)
        sessions += sessionId
        initTokens += token
        return token
    }

    /** Starts a payment transaction, as the back end's payment services do, and returns its id. */
    @Synchronized
    fun startTransaction(): String {
        val id = UUID.randomUUID().toString()
        // A real 3-D Secure server decides a frictionless flow from risk data, but here the result
        // comes from approvePayments, read once when the transaction starts, so setting the flag
        // later leaves this transaction as it is; a challenged transaction stays PENDING until its
        // challenge form is posted.
        transactions[id] = if (challengeCardHolder) {
            val token = JsonObject().apply {
                addProperty("threeDSServerTransID", id)
                addProperty("acsTransID", UUID.randomUUID().toString())
                addProperty("messageVersion", "2.2.0")
                addProperty("acsURL", baseUri + "threeds/challenge")
            }
            Transaction("PENDING", Base64.getEncoder().encodeToString(token.toString().toByteArray()))
        } else {
            Transaction(outcome(), null)
        }
        return id
    }

    override fun close() = server.stop(0)

    private fun outcome() = if (approvePayments) "AUTHORIZED" else "REFUSED"

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val authorized = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in initTokens
        val answer = try {
            route(exchange.requestMethod, path, body, authorized)
        } catch (e: Exception) {
            Answer(400, errors("BadRequest", e.toString()))
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, body: String, authorized: Boolean): Answer {
        val assetsPath = path.firstOrNull() == "assets"
        if (assetsPath && !authorized) return Answer(401, errors("Unauthorized", "Unknown init token"))
        return when {
            method == "POST" && path == listOf("tokens") -> tokenize(JsonParser.parseString(body).asJsonObject)
            method == "POST" && path == listOf("assets") -> createAsset(JsonParser.parseString(body).asJsonObject)
            method == "GET" && path == listOf("assets") -> Answer(200, assetsList())
            method == "GET" && assetsPath && path.size == 2 -> assets[path[1]]?.let { Answer(200, it.toString()) } ?: notFound()
            method == "PUT" && assetsPath && path.size == 3 && path[2] == "default" && path[1] in assets -> {
                defaultAssetId = path[1]
                Answer(200, assets.getValue(path[1]).toString())
            }
            method == "DELETE" && assetsPath && path.size == 2 && assets.remove(path[1]) != null -> {
                if (defaultAssetId == path[1]) defaultAssetId = null
                Answer(200, "")
            }
            method == "GET" && path.size == 4 && path[0] == "transactions" && path[2] == "threedsecure" && path[3] == "status" ->
                transactions[path[1]]?.let { Answer(200, transactionJson(path[1], it)) } ?: notFound()
            method == "POST" && path == listOf("threeds", "challenge") -> completeChallenge(body)
            method == "GET" && path.size == 4 && path.subList(0, 3) == listOf("transactions", "callback", "token") -> payPalPage()
            else -> notFound()
        }
    }

    private fun tokenize(request: JsonObject): Answer {
        if (request["sessionId"]?.asString !in sessions) return Answer(401, errors("Unauthorized", "Unknown session"))
        val cipher = Cipher.getInstance(Encryption.ENCRYPTION_ALG)
        cipher.init(Cipher.DECRYPT_MODE, keys.private, Encryption.OAEP_PARAMETERS)
        val card = JsonParser.parseString(
            cipher.doFinal(Base64.getDecoder().decode(request["encryptedData"].asString)).toString(Charsets.UTF_8)
        ).asJsonObject
        val refusal = cardRefusal(card)
        if (refusal != null) {
            val error = JsonObject().apply {
                addProperty("traceId", UUID.randomUUID().toString())
                addProperty("code", refusal)
                addProperty("message", "Card refused: $refusal")
            }
            return Answer(400, error.toString())
        }
        val token = UUID.randomUUID().toString()
        cards[token] = card
        return Answer(200, JsonObject().apply { addProperty("token", token) }.toString())
    }

    private fun cardRefusal(card: JsonObject): String? {
        val number = card["number"].asString
        val cvc = card["cvc"].asString
        val month = card["expiryMonth"].asInt
        return when {
            number.length !in 13..19 -> "CardPanLengthInvalid"
            !luhn(number) -> "CardPanInvalid"
            cvc.length !in 3..4 || !cvc.all(Char::isDigit) -> "CardSecurityCodeInvalid"
            month !in 1..12 || YearMonth.of(card["expiryYear"].asInt, month) < YearMonth.now() -> "CardExpirationDatesInvalid"
            else -> null
        }
    }

    private fun luhn(number: String): Boolean = number.all(Char::isDigit) &&
        number.reversed().mapIndexed { i, c ->
            val digit = (c - '0') * (if (i % 2 == 1) 2 else 1)
            if (digit > 9) digit - 9 else digit
        }.sum() % 10 == 0

    private fun createAsset(request: JsonObject): Answer {
        val card = cards.remove(request["approvalToken"].asString)
            ?: return Answer(400, errors("ApprovalTokenInvalid", "Unknown card token"))
        val number = card["number"].asString
        val id = UUID.randomUUID().toString()
        assets[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("createdAt", System.currentTimeMillis())
            addProperty("type", "CREDIT_CARD")
            addProperty("recurring", request["consentGiven"].asBoolean)
            addProperty("consentGiven", request["consentGiven"].asBoolean)
            addProperty("invalid", false)
            add("data", JsonObject().apply {
                // The brand comes from the first digit alone, so a Mastercard number in the
                // 2221–2720 range is given as OTHER.
                addProperty("brand", when (number.first()) { '4' -> "VISA"; '5' -> "MASTERCARD"; else -> "OTHER" })
                addProperty("firstDigits", number.take(6))
                addProperty("lastDigits", number.takeLast(4))
                add("expiryMonth", card["expiryMonth"])
                add("expiryYear", card["expiryYear"])
                add("holder", card["holder"])
                addProperty("expired", false)
                addProperty("qualified", true)
            })
        }
        val transactionId = startTransaction()
        assetTransactions[id] = transactionId
        return Answer(200, JsonObject().apply {
            addProperty("id", id)
            addProperty("transactionId", transactionId)
        }.toString())
    }

    /** The stored assets: those given with consent whose 3-D Secure check was authorized. */
    private fun assetsList(): String {
        val stored = assets.filter { (id, asset) ->
            asset["consentGiven"].asBoolean && transactions[assetTransactions[id]]?.status == "AUTHORIZED"
        }
        return JsonObject().apply {
            add("defaultAsset", stored[defaultAssetId])
            add("data", com.google.gson.JsonArray().apply { stored.filterKeys { it != defaultAssetId }.values.forEach(::add) })
        }.toString()
    }

    private fun transactionJson(id: String, transaction: Transaction) = JsonObject().apply {
        addProperty("transactionId", id)
        addProperty("status", transaction.status)
        addProperty("threeDS2ChallengeToken", transaction.challengeToken)
    }.toString()

    /** The card holder's answer to the challenge: the form of the challenge page posts the CReq here. */
    private fun completeChallenge(form: String): Answer {
        val creq = form.split('&').map { it.split('=', limit = 2) }.first { it[0] == "creq" }[1]
        val request: JsonElement = JsonParser.parseString(
            Base64.getDecoder().decode(URLDecoder.decode(creq, "UTF-8")).toString(Charsets.UTF_8)
        )
        val transaction = transactions[request.asJsonObject["threeDSServerTransID"].asString] ?: return notFound()
        // Unlike an issuer's access control server, this ignores what the card holder answered:
        // the outcome is approvePayments at the moment the form is posted, and posting again for
        // the same transaction sets it again.
        transaction.status = outcome()
        transaction.challengeToken = null
        // The page carries no CRes, unlike an EMV 3-D Secure access control server, which ends a
        // browser challenge by posting one to the requestor's notification URL; the SDK side
        // learns the result only from the transaction status.
        return Answer(200, "<html><body>Challenge answered</body></html>", "text/html")
    }

    private fun payPalPage(): Answer {
        val hook = AbstractCaptureCardWebActivity.WEB_VIEW_HOOK
        // No PayPal page is shown and the token in the path is never looked at: the page calls the
        // web view's success or error callback as soon as it loads, chosen by approvePayments
        // alone.
        val call = if (approvePayments) "$hook.drasaZoSuccessCallback('Payment approved')"
        else "$hook.drasaZoErrorCallback('Payment not approved')"
        return Answer(200, "<html><body><script>$call;</script></body></html>", "text/html")
    }

    private fun notFound() = Answer(404, errors("NotFound", "No such resource"))

    private fun errors(type: String, message: String) = JsonObject().apply {
        add("errors", com.google.gson.JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("type", type)
                addProperty("message", message)
            })
        })
    }.toString()
}

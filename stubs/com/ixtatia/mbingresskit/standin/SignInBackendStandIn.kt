// Stand-in for the sign-in, user and legal back end that MBIngressKit and MBLegal talk to (a
// sign-in service is not rebuilt): an HTTP server on this machine's loopback address. It keeps
// accounts in memory, sends TANs and verification codes to an outbox instead of mails and SMS,
// issues and refreshes tokens, keeps the profile, unit preferences, picture and PIN of each
// account, and serves a small set of countries, profile fields and legal documents whose
// acceptance it records per account. MBMobileSDK.init(context, baseUri) points the app at it.
package com.ixtatia.mbingresskit.standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/**
 * Every request runs through the synchronized handle method, which routes on method and
 * slash-trimmed path and turns any RuntimeException, such as one from a missing JSON field, into a
 * 400 answer with an error body. The TAN, token, logout, registration, country, profile-field and
 * anonymous legal routes come before the 401 check; every route after it needs an unexpired bearer
 * access token, from which it finds the account. A password grant accepts the stored password or
 * the pending TAN, removes that TAN and marks the user name verified, while a refresh grant uses
 * its refresh token up, so each token call issues a new UUID access and refresh token pair. The
 * accounts, tokens, codes and outbox maps are guarded only by the instance monitor that every
 * public and handler method takes.
 */
class SignInBackendStandIn : Closeable {

    /** How long an access token is accepted, in seconds. */
    @Volatile
    var accessTokenLifetimeSeconds = 3600L

    /** The ids of the legal documents served as PDF; the others are served as HTML. */
    @Volatile
    var pdfDocuments = emptySet<String>()

    /** How many of the next country list requests fail, as when the back end is unreachable. */
    @Volatile
    var failingCountryRequests = 0

    private class Answer(val status: Int, val body: ByteArray = ByteArray(0), val contentType: String = "application/json")

    private class Account(val ciamId: String, var userName: String, val password: String?, val user: JsonObject) {
        var pin: String? = null
        var wrongPins = 0
        var picture: ByteArray? = null
        val accepted = mutableMapOf<String, String>()
    }

    private class Session(val ciamId: String, val expiresAt: Long)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val random = SecureRandom()
    private val accounts = mutableMapOf<String, Account>()
    private val tans = mutableMapOf<String, String>()
    private val accessTokens = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, String>()
    private val outbox = mutableMapOf<String, String>()

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    val baseUri: String
        get() = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)

    /** Opens an account of [firstName] [lastName] that signs in with [userName] and [password] (or a TAN). */
    @Synchronized
    fun addAccount(
        userName: String, password: String?, countryCode: String, languageCode: String = "en", firstName: String? = null, lastName: String? = null
    ): String {
        val user = JsonObject().apply {
            addProperty("countryCode", countryCode)
            addProperty("languageCode", languageCode)
            firstName?.let { addProperty("firstName", it) }
            lastName?.let { addProperty("lastName", it) }
            addProperty(if ('@' in userName) "email" else "mobilePhone", userName)
        }
        return openAccount(userName, password, user).ciamId
    }

    /** The last TAN or verification code sent to [recipient], as its mail or SMS would show it. */
    @Synchronized
    fun lastMessageTo(recipient: String): String? = outbox[recipient]

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val answer = try {
            route(exchange)
        } catch (e: RuntimeException) {
            Answer(400, error(e.message ?: "bad request"))
        }
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        exchange.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        if (answer.body.isNotEmpty()) exchange.responseBody.use { it.write(answer.body) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val method = exchange.requestMethod
        fun json() = JsonParser.parseString(String(body)).asJsonObject
        val account = bearerAccount(exchange.requestHeaders.getFirst("Authorization"))
        return when {
            method == "POST" && path == "auth/tan" -> sendTan(json())
            method == "POST" && path == "auth/token" -> token(json())
            method == "POST" && path == "auth/logout" -> logout(json())
            method == "POST" && path == "user" -> register(json(), query["isMail"] == "true")
            method == "GET" && path == "countries" && failingCountryRequests > 0 -> Answer(503, error("unavailable")).also { failingCountryRequests-- }
            method == "GET" && path == "countries" -> ok(countries())
            method == "GET" && path == "profilefields" -> ok(profileFields(query["countryCode"].orEmpty()))
            method == "GET" && path.startsWith("legal/") && account == null && path.removePrefix("legal/") in ANONYMOUS_KINDS ->
                ok(documents(path.removePrefix("legal/"), null, query))
            account == null -> Answer(401, error("unauthorized"))
            method == "GET" && path == "user" -> ok(userOf(account))
            method == "PUT" && path == "user" -> ok(updateUser(account, json()))
            method == "PUT" && path == "user/unitpreferences" -> noContent { account.user.add("unitPreferences", json()) }
            method == "GET" && path == "user/picture" -> account.picture?.let { Answer(200, it, "image/jpeg") } ?: Answer(404)
            method == "PUT" && path == "user/picture" -> noContent { account.picture = body }
            method == "PUT" && path == "user/pin" -> setPin(account, json())
            method == "POST" && path == "user/pin/change" -> changePin(account, json())
            method == "DELETE" && path == "user/pin" -> noContent { account.pin = null; account.wrongPins = 0 }
            method == "POST" && path == "user/verification/transaction" -> sendCode(account, json())
            method == "POST" && path == "user/verification/confirmation" -> confirm(account, json())
            method == "GET" && path.startsWith("legal/") -> ok(documents(path.removePrefix("legal/"), account, query))
            method == "PUT" && path.startsWith("legal/") && path.endsWith("/acceptance") -> accept(account, json())
            else -> Answer(404, error("not found"))
        }
    }

    private fun sendTan(request: JsonObject): Answer {
        val userName = request["userName"].asString
        tans[userName] = code().also { outbox[userName] = it }
        return Answer(204)
    }

    private fun token(request: JsonObject): Answer {
        val account = when (request["grantType"]?.asString) {
            "password" -> {
                val userName = request["userName"]?.asString
                val password = request["password"]?.asString
                accounts[userName]?.takeIf { password != null && (it.password == password || tans[userName] == password) }
                    ?.also { tans.remove(userName); verifyUserName(it) }
            }
            "refresh_token" -> refreshTokens.remove(request["refreshToken"]?.asString)?.let { id -> accounts.values.first { it.ciamId == id } }
            else -> null
        } ?: return Answer(400, error("invalid_grant"))
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = Session(account.ciamId, System.currentTimeMillis() + accessTokenLifetimeSeconds * 1000)
        refreshTokens[refreshToken] = account.ciamId
        return ok(JsonObject().apply {
            addProperty("accessToken", accessToken)
            addProperty("refreshToken", refreshToken)
            addProperty("expiresIn", accessTokenLifetimeSeconds)
        })
    }

    private fun logout(request: JsonObject): Answer {
        val ciamId = refreshTokens.remove(request["refreshToken"]?.asString) ?: return Answer(400, error("invalid_token"))
        accessTokens.values.removeAll { it.ciamId == ciamId }
        return Answer(204)
    }

    /** Signing in with a TAN or password proves the user name, so its mail or phone counts as verified. */
    private fun verifyUserName(account: Account) {
        account.user.addProperty(if ('@' in account.userName) "mailVerified" else "mobilePhoneVerified", true)
    }

    private fun register(request: JsonObject, isMail: Boolean): Answer {
        val user = request["user"].asJsonObject
        val field = if (isMail) "email" else "mobilePhone"
        val userName = user[field]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (userName.isBlank()) return Answer(400, inputError(field, "missing"))
        if (userName in accounts) return Answer(409, error("user name already registered"))
        val consent = request["consent"]?.takeIf { it.isJsonObject }?.asJsonObject
        if (consent != null) {
            val accepted = consent["updates"].asJsonArray.map { it.asJsonObject }.filter { it["accepted"].asBoolean }
                .map { it["documentId"].asString }
            if (!documentsOf("toas").filter { it.mandatory }.all { it.id in accepted }) {
                return Answer(400, gson.toJson(mapOf("consentNotGiven" to true)).toByteArray())
            }
        }
        listOf("ciamId", "mailVerified", "mobilePhoneVerified", "pinStatus", "accountVerified").forEach { user.remove(it) }
        val account = openAccount(userName, null, user)
        consent?.get("updates")?.asJsonArray?.map { it.asJsonObject }?.filter { it["accepted"].asBoolean }
            ?.forEach { account.accepted[it["documentId"].asString] = it["version"].asString }
        return ok(JsonObject().apply { addProperty("userName", userName) })
    }

    private fun openAccount(userName: String, password: String?, user: JsonObject): Account {
        val account = Account(UUID.randomUUID().toString(), userName, password, user)
        user.addProperty("ciamId", account.ciamId)
        user.addProperty("createdAt", java.time.Instant.now().toString())
        accounts[userName] = account
        return account
    }

    private fun userOf(account: Account) = account.user.deepCopy().apply {
        addProperty("pinStatus", if (account.pin == null) "NOT_SET" else "SET")
    }

    /** Takes the new profile; a changed e-mail address or mobile number is no longer verified. */
    private fun updateUser(account: Account, update: JsonObject): JsonObject {
        val stored = account.user
        listOf("email" to "mailVerified", "mobilePhone" to "mobilePhoneVerified").forEach { (value, verified) ->
            update.add(verified, if (update[value] == stored[value]) stored[verified] else null)
        }
        listOf("ciamId", "createdAt", "accountVerified").forEach { update.add(it, stored[it]) }
        update.remove("pinStatus")
        update.addProperty("updatedAt", java.time.Instant.now().toString())
        stored.keySet().toList().forEach { stored.remove(it) }
        update.entrySet().filter { !it.value.isJsonNull }.forEach { stored.add(it.key, it.value) }
        return userOf(account)
    }

    private fun setPin(account: Account, request: JsonObject): Answer {
        if (account.pin != null) return Answer(409, error("a PIN is set already"))
        account.pin = request["pin"].asString
        return Answer(204)
    }

    private fun changePin(account: Account, request: JsonObject): Answer {
        if (account.wrongPins >= MAX_WRONG_PINS) return Answer(429, error("the PIN is blocked"))
        if (account.pin == null || account.pin != request["currentPin"]?.asString) {
            account.wrongPins++
            return Answer(403, error("wrong PIN"))
        }
        account.pin = request["pin"].asString
        account.wrongPins = 0
        return Answer(204)
    }

    private fun sendCode(account: Account, request: JsonObject): Answer {
        val value = request["value"].asString
        if (accounts[value].let { it != null && it !== account }) return Answer(409, error("already taken"))
        codes[account.ciamId + "/" + request["type"].asString + "/" + value] = code().also { outbox[value] = it }
        return Answer(204)
    }

    private fun confirm(account: Account, request: JsonObject): Answer {
        val value = request["value"].asString
        if (accounts[value].let { it != null && it !== account }) return Answer(409, error("already taken"))
        val key = account.ciamId + "/" + request["type"].asString + "/" + value
        if (codes[key] == null || codes[key] != request["code"]?.asString) return Answer(400, error("wrong code"))
        codes.remove(key)
        val mail = request["type"].asString == "EMAIL"
        account.user.addProperty(if (mail) "email" else "mobilePhone", value)
        account.user.addProperty(if (mail) "mailVerified" else "mobilePhoneVerified", true)
        return Answer(204)
    }

    private fun accept(account: Account, updates: JsonObject): Answer {
        val known = KINDS.flatMap { documentsOf(it) }.associateBy { it.id }
        val list = updates["updates"].asJsonArray.map { it.asJsonObject }
        if (list.any { it["documentId"].asString !in known }) return Answer(400, error("unknown document"))
        list.forEach {
            val id = it["documentId"].asString
            if (it["accepted"].asBoolean) account.accepted[id] = known.getValue(id).version else account.accepted.remove(id)
        }
        return Answer(204)
    }

    private fun documents(kind: String, account: Account?, query: Map<String, String>): JsonObject {
        val countryCode = query["countryCode"].orEmpty()
        val locale = query["locale"].orEmpty()
        val documents = when (kind) {
            "newversion" -> documentsOf("soe").filter { account?.accepted?.get(it.id) != it.version }
            "natcon" -> if (countryCode in NATCON_COUNTRIES) documentsOf(kind) else emptyList()
            else -> documentsOf(kind)
        }
        return JsonObject().apply {
            add("documents", JsonArray().apply {
                documents.forEach { document -> add(document.toJson(locale, account?.accepted?.get(document.id) == document.version)) }
            })
            if (kind == "toas") add("checkboxes", JsonArray().apply {
                documents.filter { it.mandatory }.forEach { document ->
                    add(JsonObject().apply {
                        addProperty("id", document.id)
                        addProperty("text", "I accept the ${document.name}")
                        add("entries", JsonArray().apply {
                            add(JsonObject().apply { addProperty("documentId", document.id); addProperty("displayName", document.name) })
                        })
                    })
                }
            })
        }
    }

    private class Document(val id: String, val name: String, val mandatory: Boolean, val general: Boolean = false, val version: String = "1.0")

    private fun documentsOf(kind: String) = when (kind) {
        "ciam" -> listOf(Document("ciam_data_privacy", "Data privacy", true), Document("ciam_access_conditions", "Access conditions", true),
            Document("ciam_cookies", "Cookies", false))
        "custom" -> listOf(Document("custom_app_terms", "App terms", false))
        "ldsso" -> listOf(Document("ldsso_eula", "End user licence agreement", true), Document("ldsso_data_protection", "Data protection", true),
            Document("ldsso_imprint", "Imprint", false), Document("ldsso_foss", "Open source licences", false))
        "toas" -> listOf(Document("toas_terms_of_service", "Terms of service", true), Document("toas_privacy_notice", "Privacy notice", false))
        "soe" -> listOf(Document("soe_general_terms", "General terms of the online services", true, general = true),
            Document("soe_remote_services", "Terms of the remote services", false))
        "natcon" -> listOf(Document("natcon_location", "Consent to location data use", true),
            Document("natcon_marketing", "Consent to marketing messages", false))
        else -> emptyList()
    }

    private fun Document.toJson(locale: String, accepted: Boolean) = JsonObject().apply {
        addProperty("documentId", id)
        addProperty("documentVersion", version)
        addProperty("locale", locale)
        addProperty("language", locale.substringBefore('-').substringBefore('_'))
        addProperty("displayName", name)
        addProperty("contentType", if (id in pdfDocuments) "PDF" else "HTML")
        addProperty("content", if (id in pdfDocuments) Base64.getEncoder().encodeToString("%PDF-1.4 $name".toByteArray())
            else "<html><body><h1>$name</h1><p>Version $version of the $name.</p></body></html>")
        addProperty("url", "${baseUri}documents/$id")
        addProperty("mandatory", mandatory)
        addProperty("general", general)
        addProperty("accepted", accepted)
    }

    private fun countries() = JsonObject().apply {
        add("countries", JsonArray().apply {
            COUNTRIES.forEach { (code, name, instance, locales) ->
                add(JsonObject().apply {
                    addProperty("countryCode", code)
                    addProperty("countryName", name)
                    addProperty("instance", instance)
                    addProperty("natconCountry", code in NATCON_COUNTRIES)
                    add("locales", JsonArray().apply {
                        locales.forEach { add(JsonObject().apply { addProperty("localeCode", it); addProperty("localeName", it) }) }
                    })
                })
            }
        })
    }

    /** Names, e-mail and mobile number are mandatory everywhere, the tax number is asked for in some countries only. */
    private fun profileFields(countryCode: String) = JsonObject().apply {
        val mandatory = setOf("FIRST_NAME", "LAST_NAME", "EMAIL", "MOBILE_PHONE")
        add("customerDataFields", JsonArray().apply {
            PROFILE_FIELDS.forEach { type ->
                add(JsonObject().apply {
                    addProperty("fieldType", type)
                    addProperty("fieldUsage", when {
                        type in mandatory -> "MANDATORY"
                        type == "TAX_NUMBER" && countryCode !in TAX_NUMBER_COUNTRIES -> "INVISIBLE"
                        else -> "OPTIONAL"
                    })
                })
            }
        })
    }

    /** The user name of the account whose access token the header [authorization] carries, as other back ends ask the sign-in service. */
    @Synchronized
    fun userName(authorization: String?): String? = bearerAccount(authorization)?.userName

    private fun bearerAccount(authorization: String?): Account? {
        val token = authorization?.removePrefix("Bearer ") ?: return null
        val session = accessTokens[token]?.takeIf { it.expiresAt > System.currentTimeMillis() } ?: return null
        return accounts.values.firstOrNull { it.ciamId == session.ciamId }
    }

    private fun code() = (100000 + random.nextInt(900000)).toString()

    private fun ok(json: JsonElement) = Answer(200, gson.toJson(json).toByteArray())

    private fun noContent(action: () -> Unit): Answer {
        action()
        return Answer(204)
    }

    private fun error(message: String) = gson.toJson(mapOf("error" to message)).toByteArray()

    private fun inputError(field: String, description: String) =
        gson.toJson(mapOf("errors" to listOf(mapOf("fieldName" to field, "description" to description)))).toByteArray()

    private companion object {
        val gson = Gson()
        const val MAX_WRONG_PINS = 3
        val KINDS = listOf("ciam", "custom", "ldsso", "toas", "soe", "natcon")
        val ANONYMOUS_KINDS = setOf("ldsso", "toas", "ciam", "custom")
        val NATCON_COUNTRIES = setOf("KR")
        val TAX_NUMBER_COUNTRIES = setOf("CN", "KR")
        val COUNTRIES = listOf(
            Country("DE", "Germany", "ECE", listOf("de-DE", "en-DE")),
            Country("FR", "France", "ECE", listOf("fr-FR")),
            Country("GB", "United Kingdom", "ECE", listOf("en-GB")),
            Country("US", "United States", "AMAP", listOf("en-US", "es-US")),
            Country("KR", "Republic of Korea", "AMAP", listOf("ko-KR", "en-KR")),
            Country("JP", "Japan", "AMAP", listOf("ja-JP")),
            Country("CN", "China", "CN", listOf("zh-CN"))
        )
        val PROFILE_FIELDS = listOf("SALUTATION", "TITLE", "FIRST_NAME", "LAST_NAME", "BIRTHDAY", "EMAIL", "MOBILE_PHONE",
            "LANDLINE_PHONE", "ADDRESS_STREET", "ADDRESS_HOUSE_NUMBER", "ADDRESS_ZIP_CODE", "ADDRESS_CITY", "TAX_NUMBER",
            "CONTACT_BY_PHONE", "CONTACT_BY_LETTER", "CONTACT_BY_MAIL", "CONTACT_BY_SMS")
    }

    private data class Country(val code: String, val name: String, val instance: String, val locales: List<String>)
}

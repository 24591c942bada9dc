// Stand-in for the charging back ends (EMSP1, EMSP2 and the user-specific station back end "mic"),
// which can't be had: it answers the endpoints the app calls from a small data set of charging
// pools, computing each answer from the request. It serves below one base URL, as
// BackendEnvironment lays the back ends out: /<back end>/<region>/<stage>/<endpoint>.
// Payments are not taken: an unpaid bill stays unpaid.
package chargingserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.cos
import kotlin.math.sqrt

class ChargingServerStandIn(private val broker: MqttBrokerStandIn? = null, private val now: () -> Long = System::currentTimeMillis) {

    class Answer(val code: Int, val body: String = "")

    /** A charging point; the back end knows it by one id, its CPO id, which it also gives as its EMSP id. */
    class Evse(val cpoId: String, val connectorType: String, val powerKw: Int, val dc: Boolean, var available: Boolean) {
        val mode get() = if (dc) "DC" else "AC3"
    }
    /** A charging pool; [authentication] names how its charging points are unlocked (by the app's remote start, a card...). */
    class Pool(
        val id: String, val name: String, val provider: String, val operator: String, val latitude: Double, val longitude: Double,
        val street: String, val rating: Double, val surroundings: List<String>, val opening: List<Triple<Int, String, String>>,
        val authentication: List<String>, val evses: List<Evse>
    ) {
        val stationId get() = "$id-station"
        val available get() = evses.any { it.available }
    }

    val pools = listOf(
        Pool("de:DCS:1", "Market Square", "DCS", "City Power", 48.7758, 9.1829, "Market Square", 4.0, listOf("CAFE", "RESTAURANT", "WIFI"), emptyList(),
            listOf("REMOTE_START_STOP", "RFID"), listOf(
            Evse("DE*CPO*E1001", "IEC_62196_TYPE_2", 22, false, true),
            Evse("DE*CPO*E1002", "IEC_62196_TYPE_2_F_COMBO", 150, true, false))),
        Pool("de:CPI:2", "Station Garage", "CPI", "Rail Charge", 48.7840, 9.1817, "Station Road", 3.0, listOf("TRAIN_STATION"),
            (1..5).map { Triple(it, "06:00", "22:00") }, listOf("REMOTE_START", "RFID"), listOf(Evse("DE*CPO*E2001", "CHADEMO", 50, true, true))),
        Pool("de:DCS:3", "Lake Park", "DCS", "City Power", 48.7700, 9.1700, "Lake Road", 4.5, listOf("PARK"), emptyList(), listOf("RFID"), listOf(
            Evse("DE*CPO*E3001", "IEC_62196_TYPE_2", 11, false, false))),
    )

    private class Session(val id: String, val ciamId: String, val pool: Pool, val evse: Evse, val started: Long) {
        val history = mutableListOf<Pair<String, Long>>()
        var state = "ACTIVE"
        var stopped = 0L
    }

    private val sessions = mutableMapOf<String, Session>()
    private val ratings = mutableMapOf<String, MutableList<JsonObject>>()
    private val comments = mutableMapOf<String, MutableList<JsonObject>>()
    private val userStations = mutableMapOf<String, MutableList<JsonObject>>()
    private var nextId = 1

    @Synchronized
    fun answer(method: String, target: String, headers: Map<String, String>, body: String): Answer {
        val path = target.substringBefore('?').trim('/').split('/')
        val query = target.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val endpoint = path.drop(3).joinToString("/")
        val ciamId = headers.entries.firstOrNull { it.key.equals("CiamId", true) }?.value ?: query["ciamId"] ?: request.str("ciamId")
        return when (path.firstOrNull()) {
            "emsp2" -> emsp2(method, endpoint, query, request, ciamId)
            "mic" -> mic(method, endpoint, "$ciamId/${headers.entries.firstOrNull { it.key.equals("vin", true) }?.value}", request)
            "emsp1" -> emsp1(endpoint, request)
            else -> null
        } ?: error(404, "NOT_FOUND", "no such endpoint: $method $target")
    }

    // ---- EMSP2

    private fun emsp2(method: String, endpoint: String, query: Map<String, String>, request: JsonObject, ciamId: String?): Answer? {
        val segments = endpoint.split('/')
        return when {
            endpoint == "poi/v2/cspools" -> searchBox(query)
            endpoint == "poi/v2/cspools/searchcoordinate" ->
                search(query, query.getValue("latitude").toDouble(), query.getValue("longitude").toDouble(), radiusKm = 25.0)
            endpoint.startsWith("poi/v2/cspools/cpoevse/") ->
                pools.find { pool -> pool.evses.any { it.cpoId == segments.last() } }?.let { ok(reducedPool(it)) }
            endpoint.startsWith("poi/v2/cspools/") -> {
                val pool = pools.find { it.id == segments[3] && it.provider == query["providerName"] } ?: return null
                when (segments.getOrNull(4)) {
                    null -> ok(reducedPool(pool))
                    "poolandstations" -> ok(fullPool(pool))
                    "details" -> ok(JsonArray().apply { add(station(pool, full = true)) })
                    else -> null
                }
            }
            endpoint == "charging/v1/charging-session" ->
                sessions[ciamId]?.let { ok(sessionJson(it)) } ?: error(404, "NO_SESSION", "no charging session")
            endpoint == "charging/v1/charging-session/start" -> startSession(ciamId ?: "", request)
            endpoint == "charging/v1/charging-session/stop" -> stopSession(ciamId ?: "")
            endpoint == "estimated-costs/v1/estimated-costs" -> withEvse(request) { pool, evse -> ok(estimatedCosts(pool, evse)) }
            endpoint == "tariff/v1/tariff" -> withEvse(request) { pool, _ -> ok(tariffs(pool, request)) }
            endpoint.startsWith("feedback/v1/") ->
                feedback(if (segments[2] == "rating") ratings else comments, segments[2], segments[3], query, request)
            else -> null
        }
    }

    private fun searchBox(query: Map<String, String>): Answer {
        val bottom = query.getValue("latBottomLeft").toDouble()
        val left = query.getValue("lonBottomLeft").toDouble()
        val top = query.getValue("latTopRight").toDouble()
        val right = query.getValue("lonTopRight").toDouble()
        if (top - bottom > 1.0 || right - left > 1.0) return error(400, "POI_BBOX_SIZE", "bounding box is larger than one degree")
        return search(query, (bottom + top) / 2, (left + right) / 2) { it.latitude in bottom..top && it.longitude in left..right }
    }

    private fun search(query: Map<String, String>, latitude: Double, longitude: Double, radiusKm: Double? = null, inside: (Pool) -> Boolean = { true }): Answer {
        val distance = { pool: Pool -> distanceKm(latitude, longitude, pool.latitude, pool.longitude) }
        var found = pools.filter { inside(it) && (radiusKm == null || distance(it) <= radiusKm) }
        query["filter"]?.split(',')?.forEach { triple ->
            val (name, operation, value) = triple.split(':', limit = 3)
            val values = value.removePrefix("(").removeSuffix(")").split(';')
            found = found.filter { pool -> matches(pool, name, operation, values) }
        }
        query["sortOrder"]?.let { sorting ->
            val byKey = if (sorting.startsWith("STAR_RATING")) compareBy<Pool> { it.rating } else compareBy(distance)
            found = found.sortedWith(if (sorting.endsWith("DESC")) byKey.reversed() else byKey)
        }
        query["resultSize"]?.let { found = found.take(it.toInt()) }
        return ok(JsonArray().apply { found.forEach { add(reducedPool(it)) } })
    }

    private fun matches(pool: Pool, name: String, operation: String, values: List<String>): Boolean = when (name) {
        "CONNECTOR_TYPE" -> pool.evses.any { it.connectorType in values }
        "OPERATOR_NAME" -> pool.operator in values
        "AVAILABILITY" -> (if (pool.available) "AVAILABLE" else "NOT_AVAILABLE") in values
        "CONNECTOR_POWER_LEVEL" -> pool.evses.any { compare(it.powerKw.toDouble(), operation, values.first().toDouble()) }
        "STAR_RATING" -> compare(pool.rating, operation, values.first().toDouble())
        "AUTH_METHOD" -> pool.authentication.any { it in values }
        else -> true
    }

    private fun compare(actual: Double, operation: String, value: Double) = when (operation) {
        "GT" -> actual > value
        "GTE" -> actual >= value
        "LT" -> actual < value
        "LTE" -> actual <= value
        else -> actual == value
    }

    private fun startSession(ciamId: String, request: JsonObject): Answer {
        if (sessions[ciamId]?.state == "ACTIVE") return error(409, "SESSION_ACTIVE", "another charging session is active")
        val pool = pools.find { it.id == request.str("cspoolId") || it.evses.any { evse -> evse.cpoId == request.str("cpoId") } }
            ?: return error(404, "POOL_NOT_FOUND", "no such charging pool")
        val evse = pool.evses.find { it.cpoId == request.str("cpoId") } ?: pool.evses.firstOrNull { it.available }
        if (evse == null || !evse.available) return error(422, "EVSE_NOT_AVAILABLE", "the charging point is in use or out of order")
        val session = Session("session-${nextId++}", ciamId, pool, evse, now())
        session.history += "PENDING" to session.started
        evse.available = false
        sessions[ciamId] = session
        return publish(session)
    }

    private fun stopSession(ciamId: String): Answer {
        val session = sessions[ciamId]?.takeIf { it.state == "ACTIVE" } ?: return error(404, "NO_SESSION", "no active charging session")
        session.stopped = now()
        session.history += "ACTIVE" to session.started
        session.history += "STOPPING" to session.stopped
        session.state = "COMPLETED"
        session.evse.available = true
        return publish(session)
    }

    private fun publish(session: Session): Answer {
        val json = sessionJson(session)
        broker?.publish("charging-updates/v1/${session.ciamId}", json.toString(), retain = true)
        return ok(json)
    }

    private fun sessionJson(session: Session): JsonObject {
        val properties = JsonArray()
        if (session.state == "COMPLETED") {
            val energy = session.evse.powerKw * (session.stopped - session.started) / 3_600_000.0
            properties.add(obj("key" to "totalConsumedEnergy", "value" to "%.3f".format(Locale.ENGLISH, energy)))
            properties.add(obj("key" to "totalPrice", "value" to "%.2f".format(Locale.ENGLISH, energy * pricePerKwh(session.evse))))
            properties.add(obj("key" to "currency", "value" to "EUR"))
        }
        return obj(
            "id" to session.id, "ciamId" to session.ciamId, "cpoId" to session.evse.cpoId, "cspoolId" to session.pool.id,
            "stationId" to session.pool.stationId, "providerName" to session.pool.provider,
            "currentState" to obj("state" to session.state, "timestampUTC" to isoDate(if (session.stopped > 0) session.stopped else session.started)),
            "history" to session.history.map { (state, time) -> obj("state" to state, "timestampUTC" to isoDate(time)) },
            "properties" to properties,
        )
    }

    private fun withEvse(request: JsonObject, answer: (Pool, Evse) -> Answer): Answer {
        val pool = pools.find { it.id == request.str("cspoolId") && it.stationId == request.str("stationId") }
        val evse = pool?.evses?.find { it.cpoId == request.str("evseId") }
        return if (pool == null || evse == null) error(404, "EVSE_NOT_FOUND", "no such charging point") else answer(pool, evse)
    }

    private fun pricePerKwh(evse: Evse) = if (evse.dc) 0.59 else 0.39

    /** Charging 40 kWh (from 20 to 80 % of a 66 kWh battery) at the charging point's power, or a home socket's for AC1. */
    private fun estimatedCosts(pool: Pool, evse: Evse): JsonObject {
        fun cost(powerKw: Double) = obj(
            "currency" to "EUR", "price" to round(40 * pricePerKwh(evse)), "grossPrice" to round(40 * pricePerKwh(evse) * 1.19),
            "chargingTime" to (40 / powerKw * 60).toInt()
        )
        return obj(
            "ac1" to if (evse.dc) null else cost(3.7), "ac3" to if (evse.dc) null else cost(evse.powerKw.toDouble()),
            "dc" to if (evse.dc) cost(evse.powerKw.toDouble()) else null, "maxSoc" to if (pool.evses.size > 1) 80 else 100
        )
    }

    /** The tariff of each charging mode of the station (of those asked for). */
    private fun tariffs(pool: Pool, request: JsonObject): JsonObject {
        val wanted = request.getAsJsonArray("chargingModesToFilter")?.map { it.asString }
        val tariffs = JsonArray()
        pool.evses.distinctBy { it.mode }.filter { wanted == null || it.mode in wanted }.forEach { evse -> tariffs.add(obj(
            "stationId" to pool.stationId, "currency" to "EUR", "chargingMode" to evse.mode,
            "tariffElements" to listOfNotNull(
                obj("priceComponents" to listOf(component("ENERGY", 1, pricePerKwh(evse)))),
                if (evse.dc) obj(
                    "priceComponents" to listOf(component("PARKING_AFTER_CHARGING", 60, 0.10)),
                    "componentRestrictions" to obj("minDuration" to 2700)
                ) else null
            )
        )) }
        return obj("tariffs" to tariffs)
    }

    private fun component(type: String, step: Int, price: Double) =
        obj("tariffDimensionType" to type, "billingStepSize" to step, "price" to price, "grossPrice" to round(price * 1.19))

    private fun feedback(store: MutableMap<String, MutableList<JsonObject>>, kind: String, action: String, query: Map<String, String>, request: JsonObject): Answer? {
        val poolId = query["cspoolId"] ?: request.str("poolId")
        pools.find { it.id == poolId && it.provider == (query["providerName"] ?: request.str("providerName")) }
            ?: return error(404, "POOL_NOT_FOUND", "no such charging pool")
        val entries = store.getOrPut("$poolId/${query["ciamId"] ?: request.str("ciamId")}") { mutableListOf() }
        val entry = entries.find { it.str("${kind}Id") == request.str("${kind}Id") }
        return when (action) {
            "read" -> ok(JsonArray().apply { entries.forEach { add(it) } })
            "create" -> obj("${kind}Id" to "$kind-${nextId++}", if (kind == "rating") "ratedAt" to isoDate(now()) else "commentedAt" to isoDate(now()))
                .apply { if (kind == "rating") addProperty("rating", request.get("rating").asInt) else { addProperty("comment", request.str("comment")); addProperty("author", request.str("ciamId")) } }
                .also { entries += it }.let { ok(it) }
            "update" -> entry?.apply {
                if (kind == "rating") addProperty("rating", request.get("newRating").asInt) else addProperty("comment", request.str("newComment"))
            }?.let { ok(it) } ?: error(404, "NOT_FOUND", "no such $kind")
            "delete" -> if (entry != null && entries.remove(entry)) Answer(204) else error(404, "NOT_FOUND", "no such $kind")
            else -> null
        }
    }

    // ---- user-specific charging stations

    private fun mic(method: String, endpoint: String, user: String, request: JsonObject): Answer? {
        if (!endpoint.startsWith("user-specific-cs/v1/chargingstations")) return null
        val stations = userStations.getOrPut(user) { mutableListOf() }
        val station = stations.find { it.str("chargingStationId") == endpoint.substringAfterLast('/') }
        return when (method) {
            "GET" -> ok(JsonArray().apply { stations.forEach { add(it) } })
            "POST" -> request.deepCopy().apply {
                addProperty("chargingStationId", "user-station-${nextId++}")
                addProperty("createdAt", isoDate(now()))
                addProperty("modifiedAt", isoDate(now()))
            }.also { stations += it }.let { ok(it) }
            "PUT" -> station?.let {
                request.entrySet().forEach { (key, value) -> it.add(key, value) }
                it.addProperty("modifiedAt", isoDate(now()))
                Answer(204)
            } ?: error(404, "STATION_NOT_FOUND", "no such user-specific charging station")
            "DELETE" -> if (station != null && stations.remove(station)) Answer(204) else error(404, "STATION_NOT_FOUND", "no such user-specific charging station")
            else -> null
        }
    }

    // ---- EMSP1: unpaid bills and the charging session status

    private fun emsp1(endpoint: String, request: JsonObject): Answer? {
        val segments = endpoint.split('/')
        return when {
            endpoint.startsWith("pricing/v1/vehicles/") && segments.getOrNull(5) == "unpaid-bills" -> {
                val session = sessions[segments[6]]
                val status = if (session?.state == "ACTIVE") "CHARGING" else "UNPAID"
                ok(obj("responseStatus" to "OK", "responseCode" to 200, "data" to obj("sessionId" to session?.id, "precheckStatus" to status)))
            }
            endpoint.startsWith("charging/v1/vehicles/") && segments.getOrNull(4) == "chargingsessions" ->
                sessions[segments[5]]?.takeIf { it.state == "ACTIVE" }?.let {
                    ok(obj("activeSessions" to listOf(obj("sessionId" to it.id, "evseId" to it.evse.cpoId, "providerId" to it.pool.provider, "status" to "active"))))
                } ?: Answer(422, obj("error-code" to "311", "error-message" to "no active charging session").toString())
            endpoint.endsWith("/chargingsession/start") -> {
                val ciamId = request.str("ciamId") ?: ""
                if (startSession(ciamId, obj("cpoId" to request.str("evseId"))).code != 200) {
                    Answer(422, obj("error-code" to "309", "error-message" to "the charging point is in use").toString())
                } else ok(obj("responseCode" to 200, "sessionId" to sessions.getValue(ciamId).id, "evseId" to request.str("evseId"),
                    "providerId" to request.str("providerId"), "status" to "active"))
            }
            else -> null
        }
    }

    // ---- JSON of the data set

    private fun reducedPool(pool: Pool) = poolJson(pool).apply {
        add("stationsSummary", JsonArray().apply {
            add(obj("id" to pool.stationId, "localizedNames" to names(pool.name), "availability" to availability(pool.available),
                "maxPower" to pool.evses.maxOf { it.powerKw }, "chargingSpeed" to speed(pool.evses.maxOf { it.powerKw })))
        })
    }

    private fun fullPool(pool: Pool) = poolJson(pool).apply {
        add("stations", JsonArray().apply { add(station(pool, full = false)) })
        add("surroundings", gson.toJsonTree(pool.surroundings))
        add("regularOpeningTimes", openingTimes(pool))
        addProperty("twentyFourSeven", pool.opening.isEmpty())
        add("chargingModes", gson.toJsonTree(pool.evses.map { it.mode }.distinct()))
    }

    private fun poolJson(pool: Pool) = obj(
        "id" to pool.id, "contentProvider" to obj("name" to pool.provider, "displayName" to pool.provider), "operator" to obj("name" to pool.operator),
        "poolType" to "PARKING_LOT", "addressGeoLocation" to address(pool), "localizedNames" to names(pool.name),
        "stationCount" to count(listOf(pool.available), listOf(false)), "evseCount" to count(pool.evses.map { it.available }, pool.evses.map { it.dc }),
        "availability" to availability(pool.available), "eqRecommended" to (pool.rating >= 4.5), "authenticationMethods" to pool.authentication,
        "contacts" to contacts(pool),
        "customerFeedback" to obj("numberOfComments" to (comments.filterKeys { it.startsWith("${pool.id}/") }.values.sumOf { it.size }),
            "rating" to pool.rating, "customerComments" to JsonArray()),
    )

    private fun station(pool: Pool, full: Boolean) = obj(
        "id" to pool.stationId, "localizedNames" to names(pool.name), "addressGeoLocation" to address(pool),
        "evseCount" to count(pool.evses.map { it.available }, pool.evses.map { it.dc }),
        "driverGroups" to listOf(obj("id" to "public", "tariffId" to "tariff-${pool.provider.lowercase()}", "twentyFourSeven" to pool.opening.isEmpty(),
            "regularOpeningTimes" to openingTimes(pool))),
        "evse" to pool.evses.map { evse ->
            obj("emspEvseId" to evse.cpoId, "cpoId" to evse.cpoId, "availability" to availability(evse.available), "access" to "PUBLIC",
                "connectors" to listOf(obj("connectorType" to evse.connectorType, "powerType" to evse.mode,
                    "connectorFormat" to "ATTACHED", "maxPower" to evse.powerKw)))
        },
    ).apply {
        if (full) {
            addProperty("twentyFourSeven", pool.opening.isEmpty())
            add("regularOpeningTimes", openingTimes(pool))
            add("surroundings", gson.toJsonTree(pool.surroundings))
            addProperty("availability", availability(pool.available))
            addProperty("access", "PUBLIC")
            add("authenticationMethods", gson.toJsonTree(pool.authentication))
            add("contacts", contacts(pool))
        }
    }

    /** The operator's hotline, given with the pool and with its station's details. */
    private fun contacts(pool: Pool) = JsonArray().apply { add(obj("contactType" to "HOTLINE", "name" to pool.operator, "phone" to "0800 100 200")) }
    private fun openingTimes(pool: Pool) = gson.toJsonTree(pool.opening.map { (day, from, to) -> obj("dayOfWeek" to day, "from" to from, "to" to to) })
    private fun address(pool: Pool) = obj(
        "locationType" to "ENTRY_EXIT", "geoLocation" to obj("latitude" to pool.latitude, "longitude" to pool.longitude),
        "address" to obj("streetAddress" to pool.street, "city" to "Example Town", "countryCode" to "DE", "zipCode" to "70000"),
    )
    private fun names(name: String) = listOf(obj("text" to name, "language" to "en"))
    private fun availability(available: Boolean) = if (available) "AVAILABLE" else "NOT_AVAILABLE"
    private fun speed(powerKw: Int) = if (powerKw >= 150) "SPEED_03" else if (powerKw >= 50) "SPEED_02" else "SPEED_01"
    private fun count(available: List<Boolean>, dc: List<Boolean>) = obj(
        "total" to available.size, "available" to available.count { it }, "notAvailable" to available.count { !it },
        "totalAc" to dc.count { !it }, "availableAc" to available.indices.count { available[it] && !dc[it] },
        "notAvailableAc" to available.indices.count { !available[it] && !dc[it] }, "totalDc" to dc.count { it },
        "availableDc" to available.indices.count { available[it] && dc[it] }, "notAvailableDc" to available.indices.count { !available[it] && dc[it] },
    )

    private fun ok(json: JsonElement) = Answer(200, json.toString())
    private fun error(code: Int, errorCode: String, message: String) = Answer(code, obj("code" to errorCode, "message" to message).toString())

    private companion object {
        val gson = Gson()
        fun obj(vararg properties: Pair<String, Any?>) = JsonObject().apply {
            properties.forEach { (key, value) -> if (value != null) add(key, value as? JsonElement ?: gson.toJsonTree(value)) }
        }
        fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
        fun round(value: Double) = Math.round(value * 100) / 100.0
        fun isoDate(time: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = (lat2 - lat1) * 111.2
            val dLon = (lon2 - lon1) * 111.2 * cos(Math.toRadians((lat1 + lat2) / 2))
            return sqrt(dLat * dLat + dLon * dLon)
        }
    }
}

// Stand-in for the home wall box back end (wbs, and the push binding pns), which can't be had: it
// keeps one user's wall box (registration, state, charging, preset reservation and charging
// history) and answers the endpoints the app calls from that state. The app sends times as
// yyyy-MM-dd HH:mm:ss (history dates by their day) and reads them as yyyy-MM-dd'T'HH:mm:ss. No
// network code: a test serves it, e.g. from a MockWebServer dispatcher.
package wallboxserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WallBoxServerStandIn(private val now: () -> Long = System::currentTimeMillis) {

    class Answer(val code: Int, val body: String = "")

    class Charging(val orderNo: String, val startTime: String, var endTime: String? = null, var energy: Double = 0.0, var duration: Int = 0)

    /** The wall box id the user may register (printed on the device). */
    var deviceId = "WB000001"
    var registeredId: String? = null
        private set
    var status = FREE
    var reservation: Triple<String, String, String?>? = null
        private set
    val history = mutableListOf<Charging>()
    var hasLastChargingCdr = false
        private set
    val pushClients = mutableListOf<String>()

    private var running: Charging? = null
    private var nextId = 1
    private val gson = Gson()
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    private val answerFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)

    /** Answers one request; only requests with a bearer token get past 401. */
    fun handle(method: String, path: String, authorization: String?, body: String = ""): Answer {
        if (authorization?.startsWith("Bearer ") != true) return error(401, "not signed in")
        val p = path.trimStart('/').substringBefore('?')
        val segments = p.split('/')
        return when {
            method == "POST" && p.startsWith("pns/api/v1/bind/") -> { pushClients += segments.last(); ok(null) }
            method == "GET" && p == "wbs/api/v1/user/bundle" -> ok(bundle())
            method == "POST" && p.startsWith("wbs/api/v1/user/bundle/") -> register(segments.last())
            method == "PUT" && p == "wbs/api/v1/user/bundle" -> { registeredId = null; reservation = null; ok(bundle()) }
            method == "POST" && p.endsWith("/charging/start") -> start(segments[3])
            method == "POST" && p.endsWith("/charging/stop") -> stop(segments[3])
            method == "GET" && p.endsWith("/lastCharging") -> lastCharging(segments[3])
            method == "GET" && p == "wbs/api/v1/charging/history/nonNestedSumUp" -> chargingHistory(path)
            method == "POST" && p == "wbs/api/v1/reservation/book" -> book(body, null)
            method == "PUT" && p.startsWith("wbs/api/v1/reservation/") -> book(body, segments.last())
            method == "DELETE" && p.startsWith("wbs/api/v1/reservation/") -> deleteReservation(segments.last())
            else -> error(404, "no such endpoint")
        }
    }

    private fun register(id: String) = when {
        id.length != REGISTER_CODE_LENGTH || id != deviceId -> business("1001", "Unknown wall box code")
        registeredId != null -> business("1002", "A wall box is already registered")
        else -> { registeredId = id; ok(bundle()) }
    }

    private fun start(id: String): Answer {
        if (id != registeredId) return business("1003", "Wall box not registered")
        if (status != FREE) return business("1004", "Wall box is not free")
        status = CHARGING
        running = Charging("order-${nextId++}", time(now()))
        return ok(bundle())
    }

    private fun stop(id: String): Answer {
        val charging = running
        if (id != registeredId || charging == null) return business("1005", "No charging to stop")
        val end = now()
        charging.endTime = time(end)
        charging.duration = ((end - answerFormat.parse(charging.startTime)!!.time) / MILLIS_PER_MINUTE).toInt()
        charging.energy = charging.duration * KWH_PER_MINUTE
        history += charging
        running = null
        status = FREE
        hasLastChargingCdr = true
        return ok(bundle())
    }

    private fun lastCharging(id: String): Answer {
        val last = history.lastOrNull()
        if (id != registeredId || last == null) return business("1006", "No charging yet")
        hasLastChargingCdr = false
        return ok(JsonObject().apply {
            addProperty("orderNo", last.orderNo)
            addProperty("startTime", last.startTime)
            addProperty("endTime", last.endTime)
            addProperty("energy", last.energy)
            addProperty("duration", last.duration)
        })
    }

    private fun chargingHistory(path: String): Answer {
        val query = path.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val from = query["startDate"]?.let { format.parse("${it.take(10)} 00:00:00")!!.time } ?: 0L
        val to = query["endDate"]?.let { format.parse("${it.take(10)} 23:59:59")!!.time } ?: Long.MAX_VALUE
        val pageNo = query["pageNo"]?.toInt() ?: 1
        val pageSize = query["pageSize"]?.toInt() ?: DEFAULT_PAGE_SIZE
        val chosen = history.filter { answerFormat.parse(it.startTime)!!.time in from..to }
        val page = chosen.drop((pageNo - 1) * pageSize).take(pageSize)
        val data = JsonObject().apply {
            addProperty("pageNo", pageNo)
            addProperty("pageSize", pageSize)
            addProperty("ciamId", "user")
            addProperty("totalEnergy", chosen.sumOf { it.energy })
            addProperty("totalDuration", chosen.sumOf { it.duration }.toFloat())
            add("monthlySummaries", gson.toJsonTree(chosen.groupBy { it.startTime.take(7) }.map { (month, list) ->
                mapOf("month" to month, "power" to list.sumOf { it.energy }, "duration" to list.sumOf { it.duration }.toFloat())
            }))
            add("chargingDetails", gson.toJsonTree(page.map {
                mapOf("duration" to it.duration, "endTime" to it.endTime, "energy" to it.energy, "orderNo" to it.orderNo, "startTime" to it.startTime, "startType" to 1)
            }))
        }
        return ok(data)
    }

    private fun book(body: String, reservationId: String?): Answer {
        if (registeredId == null) return business("1003", "Wall box not registered")
        if (reservationId != null && reservation?.first != reservationId) return business("1007", "No such reservation")
        val request = gson.fromJson(body, JsonObject::class.java)
        val start = request.get("startTime")?.asString ?: return error(400, "startTime missing")
        val end = request.get("endTime")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        if (end != null && format.parse(end)!!.time <= format.parse(start)!!.time) return business("1008", "The end lies before the start")
        reservation = Triple(reservationId ?: "reservation-${nextId++}", time(format.parse(start)!!.time), end?.let { time(format.parse(it)!!.time) })
        return ok(bundle())
    }

    private fun deleteReservation(reservationId: String): Answer {
        if (reservation?.first != reservationId) return business("1007", "No such reservation")
        reservation = null
        return ok(bundle())
    }

    private fun bundle() = JsonObject().apply {
        addProperty("bundleStatus", if (registeredId != null) 1 else 0)
        addProperty("ciamId", "user")
        addProperty("hasLastChargingCdr", hasLastChargingCdr)
        reservation?.let { (id, start, end) ->
            add("reservationInfo", JsonObject().apply {
                addProperty("reservationId", id)
                addProperty("startTime", start)
                addProperty("endTime", end)
            })
        }
        registeredId?.let { id ->
            add("wallBoxDetail", JsonObject().apply {
                addProperty("id", id)
                addProperty("status", status)
                addProperty("energy", history.sumOf { it.energy }.toInt())
                addProperty("currentVersion", "1.0")
                running?.let {
                    add("chargingDetail", JsonObject().apply {
                        addProperty("orderNo", it.orderNo)
                        addProperty("startTime", it.startTime)
                        addProperty("endTime", "")
                        addProperty("duration", ((now() - answerFormat.parse(it.startTime)!!.time) / MILLIS_PER_MINUTE).toInt())
                        addProperty("startType", 1)
                    })
                }
            })
        }
    }

    private fun time(millis: Long) = answerFormat.format(Date(millis))

    private fun ok(data: Any?) = Answer(200, gson.toJson(JsonObject().apply {
        addProperty("code", "0")
        addProperty("message", "success")
        data?.let { add("data", gson.toJsonTree(it)) }
    }))

    private fun business(code: String, message: String) = Answer(200, gson.toJson(mapOf("code" to code, "message" to message)))

    private fun error(http: Int, message: String) = Answer(http, gson.toJson(mapOf("message" to message, "details" to "HTTP $http")))

    companion object {
        const val FREE = 1
        const val CHARGING = 3
        private const val REGISTER_CODE_LENGTH = 8
        private const val DEFAULT_PAGE_SIZE = 50
        private const val MILLIS_PER_MINUTE = 60_000L
        private const val KWH_PER_MINUTE = 0.18
    }
}

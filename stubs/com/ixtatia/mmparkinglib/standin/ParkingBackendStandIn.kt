/*
 * Stand-in for the parking back ends (outside servers that can't be had): on-street spaces and
 * details, on-street payment sessions, off-street search, garage reservations (prerequisites, price
 * quotes, bookings, one garage taking valet parking bookings, and each vehicle's bookings as
 * current, upcoming and past transactions) and real-time free spots. It holds a small
 * data set and computes each answer from the request; point the library at the server that hosts it
 * with ParkingClientBuilder.baseUrl. Payment answers unpaid: sessions stay "OPEN" and the payment
 * permission always reports a missing payment account.
 */
package com.ixtatia.mmparkinglib.standin

import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.HttpUrl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

class ParkingBackendStandIn(
    private val now: () -> Long = System::currentTimeMillis,
    /** Told of each valet parking booking (vehicle, booking id), as the car park's driving system is. */
    private val valetBooked: (String, String) -> Unit = { _, _ -> }
) {

    private companion object {
        const val PROVIDER = "Garage Booking"
        /** A free spot's report loses a quarter of its worth in each of these, and is gone after four. */
        const val DEGRADING_STEP_MINUTES = 15L
    }

    class Answer(val code: Int, val body: String)

    private class Street(
        val id: String, val street: String, val lat: Double, val lng: Double, val total: Int, val free: Int,
        val pricePerHour: Double, val maxStayMinutes: Int, val payFrom: String, val payTo: String
    ) {
        /** The weekday hours in which parking here is paid for (its opening hours). */
        val paidHours get() = "Mon-Fri $payFrom-$payTo"
    }

    private class Garage(val id: String, val name: String, val street: String, val lat: Double, val lng: Double,
                         val total: Int, val free: Int, val pricePerHour: Double, val bookable: Boolean = false, val valet: Boolean = false)

    private class FreeSpot(val id: Int, val lat: Double, val lng: Double, val size: String, val street: String,
                           val timestamp: String)

    private val streets = listOf(
        Street("S100", "Castle Street", 48.7790, 9.1770, 40, 12, 3.0, 120, "08:00", "20:00"),
        Street("S200", "Market Square", 48.7760, 9.1810, 25, 2, 2.0, 60, "09:00", "18:00"),
        Street("S300", "Harbour Road", 48.8300, 9.2500, 60, 30, 1.5, 240, "08:00", "18:00")
    )
    private val garages = listOf(
        Garage("100", "Central Garage", "Main Street 1", 48.7785, 9.1800, 400, 120, 2.5, bookable = true),
        Garage("200", "Park and Ride North", "North Road 20", 48.8010, 9.1850, 150, 5, 1.0),
        Garage("300", "Airport Valet Parking", "Airport Road 1", 48.6900, 9.1920, 600, 200, 3.0, bookable = true, valet = true)
    )
    private val freeSpots = listOf(
        FreeSpot(1, 48.7781, 9.1790, "M", "Castle Street", "2024-05-01T10:00:00Z"),
        FreeSpot(2, 48.7772, 9.1802, "XL", "Market Square", "2024-05-01T10:05:00Z"),
        FreeSpot(3, 48.8290, 9.2480, "S", "Harbour Road", "2024-05-01T10:10:00Z")
    )

    private val gson = Gson()
    private val activeSessions = mutableMapOf<String, MutableMap<String, Any?>>()
    private val quotes = mutableMapOf<String, Map<String, Any?>>()

    /** The garage bookings made, as the app requested them, each with its booking id and vehicle. */
    val bookings = mutableListOf<Map<*, *>>()
    private val endedSessions = mutableListOf<Pair<String, MutableMap<String, Any?>>>()
    private var sessionCount = 0

    @Synchronized
    fun answer(method: String, url: HttpUrl, headers: Headers, body: String): Answer {
        val token = headers["Authorization"]?.removePrefix("Bearer")?.trim().orEmpty() + headers["access_token"].orEmpty()
        if (token.isEmpty()) return error(401, "OAA_UnauthorizedException", "No valid token")
        val path = url.encodedPath
        val vehicle = headers["FinOrVin"].orEmpty()
        val payment = "/api/onstreetpayment/mma/v1/"
        val reservation = "/api/v1/reservation/mma/"
        return when {
            method == "GET" && path == "/oaa/v1/spaces" ->
                box(url, "lat_tl", "lng_tl", "lat_br", "lng_br")?.let { box ->
                    ok(mapOf("spaces" to streets.filter { box.holds(it.lat, it.lng) }.map { street(it) }))
                } ?: error(400, "INVALID_PARAMETER", "Bounding box missing or invalid")
            method == "GET" && path.startsWith("/oaa/v1/spaces/") ->
                streets.find { it.id == path.substringAfterLast('/') }
                    ?.let { ok(mapOf("spaces" to listOf(street(it)))) } ?: notFound()
            method == "GET" && path == "/oaa/v1/details" -> details(url.queryParameter("id"), url.queryParameter("type"))
            method == "GET" && path == "/parking/v2/offstreet" ->
                box(url, "lat_tl", "long_tl", "lat_br", "long_br")?.let { box ->
                    ok(mapOf("items" to garages.filter { box.holds(it.lat, it.lng) }.map { garage(it) }))
                } ?: error(400, "INVALID_PARAMETER", "Bounding box missing or invalid")
            method == "GET" && path == "/search/mb/v1/free-spots" -> freeSpots(url)
            method == "GET" && path == reservation + "bookings" -> transactions(vehicle, url.queryParameter("currentDateTime").orEmpty())
            path.startsWith(reservation) && vehicle(headers).isEmpty() -> error(400, "MISSING_PARAMETER", "VIN missing")
            method == "GET" && path == reservation + "checkBookingPrerequisites" ->
                garages.find { it.id == headers["garageID"] && it.bookable }?.let {
                    ok(mapOf("result" to "OK", "provider" to PROVIDER, "linkToC" to "${url.scheme}://${url.host}:${url.port}/terms",
                        "restrictionDays" to 30, "restrictionText" to "Bookable up to 30 days ahead", "isAVPenabled" to it.valet))
                } ?: error(422, "booking.notpossible", "The garage takes no bookings")
            method == "POST" && path == reservation + "createQuote" -> quote(body)
            method == "POST" && path == reservation + "createBooking" -> book(vehicle(headers), body)
            method == "GET" && path == payment + "permission" -> ok(
                mapOf("status" to "NOT_PERMITTED", "causes" to listOf("NO_PARKOPEDIA_ACCOUNT"), "url" to "${url.scheme}://${url.host}:${url.port}/onboarding")
            )
            vehicle.isEmpty() && path.startsWith(payment) -> error(400, "MISSING_PARAMETER", "FinOrVin missing")
            method == "POST" && path == payment + "parking" -> start(vehicle, body)
            method == "DELETE" && path == payment + "parking" -> stop(vehicle)
            method == "GET" && path == payment + "parking" ->
                activeSessions[vehicle]?.let { ok(it) } ?: error(404, "parking.transaction.notfound", "No parking in progress")
            method == "GET" && path == payment + "parking/all" -> {
                val content = endedSessions.filter { it.first == vehicle }.map { it.second }
                ok(mapOf("content" to content, "number" to 0, "size" to content.size, "totalElements" to content.size,
                    "numberOfElements" to content.size, "totalPages" to 1, "first" to true, "last" to true))
            }
            method == "GET" && path.startsWith(payment + "locations/") && path.endsWith("/payableTime") ->
                payableTime(path.removePrefix(payment + "locations/").substringBefore('/'), url.queryParameter("userZoneId"))
            else -> notFound()
        }
    }

    private class Box(val top: Double, val left: Double, val bottom: Double, val right: Double) {
        fun holds(lat: Double, lng: Double) = lat in bottom..top && lng in left..right
    }

    private fun box(url: HttpUrl, vararg names: String): Box? {
        val values = names.map { url.queryParameter(it)?.toDoubleOrNull() ?: return null }
        return Box(values[0], values[1], values[2], values[3]).takeIf { it.top >= it.bottom && it.right >= it.left }
    }

    private fun details(id: String?, type: String?): Answer = when (type) {
        "parkingSpace" -> streets.find { it.id == id }?.let { ok(mapOf("spaces" to listOf(street(it)))) } ?: notFound()
        "parkingLot" -> garages.find { it.id == id }?.let { ok(mapOf("items" to listOf(garage(it)))) } ?: notFound()
        else -> error(400, "INVALID_PARAMETER", "Unknown type $type")
    }

    private fun money(amount: Double) = String.format(Locale.ROOT, "%.2f", amount)

    private fun street(s: Street) = mapOf(
        "id" to s.id, "street" to s.street, "city" to "Stuttgart", "postcode" to "70173", "country" to "Germany",
        "countryCode" to "DE", "type" to "ONSTREET", "totalcapacity" to s.total,
        "geometry" to mapOf(
            "position" to mapOf("lat" to s.lat, "lng" to s.lng),
            "polyline" to listOf(mapOf("lat" to s.lat, "lng" to s.lng - 0.0005), mapOf("lat" to s.lat, "lng" to s.lng + 0.0005))
        ),
        "realtime" to mapOf("freecapacity" to s.free, "indicator" to indicator(s.free, s.total)),
        "openinghours" to listOf(s.paidHours),
        "priceschema" to mapOf(
            "currency" to "€", "currency_code" to "EUR", "price_per_hour" to "${money(s.pricePerHour)} €",
            "text" to listOf("${money(s.pricePerHour)} € per hour, ${s.payFrom}-${s.payTo}, up to ${s.maxStayMinutes} min"),
            "prices" to listOf(mapOf(
                "maxstay_mins" to s.maxStayMinutes,
                "costs" to listOf(mapOf("amount" to s.pricePerHour, "duration" to 60)),
                "times" to (1..5).map { mapOf("day" to it, "from" to s.payFrom, "to" to s.payTo) }
            ))
        ),
        "payment" to mapOf("payable_online" to true, "methods" to listOf(mapOf("text" to "App", "type" to "APP"))),
        "paymentapi" to mapOf("providers" to listOf(mapOf("id" to "P1", "name" to "Street Pay", "locationid" to s.id)))
    )

    private fun indicator(free: Int, total: Int) = when {
        free * 4 < total -> "LOW"
        free * 2 < total -> "MID"
        else -> "HIGH"
    }

    private fun garage(g: Garage) = mapOf(
        "id" to g.id, "name" to g.name,
        "position" to mapOf(
            "address" to mapOf("street" to g.street, "city" to "Stuttgart", "country" to "Germany", "countryCode" to "DE"),
            "coordinates" to mapOf("latitude" to g.lat, "longitude" to g.lng)
        ),
        "details" to mapOf(
            "availabilities" to mapOf("freeSpaces" to g.free, "totalSpaces" to g.total,
                "vacancyLevel" to indicator(g.free, g.total).lowercase(Locale.ROOT)),
            "payment" to mapOf("pricePerHour" to money(g.pricePerHour), "firstHourPriceTariff" to "${money(g.pricePerHour)} €")
        ),
        "bookingApi" to if (g.bookable) mapOf("providers" to listOf(mapOf("id" to PROVIDER, "locationId" to g.id, "cancellationNotice" to "24"))) else null
    )

    /** The price of parking in a bookable garage between the request's start and stop (UTC), each started hour at the hourly price. */
    private fun quote(body: String): Answer {
        val request = gson.fromJson(body, Map::class.java)
        val g = garages.find { it.id == request["garage_id"] && it.bookable } ?: return notFound()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start = format.parse(request["startTime"] as String)!!.time
        val stop = format.parse(request["stopTime"] as String)!!.time
        if (stop <= start) return error(400, "INVALID_PARAMETER", "The stop is not after the start")
        val price = ceil((stop - start) / 3_600_000.0) * g.pricePerHour
        val quote = mapOf(
            "quote_reference" to "QT${quotes.size + 1}", "location_id" to g.id.toInt(), "currency" to "EUR", "price" to price,
            "price_text" to "${money(price)} €", "start_time_utc" to request["startTime"], "stop_time_utc" to request["stopTime"],
            "cancellation_notice" to 24, "requires_print_pass" to false, "requires_display_pass" to false
        )
        quotes[quote["quote_reference"] as String] = quote
        return ok(quote)
    }

    /** Books the garage for vehicle [vin] at the price of an earlier quote of it. */
    private fun book(vin: String, body: String): Answer {
        val request = gson.fromJson(body, Map::class.java)
        val quote = quotes[request["quoteReference"]] ?: return error(422, "booking.quote.invalid", "Unknown quote")
        if ((request["garageId"] as Number).toInt() != quote["location_id"]) return error(422, "booking.quote.invalid", "The quote is of another garage")
        @Suppress("UNCHECKED_CAST")
        val booking = (request as Map<String, Any?>) + mapOf("externalBookingId" to "BK${bookings.size + 1}", "vin" to vin)
        bookings += booking
        if (valet(booking)) valetBooked(vin, booking["externalBookingId"] as String)
        return ok(mapOf("successMessage" to "Booked for ${quote["price_text"]}"))
    }

    /** The vehicle's bookings, current, upcoming or past at [now] (UTC); a valet parking one only at a garage that takes them. */
    private fun transactions(vin: String, now: String): Answer {
        val all = bookings.filter { it["vin"] == vin }.map { booking ->
            val g = garage(booking)
            mapOf(
                "externalBookingId" to booking["externalBookingId"], "startTime" to booking["startTimeUTC"], "endTime" to booking["endTimeUTC"],
                "startTimeLocal" to booking["startTimeLocal"], "endTimeLocal" to booking["endTimeLocal"], "price" to booking["price"],
                "priceText" to booking["priceText"], "currency" to booking["currency"], "transactionStatus" to "BOOKED",
                "applicationName" to "OFFSTREET", "isAVPBooking" to valet(booking),
                "parkingSpace" to mapOf("garageId" to g.id, "parkingSpaceName" to g.name, "parkingSpaceAddress" to mapOf(
                    "street" to g.street, "city" to "Stuttgart", "country" to "Germany", "countryCode" to "DE", "latitude" to g.lat, "longitude" to g.lng))
            )
        }
        return ok(mapOf(
            "currentTransactions" to all.filter { it["startTime"] as String <= now && now < it["endTime"] as String },
            "upcomingTransactions" to all.filter { it["startTime"] as String > now },
            "pastTransactions" to all.filter { it["endTime"] as String <= now }
        ))
    }

    private fun garage(booking: Map<*, *>) = garages.first { it.id == (booking["garageId"] as Number).toInt().toString() }

    /** Whether [booking] is a valet parking one, at a garage that takes them. */
    private fun valet(booking: Map<*, *>) = booking["isAvpBooking"] == true && garage(booking).valet

    private fun utc(millis: Long) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    private fun start(vehicle: String, body: String): Answer {
        val request = gson.fromJson(body, Map::class.java) ?: emptyMap<String, Any?>()
        val s = streets.find { it.id == request["locationId"] } ?: return notFound()
        if (activeSessions.containsKey(vehicle)) {
            return error(409, "parking.transaction.alreadyinprogress", "A parking is already in progress")
        }
        val session = mutableMapOf<String, Any?>(
            "parkingId" to "PK${++sessionCount}", "locationId" to s.id, "status" to "ONGOING", "paymentStatus" to "OPEN",
            "startTimeUtc" to utc(now()), "stopTimeUtc" to (request["stopTimeUTC"] as? String)?.takeIf { it.isNotEmpty() },
            "startMillis" to now(), "maxParkingDurationInMinutes" to s.maxStayMinutes, "price" to money(0.0),
            "priceCurrency" to "EUR", "priceText" to "${money(0.0)} €", "street" to s.street, "city" to "Stuttgart",
            "postcode" to "70173", "country" to "Germany", "countryCode" to "DE", "type" to "ONSTREET"
        )
        activeSessions[vehicle] = session
        return ok(session)
    }

    /**
     * Every started hour costs the street's hourly price; the session stays unpaid.
     */
    private fun stop(vehicle: String): Answer {
        val session = activeSessions.remove(vehicle) ?: return error(404, "parking.transaction.notfound", "No parking in progress")
        val s = streets.first { it.id == session["locationId"] }
        val hours = maxOf(1.0, ceil((now() - session["startMillis"] as Long) / 3_600_000.0))
        session["status"] = "ENDED"
        session["stopTimeUtc"] = utc(now())
        session["price"] = money(hours * s.pricePerHour)
        session["priceText"] = "${money(hours * s.pricePerHour)} €"
        endedSessions += vehicle to session
        return ok(session)
    }

    /**
     * Payable on weekdays between the street's paid hours, reckoned in the user's time zone.
     */
    private fun payableTime(id: String, zone: String?): Answer {
        val s = streets.find { it.id == id } ?: return notFound()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(zone ?: "UTC")).apply { timeInMillis = now() }
        val time = String.format(Locale.ROOT, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        val weekday = calendar.get(Calendar.DAY_OF_WEEK) in Calendar.MONDAY..Calendar.FRIDAY
        return ok(mapOf("locationId" to s.id, "payableHours" to listOf(s.paidHours),
            "payableNow" to (weekday && time >= s.payFrom && time < s.payTo)))
    }

    /**
     * Spots in the box reported after last_timestamp, each with the four times from now on at which its report
     * degrades; the answer's timestamp is the newest one sent.
     */
    private fun freeSpots(url: HttpUrl): Answer {
        val box = box(url, "lat_tl", "lon_tl", "lat_br", "lon_br")
            ?: return error(400, "INVALID_PARAMETER", "Bounding box missing or invalid")
        val after = url.queryParameter("last_timestamp").orEmpty()
        val events = freeSpots.filter { box.holds(it.lat, it.lng) && it.timestamp > after }
        return ok(mapOf(
            "events" to events.map {
                mapOf("id" to it.id, "location" to mapOf("latitude" to it.lat, "longitude" to it.lng), "size" to it.size,
                    "timestamp" to it.timestamp, "degradingTimestamps" to (1..4).map { step -> utc(now() + step * DEGRADING_STEP_MINUTES * 60_000) + "Z" },
                    "details" to mapOf("source" to "SENSOR", "street" to it.street, "city" to "Stuttgart"))
            },
            "eventOffset" to events.size, "timestamp" to (events.maxOfOrNull { it.timestamp } ?: after), "timeToLive" to 60
        ))
    }

    private fun vehicle(headers: Headers) = headers["VIN"].orEmpty()

    private fun ok(body: Any) = Answer(200, gson.toJson(body))

    private fun notFound() = error(404, "resource.notfound", "Not found")

    private fun error(code: Int, errorCode: String, message: String) =
        Answer(code, gson.toJson(mapOf("errorCode" to errorCode, "errorMessage" to message)))
}

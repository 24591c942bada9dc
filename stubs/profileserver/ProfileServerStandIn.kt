// Stand-in for the vehicle profile back end (profile management), which can't be had: an HTTP server on loopback
// that keeps each added vehicle's profiles and last synchronisation, and answers the app's calls from them:
// GET  /api/app/v2/vehicles/{vin}/profileInformation?requestedBy={ciamId}
// POST /api/app/v2/vehicles/{vin}/profiles/{guid}/connect?market=..&ciamId=..  (connects the user to the profile)
// GET  /api/app/v2/vehicles/{vin}/lastSync
// Unknown vehicles and profiles get 404, requests without a bearer token 401.
package profileserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

/**
 * Runs its own loopback HTTP server, which serves nothing until start is called. It keeps the
 * vehicles given to addVehicle and answers their profile list, last sync and connect calls. A
 * connect request frees any other profile of that vehicle held by the same user before taking the
 * chosen one. It returns 409 when another user holds that profile.
 */
class ProfileServerStandIn {

    /** One profile slot of a vehicle; userType is MASTER_USER or SUB_USER, profileType USER or GUEST. */
    class Profile(val guid: String, var profileName: String, val userType: String, val profileType: String = "USER",
                  var userId: String? = null)

    private class Vehicle(val profiles: List<Profile>, val lastSync: Instant?)

    private val vehicles = mutableMapOf<String, Vehicle>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL of the running server. */
    val baseUrl get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    @Synchronized
    fun addVehicle(vin: String, profiles: List<Profile>, lastSync: Instant? = null) {
        vehicles[vin] = Vehicle(profiles, lastSync)
    }

    @Synchronized
    fun profile(vin: String, guid: String) = vehicles[vin]?.profiles?.firstOrNull { it.guid == guid }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').split('/').drop(1)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        val vehicle = path.getOrNull(4)?.let { vehicles[it] }
        val (code, answer) = when {
            exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true -> 401 to ""
            path.take(4) != listOf("api", "app", "v2", "vehicles") || vehicle == null -> 404 to ""
            exchange.requestMethod == "GET" && path.size == 6 && path[5] == "profileInformation" -> 200 to profiles(vehicle, query["requestedBy"])
            exchange.requestMethod == "GET" && path.size == 6 && path[5] == "lastSync" ->
                200 to Gson().toJson(mapOf("dateTime" to vehicle.lastSync?.toString()))
            exchange.requestMethod == "POST" && path.size == 8 && path[5] == "profiles" && path[7] == "connect" ->
                connect(vehicle, path[6], query["ciamId"], JsonParser.parseString(body).asJsonObject)
            else -> 404 to ""
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun profiles(vehicle: Vehicle, requestedBy: String?) = Gson().toJson(mapOf(
        "maxNumberOfProfiles" to vehicle.profiles.size,
        "numberOfOccupiedProfiles" to vehicle.profiles.count { it.userId != null },
        "profiles" to vehicle.profiles.mapIndexed { slot, profile ->
            mapOf(
                "authorizationId" to profile.userId?.let { "${profile.guid}-$it" },
                "connectionState" to if (profile.userId != null && profile.userId == requestedBy) "CONNECTED" else "DISCONNECTED",
                "guid" to profile.guid,
                "isActive" to (profile.userId != null),
                "isPartOfSynchronization" to (profile.userId != null),
                "profileName" to profile.profileName,
                "profileType" to profile.profileType,
                "slotId" to slot + 1,
                "userId" to profile.userId,
                "userType" to profile.userType
            )
        }
    ))

    private fun connect(vehicle: Vehicle, guid: String, ciamId: String?, body: JsonObject): Pair<Int, String> {
        val profile = vehicle.profiles.firstOrNull { it.guid == guid } ?: return 404 to ""
        if (ciamId == null || body["ciamId"]?.asString != ciamId) return 400 to ""
        if (profile.userId != null && profile.userId != ciamId) return 409 to ""
        vehicle.profiles.filter { it.userId == ciamId }.forEach { it.userId = null }
        profile.userId = ciamId
        body["profileName"]?.asString?.let { profile.profileName = it }
        return 200 to ""
    }
}

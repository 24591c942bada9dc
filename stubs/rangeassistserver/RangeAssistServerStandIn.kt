// Stand-in for the range assist route gateway (an outside routing server that can't be had): it
// plans a drive for an electric car from the origin to the destination of the request, straight
// lines at a steady speed and consumption, and when the battery would fall below the reserve it
// stops at the reachable charging park nearest the destination and charges to 80 %. The answer
// has the gateway's route points (origin, shape, stop-overs, destination with running lengths and
// durations) and its range assist extension (charging time, station, state of charge per point).
// The system property mymap.rangeAssistUrl points the app at it.
package rangeassistserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kitservers.LoopbackServer
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

class RangeAssistServerStandIn : LoopbackServer() {

    class Park(val id: String, val evseId: String, val name: String, val city: String, val latitude: Double, val longitude: Double)

    val parks = listOf(
        Park("park-ulm", "DE*CPO*E9001", "Motorway Park Ulm", "Ulm", 48.4011, 9.9876),
        Park("park-augsburg", "DE*CPO*E9002", "Motorway Park Augsburg", "Augsburg", 48.3705, 10.8978),
        Park("park-heilbronn", "DE*CPO*E9003", "Motorway Park Heilbronn", "Heilbronn", 49.1427, 9.2109),
    )

    /** The drives asked to be planned so far. */
    @Volatile var drivesAsked = 0
        private set

    private class Stop(val latitude: Double, val longitude: Double, val type: String, val park: Park?, val arrivalSoc: Int, val departureSoc: Int)

    override fun answer(request: Request): Answer = request.requireToken {
        if (request.method != "POST" || request.path != listOf("ors-gateway-composite", "v1", "get-route")) return@requireToken Answer(404, "no such resource")
        drivesAsked++
        val body = JsonParser.parseString(request.body).asJsonObject
        val points = body.getAsJsonObject("routingRequest").getAsJsonArray("routePoints").map { it.asJsonObject.getAsJsonObject("point") }
        val preferences = body.getAsJsonArray("extensions").first().asJsonObject.get("content").asString
            .let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("userPreferences") }
        val startSoc = preferences.getAsJsonObject("userPrefVehicleOffboard").get("startSOC").asString.toInt()
        val vehicle = preferences.getAsJsonObject("userPrefVehicle")
        val stops = plan(
            points.first().get("latitude").asDouble, points.first().get("longitude").asDouble,
            points.last().get("latitude").asDouble, points.last().get("longitude").asDouble,
            startSoc, vehicle.get("destinationSOC").asInt, vehicle.get("reserveSOC").asInt
        ) ?: return@requireToken Answer(200, gson.toJson(mapOf("routingResponse" to mapOf("routes" to emptyList<Any>()))))
        Answer(200, gson.toJson(route(stops)))
    }

    /** The stops of the drive, or null when no charging park brings the car to the destination. */
    private fun plan(lat: Double, lon: Double, destLat: Double, destLon: Double, startSoc: Int, destinationSoc: Int, reserveSoc: Int): List<Stop>? {
        val stops = mutableListOf(Stop(lat, lon, "Origin", null, startSoc, startSoc))
        var soc = startSoc.toDouble()
        while (true) {
            val here = stops.last()
            val toDestination = km(here.latitude, here.longitude, destLat, destLon)
            if (soc - toDestination * SOC_PER_KM >= destinationSoc) {
                stops += Stop(destLat, destLon, "Destination", null, (soc - toDestination * SOC_PER_KM).roundToInt(), 0)
                return stops
            }
            val park = parks.filter { it.id !in stops.mapNotNull { s -> s.park?.id } }
                .filter { soc - km(here.latitude, here.longitude, it.latitude, it.longitude) * SOC_PER_KM >= reserveSoc }
                .filter { km(it.latitude, it.longitude, destLat, destLon) < toDestination }
                .minByOrNull { km(it.latitude, it.longitude, destLat, destLon) } ?: return null
            val arrival = soc - km(here.latitude, here.longitude, park.latitude, park.longitude) * SOC_PER_KM
            stops += Stop(park.latitude, park.longitude, "StopOver", park, arrival.roundToInt(), CHARGE_TO)
            soc = CHARGE_TO.toDouble()
        }
    }

    private fun route(stops: List<Stop>): JsonObject {
        val routePoints = JsonArray()
        val extension = JsonArray()
        var length = 0.0
        stops.forEachIndexed { i, stop ->
            if (i > 0) {
                val previous = stops[i - 1]
                // The shape of the leg: its middle, then the stop itself.
                routePoints.add(point("Shape", (previous.latitude + stop.latitude) / 2, (previous.longitude + stop.longitude) / 2, null, 0.0, 0.0))
                length += km(previous.latitude, previous.longitude, stop.latitude, stop.longitude) * 1000
            }
            val seconds = length / SPEED_M_PER_S
            routePoints.add(point(stop.type, stop.latitude, stop.longitude, stop.park, length, seconds))
            extension.add(JsonObject().apply {
                addProperty("pointIndex", routePoints.size() - 1)
                addProperty("chargingTime", if (stop.park != null) (stop.departureSoc - stop.arrivalSoc) * SECONDS_PER_SOC else 0)
                stop.park?.let { park -> add("chargingStation", JsonObject().apply { addProperty("locationId", park.id); addProperty("selectedEvseId", park.evseId) }) }
                add("energy", JsonObject().apply { addProperty("arrivalSOC", stop.arrivalSoc); addProperty("departureSOC", stop.departureSoc) })
            })
        }
        val content = JsonObject().apply { add("rangeAssistRoutesExtension", JsonArray().apply { add(JsonObject().apply { add("rangeAssistPointsExtension", extension) }) }) }
        return JsonObject().apply {
            add("routingResponse", JsonObject().apply {
                addProperty("provider", "stand-in")
                add("routes", JsonArray().apply { add(JsonObject().apply { add("routePoints", routePoints) }) })
            })
            add("extensions", JsonArray().apply {
                add(JsonObject().apply { addProperty("extensionName", "RangeAssistResponseExtension"); addProperty("content", content.toString()) })
            })
        }
    }

    private fun point(type: String, latitude: Double, longitude: Double, park: Park?, length: Double, seconds: Double) = JsonObject().apply {
        addProperty("type", type)
        addProperty("length", length)
        addProperty("realDuration", seconds)
        addProperty("baseDuration", seconds)
        add("point", JsonObject().apply { addProperty("latitude", latitude); addProperty("longitude", longitude) })
        park?.let { add("address", JsonObject().apply { addProperty("street", it.name); addProperty("city", it.city); addProperty("country", "DE") }) }
    }

    /** Kilometres between two positions (equirectangular). */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6371.0
    }

    private companion object {
        /** An electric car using a quarter per cent of its battery a kilometre. */
        const val SOC_PER_KM = 0.25
        const val CHARGE_TO = 80
        const val SECONDS_PER_SOC = 30
        const val SPEED_M_PER_S = 25.0
        val gson = Gson()
    }
}

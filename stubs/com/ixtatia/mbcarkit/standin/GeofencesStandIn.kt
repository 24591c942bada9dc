/*
 * Stand-in for the geofencing side of the vehicle back end (a server that can't be had): it keeps
 * each vehicle's areas (circles or polygons, the days and minutes they are watched, whether
 * entering, leaving or both are reported), switches them on and off, and records a violation (its
 * time in epoch seconds) when a vehicle position it is told of ([vehicleAt]) crosses the border of a
 * watched area. Served by
 * VehicleRestStandIn under vehicles/{vin}/geofencing and geofencing/fences/{id}.
 */
package com.ixtatia.mbcarkit.standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import kotlin.math.cos
import kotlin.math.sqrt

class GeofencesStandIn(private val zone: ZoneId = ZoneId.systemDefault()) {

    private class Area(val id: Int, val vin: String, var fence: JsonObject, var inside: Boolean? = null)

    private val gson = Gson()
    private val areas = linkedMapOf<Int, Area>()
    private val violations = mutableListOf<Pair<String, JsonObject>>()
    private var nextId = 1

    /** The vehicle [vin] reports that it is at a place at [time] (epoch milliseconds). */
    @Synchronized
    fun vehicleAt(vin: String, latitude: Double, longitude: Double, time: Long = System.currentTimeMillis()) {
        areas.values.filter { it.vin == vin && it.fence.get("isActive")?.asBoolean == true }.forEach { area ->
            val inside = contains(area.fence.getAsJsonObject("shape"), latitude, longitude)
            val before = area.inside
            area.inside = inside
            if (before == null || before == inside || !watched(area.fence, time)) return@forEach
            val type = area.fence.get("violationType")?.asString ?: "LEAVE_AND_ENTER"
            val crossing = if (inside) "ENTER" else "LEAVE"
            if (type == crossing || type == "LEAVE_AND_ENTER") violations += vin to JsonObject().apply {
                addProperty("id", nextId++)
                addProperty("fenceId", area.id)
                addProperty("name", area.fence.get("name")?.asString)
                addProperty("type", crossing)
                addProperty("time", time / 1000)
                add("coordinate", JsonObject().apply { addProperty("latitude", latitude); addProperty("longitude", longitude) })
            }
        }
    }

    /** The status and body answering [method] on [path] (below the base URL), or null when the path is not geofencing's. */
    @Synchronized
    fun answer(method: String, path: List<String>, query: Map<String, String>, body: String): Pair<Int, String>? {
        if (path.firstOrNull() == "geofencing" && path.getOrNull(1) == "fences" && path.size == 3) {
            val area = path[2].toIntOrNull()?.let { areas[it] } ?: return 404 to "unknown fence"
            return when (method) {
                "PUT" -> { area.fence = gson.fromJson(body, JsonObject::class.java).apply { addProperty("id", area.id) }; 200 to "" }
                "DELETE" -> { areas.remove(area.id); 200 to "" }
                else -> null
            }
        }
        if (path.getOrNull(0) != "vehicles" || path.getOrNull(2) != "geofencing") return null
        val vin = path[1]
        return when (path.drop(3)) {
            listOf("fences") -> when (method) {
                "GET" -> 200 to gson.toJson(JsonArray().apply { areas.values.filter { it.vin == vin }.forEach { add(it.fence) } })
                "POST" -> {
                    val fence = gson.fromJson(body, JsonObject::class.java).apply { addProperty("id", nextId) }
                    areas[nextId] = Area(nextId++, vin, fence)
                    200 to gson.toJson(fence)
                }
                else -> null
            }
            listOf("violations") -> when (method) {
                "GET" -> 200 to gson.toJson(JsonArray().apply { violations.filter { it.first == vin }.forEach { add(it.second) } })
                "DELETE" -> {
                    val fenceId = query["fenceId"]?.toIntOrNull()
                    violations.removeAll { it.first == vin && (fenceId == null || it.second.get("fenceId").asInt == fenceId) }
                    200 to ""
                }
                else -> null
            }
            else -> {
                val area = path.getOrNull(4)?.toIntOrNull()?.let { areas[it] }?.takeIf { path[3] == "fences" && path.size == 5 && it.vin == vin }
                    ?: return 404 to "unknown fence"
                when (method) {
                    "POST", "DELETE" -> { area.fence.addProperty("isActive", method == "POST"); area.inside = null; 200 to "" }
                    else -> null
                }
            }
        }
    }

    /** Whether the fence is watched at [time]: its days (1 Monday .. 7 Sunday) and minutes of the day. */
    private fun watched(fence: JsonObject, time: Long): Boolean {
        val times = fence.getAsJsonObject("activeTimes") ?: return true
        val local = Instant.ofEpochMilli(time).atZone(zone)
        val minute = local.hour * 60 + local.minute
        return times.getAsJsonArray("days").any { it.asInt == local.dayOfWeek.value } &&
            minute >= times.get("begin").asInt && minute <= times.get("end").asInt
    }

    private fun contains(shape: JsonObject?, latitude: Double, longitude: Double): Boolean {
        val circle = shape?.getAsJsonObject("circle")
        if (circle != null) {
            val center = circle.getAsJsonObject("center")
            return metres(center.get("latitude").asDouble, center.get("longitude").asDouble, latitude, longitude) <= circle.get("radius").asDouble
        }
        // A point is inside a polygon when a ray from it crosses the outline an odd number of times.
        val points = shape?.getAsJsonArray("geometry")?.map { it.asJsonObject.get("latitude").asDouble to it.asJsonObject.get("longitude").asDouble }
            ?: return false
        var inside = false
        points.indices.forEach { i ->
            val (lat1, lon1) = points[i]
            val (lat2, lon2) = points[(i + 1) % points.size]
            if ((lat1 > latitude) != (lat2 > latitude) && longitude < (lon2 - lon1) * (latitude - lat1) / (lat2 - lat1) + lon1) inside = !inside
        }
        return inside
    }

    /** Metres between two positions (equirectangular, close enough for an area of a town). */
    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6_371_000.0
    }
}

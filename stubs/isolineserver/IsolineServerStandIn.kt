// Stand-in for the map provider's isoline routing service (a web service that can't be had): it
// answers calculateisoline requests for a distance range with the area reachable from the start
// ("geo!latitude,longitude") within the range in metres. With no road network, the area is a
// circle of that radius, sent as one component of "latitude,longitude" shape points. The system
// property mymap.isolineUrl points the app at it.
package isolineserver

import com.google.gson.Gson
import kitservers.LoopbackServer
import kotlin.math.cos
import kotlin.math.sin

class IsolineServerStandIn : LoopbackServer() {

    override fun answer(request: Request): Answer {
        if (request.method != "GET" || request.path != listOf("calculateisoline.json")) return Answer(404, "no such resource")
        if (request.query["rangetype"] != "distance") return Answer(400, "only distance ranges are known")
        val start = request.query["start"]?.removePrefix("geo!")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
            ?.takeIf { it.size == 2 } ?: return Answer(400, "start is missing")
        val range = request.query["range"]?.toIntOrNull()?.takeIf { it > 0 } ?: return Answer(400, "range is missing")
        val shape = (0 until POINTS).map { i ->
            val bearing = 2 * Math.PI * i / POINTS
            val latitude = start[0] + Math.toDegrees(range * cos(bearing) / EARTH_RADIUS)
            val longitude = start[1] + Math.toDegrees(range * sin(bearing) / (EARTH_RADIUS * cos(Math.toRadians(start[0]))))
            "$latitude,$longitude"
        }
        val isoline = mapOf("range" to range, "component" to listOf(mapOf("id" to 0, "shape" to shape)))
        return Answer(200, Gson().toJson(mapOf("response" to mapOf("isoline" to listOf(isoline)))))
    }

    private companion object {
        const val POINTS = 36
        const val EARTH_RADIUS = 6_371_000.0
    }
}

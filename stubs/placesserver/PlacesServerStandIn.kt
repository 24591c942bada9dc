// Stand-in for the map provider's places search service (a web service that can't be had): it
// answers the discover/search requests of the map's text search from a small set of places, those
// whose title or address contains the query, nearest to the "at" position first, and the reverse
// geocoding requests of the map SDK with the address of the place nearest the "at" position (none
// beyond about a kilometre). The system property mymap.placesUrl points the app and the map SDK at it.
package placesserver

import com.google.gson.Gson
import kitservers.LoopbackServer
import kotlin.math.cos
import kotlin.math.sqrt

class PlacesServerStandIn : LoopbackServer() {

    class Place(val id: String, val title: String, val vicinity: String, val latitude: Double, val longitude: Double, val category: String)

    val places = mutableListOf(
        Place("place-1", "Central Station", "Station Road 1, 70000 Example Town", 48.7840, 9.1817, "transport"),
        Place("place-2", "City Library", "Market Square 3, 70000 Example Town", 48.7760, 9.1830, "library"),
        Place("place-3", "Lake Cafe", "Lake Road 7, 70000 Example Town", 48.7702, 9.1703, "restaurant"),
        Place("place-4", "Station Bakery", "Station Road 9, 70000 Example Town", 48.7845, 9.1825, "shop"),
    )

    override fun answer(request: Request): Answer {
        if (request.method == "GET" && request.path == listOf("places", "v1", "revgeocode")) return address(request)
        if (request.method != "GET" || request.path != listOf("places", "v1", "discover", "search")) return Answer(404, "no such resource")
        val query = request.query["q"]?.trim()?.lowercase() ?: return Answer(400, "q is missing")
        val size = request.query["size"]?.toIntOrNull() ?: 20
        val at = request.at()
        val found = places.filter { query in it.title.lowercase() || query in it.vicinity.lowercase() }
            .sortedBy { place -> at?.let { distance(it[0], it[1], place.latitude, place.longitude) } ?: 0.0 }
            .take(size)
        val items = found.map { place ->
            mapOf(
                "id" to place.id, "title" to place.title, "vicinity" to place.vicinity,
                "position" to listOf(place.latitude, place.longitude), "type" to "urn:nlp-types:place",
                "distance" to at?.let { distance(it[0], it[1], place.latitude, place.longitude).toInt() },
                "category" to mapOf("id" to place.category, "title" to place.category, "type" to "urn:nlp-types:category")
            )
        }
        return Answer(200, Gson().toJson(mapOf("results" to mapOf("items" to items))))
    }

    /** The address of the place nearest "at" (street and number, postal code and town from its vicinity), none beyond 1 km. */
    private fun address(request: Request): Answer {
        val at = request.at() ?: return Answer(400, "at is missing")
        val place = places.minByOrNull { distance(at[0], at[1], it.latitude, it.longitude) }
            ?.takeIf { distance(at[0], at[1], it.latitude, it.longitude) <= 1_000.0 }
            ?: return Answer(200, Gson().toJson(mapOf("items" to emptyList<Any>())))
        val (streetLine, townLine) = place.vicinity.split(", ", limit = 2)
        val address = mapOf(
            "label" to place.vicinity, "street" to streetLine.substringBeforeLast(" "), "houseNumber" to streetLine.substringAfterLast(" "),
            "postalCode" to townLine.substringBefore(" "), "city" to townLine.substringAfter(" ")
        )
        val item = mapOf("title" to place.title, "position" to listOf(place.latitude, place.longitude), "address" to address)
        return Answer(200, Gson().toJson(mapOf("items" to listOf(item))))
    }

    /** The request's "at" position (latitude, longitude), if it has one. */
    private fun Request.at() = query["at"]?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }

    /** Metres between two positions (equirectangular, close enough for a town). */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6_371_000.0
    }
}

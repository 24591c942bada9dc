// Stand-in for the remote configuration back end of the vehicles' settings, which can't be had: an HTTP server on
// loopback that keeps each added vehicle's settings (value and metadata) and answers the app's three calls from
// them: GET /api/v1/vehicles/{vin}/settings (JSON:API: the supported settings and the included ones), PATCH /api/v1
// (JSON patch operations that set values) and POST /api/v1/triggerSynchronization. A vehicle that was not added has
// no connected profile and gets a 404 with an error body.
package rcpserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

class RcpServerStandIn {

    private class Setting(var value: JsonElement, val meta: JsonObject, var modified: Instant)

    private val vehicles = mutableMapOf<String, MutableMap<String, Setting>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Base URL of the running server. */
    val baseUrl get() = "http://${server.address.hostString}:${server.address.port}/"

    /** Synchronisations asked for, by vehicle. */
    val synchronizations = mutableListOf<String>()

    fun start() = apply {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Adds a vehicle with a profile and the given settings: key to [value, metadata] as JSON text. */
    @Synchronized
    fun addVehicle(vin: String, settings: Map<String, Pair<String, String>> = defaultSettings) {
        vehicles[vin] = settings.mapValuesTo(LinkedHashMap()) { (_, setting) ->
            Setting(JsonParser.parseString(setting.first), JsonParser.parseString(setting.second).asJsonObject, Instant.now())
        }
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        val (code, answer) = when {
            exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true -> 401 to error("401", "Unauthorized")
            exchange.requestMethod == "GET" && path.matches(Regex("/api/v1/vehicles/[^/]+/settings")) ->
                settings(path.split('/')[4], exchange.requestURI.rawQuery)
            exchange.requestMethod == "PATCH" && path == "/api/v1" -> patch(JsonParser.parseString(body).asJsonArray)
            exchange.requestMethod == "POST" && path == "/api/v1/triggerSynchronization" ->
                synchronize(JsonParser.parseString(body).asJsonObject["data"].asJsonObject["attributes"].asJsonObject["vin"].asString)
            else -> 404 to error("404", "Not found")
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/vnd.api+json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun error(status: String, title: String, detail: String = title) = Gson().toJson(mapOf("errors" to listOf(
        mapOf("status" to status, "code" to title.uppercase().replace(' ', '_'), "title" to title, "detail" to detail))))

    private fun noProfile(vin: String) = 404 to error("404", "No connected profile", "Vehicle $vin has no connected profile")

    private fun settings(vin: String, query: String?): Pair<Int, String> {
        val settings = vehicles[vin] ?: return noProfile(vin)
        val include = query?.split('&')?.firstOrNull { it.startsWith("include=") }
            ?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8").split(',') } ?: emptyList()
        val document = JsonObject()
        document.add("data", JsonObject().apply {
            addProperty("type", "settings")
            addProperty("id", vin)
            add("attributes", JsonObject().apply { add("supportedSettings", Gson().toJsonTree(settings.keys)) })
        })
        document.add("included", JsonArray().apply {
            include.filter { it in settings }.forEach { key ->
                val setting = settings.getValue(key)
                add(JsonObject().apply {
                    addProperty("type", key)
                    addProperty("id", "$vin-$key")
                    add("attributes", JsonObject().apply { add("value", setting.value) })
                    add("meta", setting.meta.deepCopy().apply { addProperty("last-modified", setting.modified.toString()) })
                })
            }
        })
        return 200 to document.toString()
    }

    private fun patch(operations: JsonArray): Pair<Int, String> {
        val changes = operations.map { it.asJsonObject["value"].asJsonObject }.map { value ->
            val vin = value["id"].asString
            val settings = vehicles[vin] ?: return noProfile(vin)
            val setting = settings[value["type"].asString] ?: return 400 to error("400", "Unsupported setting")
            setting to value["attributes"].asJsonObject["value"]
        }
        changes.forEach { (setting, value) -> setting.value = value; setting.modified = Instant.now() }
        return 200 to ""
    }

    private fun synchronize(vin: String): Pair<Int, String> {
        if (vin !in vehicles) return noProfile(vin)
        synchronizations += vin
        return 200 to ""
    }

    companion object {
        private fun exact(vararg values: String) = """{"acceptedValues":{"exact":[${values.joinToString(",")}]}}"""

        /** A vehicle that supports every setting of the leaf pages. */
        val defaultSettings = mapOf(
            "displaystyle" to ("\"Sport\"" to exact("\"Classic\"", "\"Sport\"", "\"Progressive\"")),
            "amblightfollowdisplaystyle" to ("true" to "{}"),
            "ambientlightcolor" to ("""{"2":"#FF8800"}""" to exact("""{"0":"#FFFFFF"}""", """{"1":"#0044FF"}""", """{"2":"#FF8800"}""")),
            "ambientlightcolorprogram" to ("2" to """{"names":{"OceanBlue":1,"FireRed":2}}"""),
            "amblightbrightnesszones" to ("""{"all":5,"front":3,"rear":4}""" to
                    """{"acceptedValues":{"min":0,"max":10},"order":{"all":0,"front":1,"rear":2}}"""),
            "amblightbrightnesszonesenabled" to ("true" to "{}"),
            "amblightmulticolor" to ("false" to "{}"),
            "amblightmulticoloranimation" to ("false" to "{}"),
            "ambientlighteffects" to ("""{"welcome":true,"blindspotassist":false}""" to "{}"),
            "timeformat" to ("\"FORMAT_24\"" to exact("\"FORMAT_12\"", "\"FORMAT_24\"")),
            "dateformat" to ("\"DD.MM.YYYY\"" to exact("\"DD.MM.YYYY\"", "\"YYYY-MM-DD\"")),
            "naviavoidoptions" to ("""{"avoidHighways":false,"avoidFerries":true}""" to "{}"),
            "navilaneoptions" to ("\"OFF\"" to exact("\"OFF\"", "\"AVOID\"")),
            "navitollroadoptions" to ("""{"useCash":true,"useTransponder":false}""" to """{"exclusive":false}"""),
            "navivignetteroadoptions" to ("""{"AUT":true,"CHE":false}""" to """{"acceptedValues":["AUT","CHE"]}"""),
            "acousticallockingindication" to ("true" to "{}"),
            "automaticlocking" to ("false" to "{}"),
            "beltadjustment" to ("true" to "{}"),
            "easyentryexit" to ("\"Seat\"" to exact("\"Off\"", "\"Seat\"", "\"SteeringWheel\"")),
            "exteriormirrorconvenience" to ("true" to "{}"),
            "panelheating" to ("""{"FrontLeft":true,"FrontRight":false}""" to """{"order":{"FrontLeft":0,"FrontRight":1}}"""),
            "activatecamerabyreversegear" to ("true" to "{}"),
            "bootlidopenlimiter" to ("false" to "{}"),
            "exteriorlightdelayedswitchofftime" to ("30" to exact("0", "15", "30", "60")),
            "interiorlightdelayedswitchofftime" to ("10" to exact("0", "10", "20")),
            "locatorlighting" to ("true" to "{}"),
            "lockingprojection" to ("\"scenario1\"" to exact("\"inactive\"", "\"scenario1\"", "\"scenario2\"")),
            "dlcustomimage" to ("""{"custom1":"images/custom1.png"}""" to
                    exact("""{"custom1":"images/custom1.png"}""", """{"custom2":"images/custom2.png"}""")),
            "dynamicdippedbeams" to ("true" to "{}"),
            "drivingprojection" to ("""{"spotlight":true,"warnings":false}""" to "{}"),
            "favorites" to ("""[{"uid":"f1","alias":null,"icon":"seat","functionId":1,"category":"CAR"}]""" to exact(
                """{"uid":"f1","alias":null,"icon":"seat","functionId":1,"category":"CAR"}""",
                """{"uid":"f2","alias":"Radio","icon":"radio","functionId":7,"category":"NAVIGATION"}""")),
            "automaticsynchronization" to ("true" to "{}"),
        )
    }
}

// Stand-in for the EV assistant back end (lea) of the departure time, which can't be had: it keeps
// for each vehicle whether the assistant preconditions it at departure, and answers the app's
// reading and setting of that. No network code: a test serves it, e.g. from a MockWebServer
// dispatcher.
package leaserver

import com.google.gson.Gson
import com.google.gson.JsonObject

class LeaServerStandIn {

    class Answer(val code: Int, val body: String)

    private val precondEnabled = mutableMapOf<String, Boolean>()
    private val gson = Gson()

    @Synchronized
    fun precondEnabled(vin: String) = precondEnabled[vin] ?: false

    /** Answers one request; only requests with a bearer token get past 401. */
    @Synchronized
    fun handle(method: String, path: String, authorization: String?, body: String = ""): Answer {
        if (authorization?.startsWith("Bearer ") != true) return Answer(401, gson.toJson(mapOf("message" to "not signed in")))
        val segments = path.trimStart('/').substringBefore('?').split('/')
        if (segments.size != 5 || segments.take(4) != listOf("lea", "api", "v1", "config")) {
            return Answer(404, gson.toJson(mapOf("message" to "no such endpoint")))
        }
        val vin = segments[4]
        when (method) {
            "GET" -> Unit
            "PUT" -> precondEnabled[vin] = gson.fromJson(body, JsonObject::class.java)?.get("precondEnabled")?.asBoolean ?: false
            else -> return Answer(405, gson.toJson(mapOf("message" to "method not allowed")))
        }
        val data = mapOf("vin" to vin, "precondEnabled" to precondEnabled(vin))
        return Answer(200, gson.toJson(mapOf("code" to "0", "message" to "success", "data" to data)))
    }
}

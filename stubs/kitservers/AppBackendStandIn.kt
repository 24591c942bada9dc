// Stand-in for the app back end that the app family asks when it starts (an outside server): the
// app's configuration per region, which says whether the installed version must or should be
// updated. The system property "mbappfamily.backendUrl" points the app at it.
package kitservers

import com.google.gson.Gson

class AppBackendStandIn : LoopbackServer() {

    /** The update asked of the app: NONE, RECOMMENDED or FORCE, with the lowest version that needs none. */
    var forceUpdateStatus = "NONE"
    var minimumVersion: String? = null

    /** The regions the back end serves; the app of another region gets 404. */
    val regions = mutableSetOf("ECE", "AMAP", "AP", "CN")

    override fun answer(request: Request): Answer = when (request.method to request.path.joinToString("/")) {
        "GET" to "v1/app/config" ->
            if (request.query["region"] in regions) Answer(200, config()) else Answer(404, "no back end for region ${request.query["region"]}")
        else -> Answer(404, "unknown endpoint")
    }

    private fun config() = Gson().toJson(mapOf("forceUpdate" to mapOf("status" to forceUpdateStatus, "minimumVersion" to minimumVersion)))
}

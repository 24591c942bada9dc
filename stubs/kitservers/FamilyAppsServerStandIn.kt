// Stand-in for the family apps and short link back end (an outside server): the apps of the family
// offered in a country, each with its store and marketing page, and their deep links; a vehicle
// gets the apps its model offers.
package kitservers

import com.google.gson.Gson

class FamilyAppsServerStandIn : LoopbackServer() {

    class App(
        val appId: String, val name: String, val description: String, val iconUrl: String, val packageName: String,
        val storeUrl: String, val marketingUrl: String, val countries: Set<String>, val forVehicles: Boolean
    )

    class Link(val id: String, val appId: String, val uri: String)

    val apps = mutableListOf(
        App("rs-store", "Store", "Buy services for your vehicle", "$ICONS/store.png", "com.example.family.store",
            "$STORE/store", "$MARKETING/store", setOf("DE", "GB", "US"), true),
        App("rs-assistant", "Service", "Book a workshop appointment", "$ICONS/assistant.png", "com.example.family.assistant",
            "$STORE/assistant", "$MARKETING/assistant", setOf("DE", "GB"), true),
        App("us-internal-survey", "Survey", "Tell us what you think", "$ICONS/survey.png", "com.example.family.survey",
            "$STORE/survey", "$MARKETING/survey", setOf("US"), false)
    )

    val links = mutableListOf(
        Link("risstore.home", "rs-store", "familystore://home"),
        Link("risassistant.home", "rs-assistant", "familyassistant://home"),
        Link("risassistant.start-booking", "rs-assistant", "familyassistant://booking"),
        Link("us.internal.survey", "us-internal-survey", "familysurvey://start")
    )

    private val gson = Gson()

    override fun answer(request: Request): Answer {
        if (request.method != "GET") return Answer(405, "method not allowed")
        return request.requireToken {
            val country = request.query["countryCode"]?.uppercase() ?: return@requireToken Answer(400, "missing countryCode")
            val offered = apps.filter { country in it.countries }
            when (request.path.joinToString("/")) {
                "apps" -> {
                    val forVehicle = request.query["finOrVin"] != null
                    Answer(200, gson.toJson(offered.filter { !forVehicle || it.forVehicles }.map {
                        mapOf("appId" to it.appId, "name" to it.name, "description" to it.description, "iconUrl" to it.iconUrl,
                            "packageName" to it.packageName, "storeUrl" to it.storeUrl, "marketingUrl" to it.marketingUrl)
                    }))
                }
                "deeplinks" -> Answer(200, gson.toJson(links.filter { link -> offered.any { it.appId == link.appId } }))
                else -> Answer(404, "unknown endpoint")
            }
        }
    }

    private companion object {
        const val ICONS = "https://apps.example/icons"
        const val STORE = "https://store.example/apps"
        const val MARKETING = "https://apps.example/about"
    }
}

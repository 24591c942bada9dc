// Stand-in for the back ends of the home screen's info cards (outside servers): the digital
// assistant's promotions (under "assistant/") and the store's products of a vehicle with the
// store's labels (under "store/"), answered for the locale and vehicle asked from a small data
// set. The system properties "familypanels.myAssistantUrl" and "familypanels.myStoreUrl" point the
// app at them.
package kitservers

import com.google.gson.Gson
import java.util.UUID

class FamilyPanelsServerStandIn : LoopbackServer() {

    /** A promotion of the assistant in one language, for every vehicle or for those in [vins]. */
    class Promotion(
        val language: String, val title: String, val body: String, val actionTitle: String, val linkId: String,
        val expires: String, val vins: Set<String>? = null
    )

    /** A product of the store; its status for a vehicle is in [vehicleProducts], else AVAILABLE. */
    class Product(val code: String, val name: String, val description: String, val recommended: Boolean)

    val promotions = mutableListOf(
        Promotion("en", "Time for a check-up", "Book a workshop appointment for your vehicle.", "Book appointment",
            "risassistant.start-booking", "2099-12-31T00:00:00Z"),
        Promotion("de", "Zeit für eine Inspektion", "Buchen Sie einen Werkstatttermin für Ihr Fahrzeug.", "Termin buchen",
            "risassistant.start-booking", "2099-12-31T00:00:00Z"),
        Promotion("en", "Last winter's offer", "Winter tyres at a lower price.", "Show offer", "risassistant.home", "2020-03-01T00:00:00Z")
    )

    val products = mutableListOf(
        Product("live-traffic", "Live Traffic", "Traffic on your route as it is now.", true),
        Product("remote-services", "Remote Services", "Lock, locate and heat your vehicle from your phone.", false)
    )

    /** Each vehicle's products by code, with their status (ACQUIRED, RENEWABLE and so on). */
    val vehicleProducts = mutableMapOf<String, MutableMap<String, String>>()

    private val labels = mapOf(
        "en" to mapOf(
            "familyPanelRecommendationCta" to "Show in store",
            "familyPanelExpiringProductSingularHeadline" to "%s expires soon",
            "familyPanelExpiringProductSingularCta" to "Renew",
            "familyPanelExpiringProductPluralHeadline" to "Some of your services expire soon",
            "familyPanelExpiringProductPluralCta" to "Renew services"
        ),
        "de" to mapOf(
            "familyPanelRecommendationCta" to "Im Store ansehen",
            "familyPanelExpiringProductSingularHeadline" to "%s läuft bald ab",
            "familyPanelExpiringProductSingularCta" to "Verlängern",
            "familyPanelExpiringProductPluralHeadline" to "Einige Ihrer Dienste laufen bald ab",
            "familyPanelExpiringProductPluralCta" to "Dienste verlängern"
        )
    )

    /** The store's tokens handed out, by token: the user id. */
    private val storeTokens = mutableMapOf<String, String>()
    private val gson = Gson()

    override fun answer(request: Request): Answer = when (request.path.firstOrNull()) {
        "assistant" -> request.requireToken { assistant(request) }
        "store" -> store(request, request.path.drop(1))
        else -> Answer(404, "unknown endpoint")
    }

    /** The promotions for the device's language ("en_US") and the vehicle, not expired. */
    private fun assistant(request: Request): Answer {
        if (request.method != "GET" || request.path.drop(1) != listOf("promotion_data")) return Answer(404, "unknown endpoint")
        val language = request.headers["accept-language"].orEmpty().substringBefore("_")
        val vin = request.query["vin"].orEmpty()
        val now = java.time.Instant.now()
        return Answer(200, gson.toJson(promotions.filter {
            it.language == language && (it.vins == null || vin in it.vins) && java.time.Instant.parse(it.expires).isAfter(now)
        }.map {
            mapOf("title" to it.title, "body" to it.body, "action_title" to it.actionTitle, "expiration_date" to it.expires,
                "header_image_url" to "", "deeplink_identifier" to it.linkId, "type" to "text", "list_items" to emptyList<Any>())
        }))
    }

    private fun store(request: Request, path: List<String>): Answer = when {
        request.method == "GET" && path.size == 2 && path[0] == "configurations" ->
            labels[path[1].substringBefore("_")]?.let { Answer(200, gson.toJson(mapOf("strings" to it))) } ?: Answer(404, "no labels for ${path[1]}")
        request.method == "POST" && path == listOf("token") ->
            if (request.authorization.isNullOrBlank() || request.query["country"].isNullOrBlank()) Answer(401, "missing token")
            else UUID.randomUUID().toString().let { token ->
                storeTokens[token] = "user-${request.query["country"]}-${storeTokens.size + 1}"
                Answer(200, gson.toJson(mapOf("token" to token, "expirationDate" to "2099-12-31T00:00:00.000", "userId" to storeTokens[token])))
            }
        request.method == "GET" && path == listOf("products") -> {
            val userId = storeTokens[request.authorization.orEmpty().removePrefix("bearer ")]
            val vin = request.query["fin"]
            if (userId == null || userId != request.query["userId"]) Answer(401, "unknown token")
            else if (vin == null) Answer(400, "missing fin")
            else Answer(200, gson.toJson(products.map {
                mapOf("code" to it.code, "name" to it.name, "productNameEn" to it.name, "recommended" to it.recommended,
                    "shortDescription" to it.description, "availability" to mapOf("status" to (vehicleProducts[vin]?.get(it.code) ?: "AVAILABLE")))
            }))
        }
        else -> Answer(404, "unknown endpoint")
    }
}

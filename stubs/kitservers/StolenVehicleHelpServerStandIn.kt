// Stand-in for the stolen-vehicle-help back end (the theft case manager, its content and PDF
// services and the PIN check), which can't be had: theft cases kept in memory, one per vehicle,
// moved along by the app's confirmations; the service operating centre's own decisions come from
// socDecides. The system property "stolenvehiclehelp.baseUrl" points the app at it.
package kitservers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Answers the app's theft-case calls from in-memory maps: addVehicle registers a vehicle and its
 * PIN, and initCase then opens one case per VIN. The PIN-gated paths compare the x-mme-pin header
 * with that registered PIN. Each confirmation call goes through step, which advances the case only
 * from the one status it expects and otherwise returns 409. socDecides sets the CAR_FOUND,
 * CAR_NOT_FOUND or cancelled outcome; it throws for a VIN that has no case, so a case must be
 * opened first. Every request needs a bearer token.
 */
class StolenVehicleHelpServerStandIn : LoopbackServer() {

    class Vehicle(val licensePlate: String, val paintCode: String, val paintDescription: String)

    private class Case(val id: String, val vin: String, val oneTimePassword: String, val vehicle: Vehicle) {
        var status = "CUSTOMER_DATA_REQUESTED"
        var countryOfTheft: String? = null
        var caseResolutionNumber: String? = null
        val created = Date()
        var updated = created
        val progress = mutableListOf("THEFT_INITIATED_IN_APP")
    }

    private val pins = mutableMapOf<String, String>()
    private val vehicles = mutableMapOf<String, Vehicle>()
    private val cases = mutableMapOf<String, Case>()

    /** Countries with a service operating centre, and their police and centre phone numbers. */
    var countries = mapOf("DE" to ("110" to "+49 711 000000"), "FR" to ("17" to "+33 1 000000"), "US" to ("911" to "+1 212 000000"))

    /** The vehicle [vin] that the user of PIN [pin] may report stolen. */
    @Synchronized
    fun addVehicle(vin: String, pin: String, vehicle: Vehicle) {
        pins[vin] = pin
        vehicles[vin] = vehicle
    }

    /** The current status of the vehicle's case, or null when it has none. */
    @Synchronized
    fun caseStatus(vin: String): String? = cases[vin]?.status

    /** The service operating centre reports on the case: CAR_FOUND, CAR_NOT_FOUND or THEFT_CANCELLED_BY_SOC. */
    @Synchronized
    fun socDecides(vin: String, status: String) {
        val case = cases.getValue(vin)
        case.progress += when (status) {
            "CAR_FOUND" -> "CAR_FOUND_BY_SOC"
            "CAR_NOT_FOUND" -> "CAR_NOT_FOUND_BY_SOC"
            else -> "THEFT_CANCELLED_BY_SOC"
        }
        move(case, status)
    }

    override fun answer(request: Request): Answer = request.requireToken {
        val path = request.path.dropWhile { it == "api" }.joinToString("/")
        val vin = request.headers["x-fin-or-vin"].orEmpty()
        val body = request.body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        when {
            path == "$CONNECTOR/authorization/mme-pin-validate" -> checkPin(vin, request) { Answer(200, "{}") }
            path == "$CASES/init" -> checkPin(vin, request) { initCase(body.get("finOrVin")?.asString ?: vin) }
            path == CASES && request.method == "GET" ->
                cases[request.query["finOrVin"] ?: vin]?.let { Answer(200, "[${json(it)}]") } ?: error(404, "NOT_FOUND", "no theft case")
            path == "$CASES/with-one-time-password" -> checkPin(vin, request) { withCase(request.query["id"]) { Answer(200, json(it)) } }
            path == "$CASES/vehicle/paint" -> withCase(body.get("id")?.asString) { case ->
                val paint = body.getAsJsonObject("paint")
                vehicles[case.vin] = Vehicle(case.vehicle.licensePlate, paint.get("code").asString, paint.get("description").asString)
                Answer(200, "{}")
            }
            path == "$CASES/confirm-data" -> step(body, "CUSTOMER_DATA_REQUESTED", "POLICE_CONTACT_REQUESTED") {
                it.countryOfTheft = body.getAsJsonObject("lastVehiclePosition")?.get("countryIsoCodeOfTheft")?.asString
                it.progress += "DATA_TRANSFER_TO_SOC"
            }
            path == "$CASES/police-contacted" -> step(body, "POLICE_CONTACT_REQUESTED", "CRN_REQUESTED") {}
            path == "$CASES/crn" -> step(body, "CRN_REQUESTED", "THEFT_STARTED") {
                it.caseResolutionNumber = body.get("crn")?.asString
                it.progress += "CRN_SUBMITTED_BY_USER"
            }
            path == "$CASES/soc-contacted" -> step(body, "THEFT_STARTED", "THEFT_MANAGED_BY_SOC") {
                it.progress += "THEFT_CREATED_IN_SOC_SYSTEMS"
            }
            path == "$CASES/car-not-found-confirmation" -> step(body, "CAR_NOT_FOUND", "CAR_NOT_FOUND_CONFIRMATION") {}
            path == "$CASES/car-back-in-possession" -> step(body, "CAR_FOUND", "CAR_BACK_IN_POSSESSION") {}
            path == "$CASES/cancellation-by-soc-confirmation" -> step(body, "THEFT_CANCELLED_BY_SOC", "THEFT_CLOSED") {}
            path == "$CASES/cancel" -> checkPin(vin, request) { step(body, null, "THEFT_CANCELLED") {} }
            path.startsWith("v1/mme-pdfreport-manager/pdf/police/") -> withCase(request.path.last()) { pdf(it) }
            path.startsWith("$COUNTRIES/police-phone-number/") ->
                countries[request.path.last()]?.let { Answer(200, """{"localPolicePhoneNumber":"${it.first}"}""") } ?: error(404, "NOT_FOUND", "no country")
            path.startsWith("$COUNTRIES/soc-phone-number/") ->
                countries[request.path.last()]?.let { Answer(200, """{"phoneNumberOfServiceOperatingCenter":"${it.second}"}""") } ?: error(404, "NOT_FOUND", "no country")
            path == "$COUNTRIES/supported-countries" ->
                Answer(200, """{"supportedCountriesIsoCodes":[${countries.keys.joinToString(",") { "\"$it\"" }}]}""")
            else -> error(404, "NOT_FOUND", "unknown path $path")
        }
    }

    private fun checkPin(vin: String, request: Request, answer: () -> Answer): Answer =
        if (pins[vin] != null && pins[vin] == request.headers["x-mme-pin"]) answer() else error(403, PIN_INVALID, "wrong PIN")

    private fun initCase(vin: String): Answer {
        val vehicle = vehicles[vin] ?: return error(404, "NOT_FOUND", "unknown vehicle")
        if (cases[vin]?.status?.let { it !in CLOSED } == true) return error(409, "CONFLICT", "a case is open")
        val case = Case(UUID.randomUUID().toString(), vin, (100000..999999).random().toString(), vehicle)
        cases[vin] = case
        return Answer(200, json(case))
    }

    private fun withCase(id: String?, answer: (Case) -> Answer): Answer =
        cases.values.firstOrNull { it.id == id }?.let(answer) ?: error(404, "NOT_FOUND", "no theft case")

    /** Moves the case from [from] (any open status when null) to [to]; other statuses are a conflict. */
    private fun step(body: JsonObject, from: String?, to: String, change: (Case) -> Unit): Answer =
        withCase(body.get("id")?.asString) { case ->
            if ((from == null && case.status !in CLOSED) || case.status == from) {
                change(case)
                move(case, to)
                Answer(200, json(case))
            } else {
                error(409, "CONFLICT", "case is ${case.status}")
            }
        }

    private fun move(case: Case, status: String) {
        case.status = status
        case.updated = Date()
    }

    private fun pdf(case: Case): Answer {
        val text = "Theft report ${case.id} ${case.vin} ${case.vehicle.licensePlate} ${case.caseResolutionNumber.orEmpty()}"
        val content = "BT /F1 12 Tf 40 800 Td ($text) Tj ET"
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R>>endobj\n" +
            "4 0 obj<</Length ${content.length}>>stream\n$content\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        return Answer(200, pdf, "application/pdf")
    }

    private fun json(case: Case): String {
        val vehicle = vehicles[case.vin] ?: case.vehicle
        val progress = case.progress.joinToString(",") {
            """{"progress":"$it","progressStatus":"COMPLETED","progressTimeStamp":"${iso(case.updated)}","visibleToUser":true}"""
        }
        return """{"id":"${case.id}","cancelableByApp":${case.status !in CLOSED},"carCurrentlyTracked":${case.status == "THEFT_MANAGED_BY_SOC"},""" +
            """"caseResolutionNumber":${case.caseResolutionNumber?.let { "\"$it\"" }},"oneTimePassword":"${case.oneTimePassword}",""" +
            """"countryIsoCodeOfTheft":${case.countryOfTheft?.let { "\"$it\"" }},"creationTimeStamp":"${iso(case.created)}",""" +
            """"lastUpdateTimeStamp":"${iso(case.updated)}","status":"${case.status}","progressLog":[$progress],""" +
            """"vehicle":{"finOrVin":"${case.vin}","licensePlateNumber":"${vehicle.licensePlate}",""" +
            """"paint":{"code":"${vehicle.paintCode}","description":"${vehicle.paintDescription}"}}}"""
    }

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** The back end's error body; a wrong PIN is reported as FORBIDDEN with its own code. */
    private fun error(status: Int, code: String, message: String) =
        Answer(status, """{"appErrorCode":"$code","message":"$message","status":"${if (code == PIN_INVALID) "FORBIDDEN" else code}"}""")

    private companion object {
        const val CASES = "v1/mme-theftcase-manager/theft-case"
        const val CONNECTOR = "v1/mme-enterprisedata-connector"
        const val COUNTRIES = "v1/mme-content-manager/content/country-information"
        const val PIN_INVALID = "SAG_1"
        val CLOSED = setOf("THEFT_CANCELLED", "THEFT_CLOSED", "CAR_BACK_IN_POSSESSION", "CAR_NOT_FOUND_CONFIRMATION")
    }
}

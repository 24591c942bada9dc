/*
 * Stand-in for the REST side of the vehicle back end (a server that can't be had), for what sending
 * a place to the car asks of it: the user's vehicles, what each can receive, and the places sent to
 * them; each vehicle's active services, which the app's screens show by; each vehicle's software
 * updates; the deletion of a vehicle's detected park damage, which the command side ([backend])
 * clears; the valet parking drives of the command side: the user's acceptance of a drop-off, the
 * states of the bookings' drives and the drive status (at v1/vehicle/{vin}/avp/drivestatus, where
 * the setting avp.baseUrl points, taking the bare token); and what is kept there for a vehicle's
 * functions (valet protection, speed fences, speed alert), its command capabilities and its
 * consumption, stored under the path and given back (one element of a stored list deleted by its
 * id; speed fences stored as the car confirms them, each with an id and synchronised; while no
 * command capabilities are stored, those that the vehicle's active services bring). It keeps
 * the vehicles it is given and the places each got; a vehicle that can't take a single place
 * answers 409; the vehicles' areas are kept by [geofences]. It also assigns the
 * vehicles it holds to the user (by VIN, with an assignment code sent to an outbox instead of the
 * vehicle's display, or by a QR code whose link first names the vehicle and then, sent with the
 * country of the assignment, assigns it), the user (as the sign-in service [signIn] knows the
 * token) becoming its owner; answers each vehicle's users and profiles, takes the user's wishes to
 * activate or deactivate a vehicle's services (and their deactivation when a theft case opens), and lists the accounts of providers (one of each
 * type the app can link) that can be linked to a vehicle, a consent linking one and a deletion
 * unlinking it. It searches the dealers (outlets) of a small data set by a name, street, postcode or
 * town, in the country and for the activity (sales, service) asked, and keeps the dealers the user
 * chooses for a vehicle, one for each role, which the vehicle's description names with their data.
 * MBCarKit.init(context, baseUrl = ...) points the app at it.
 */
package com.ixtatia.mbcarkit.standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbcarkit.business.model.command.capabilities.Command
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandCapabilities
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameter
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import kitservers.LoopbackServer
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class VehicleRestStandIn(private val backend: VehicleBackendStandIn? = null, private val signIn: SignInBackendStandIn? = null) : LoopbackServer() {

    class Vehicle(
        val finOrVin: String, val model: String, val licensePlate: String, val capabilities: List<String>, val fuelType: FuelType? = null,
        services: List<Int> = emptyList()
    ) {
        /** The places sent to this vehicle, as the app sent them. */
        val received = mutableListOf<JsonObject>()

        /** The ids of this vehicle's active services, at first those it was bought with. */
        val services: MutableList<Int> = CopyOnWriteArrayList(services)

        /** The ids of the services this vehicle offers that are not active. */
        val inactiveServices: MutableList<Int> = CopyOnWriteArrayList()

        /** Activates or deactivates the vehicle's service [id]. */
        fun activate(id: Int, active: Boolean) {
            (if (active) inactiveServices else services).remove(id)
            (if (active) services else inactiveServices).let { if (id !in it) it += id }
        }

        /** Whether the vehicle is the user's; one that is not can be assigned by VIN and code or by QR code. */
        @Volatile
        var assigned = true

        /** The names of the vehicle's users, its owner first, and of the profiles kept in its head unit. */
        val users: MutableList<String> = CopyOnWriteArrayList()
        val profiles: MutableList<String> = CopyOnWriteArrayList()
        var maxProfiles = 4

        /** The software updates the back end knows for this vehicle; none (404) while null. */
        var softwareUpdates: VehicleSoftwareUpdateInformation? = null

        /** What is stored for the vehicle's functions, as JSON by the path below the vehicle ("valetprotect/violations"). */
        val functions: MutableMap<String, String> = ConcurrentHashMap()

        /** The provider accounts that can be linked to the vehicle, by their type: whether each is linked. */
        val accounts: MutableMap<AccountType, Boolean> = ConcurrentHashMap(ACCOUNT_TYPES.associateWith { false })

        /** The ids of the vehicle's dealers, by their role ("SALES", "SERVICE"). */
        val dealers: MutableMap<String, String> = ConcurrentHashMap()
    }

    /** A dealer the search finds: where it is, and what it does for its customers ("SALES", "SERVICE"). */
    private class Dealer(
        val id: String, val name: String, val street: String, val zipCode: String, val city: String,
        val countryCode: String, val phone: String, val activities: Set<String>
    )

    private val vehicles = linkedMapOf<String, Vehicle>()
    private val gson = Gson()
    private val random = SecureRandom()
    private val codes = mutableMapOf<String, String>()

    /** The vehicles' areas and the times they crossed them. */
    val geofences = GeofencesStandIn()

    fun addVehicle(vehicle: Vehicle) = synchronized(this) { vehicles[vehicle.finOrVin] = vehicle }

    fun vehicle(finOrVin: String) = synchronized(this) { vehicles[finOrVin] }

    /** The VINs of the user's vehicles. */
    fun vins() = synchronized(this) { vehicles.keys.toList() }

    /** The last assignment code sent to the vehicle [finOrVin], as its display would show it. */
    fun lastCodeTo(finOrVin: String) = synchronized(this) { codes[finOrVin] }

    override fun answer(request: Request): Answer = if (request.path.take(2) == listOf("v1", "vehicle")) driveStatus(request) else request.requireToken {
        val path = request.path
        val vehicle = path.getOrNull(1)?.let { vehicles[it] }?.takeIf { it.assigned }
        val areas = if (path.firstOrNull() == "geofencing" || vehicle != null) geofences.answer(request.method, path, request.query, request.body) else null
        when {
            areas != null -> Answer(areas.first, areas.second)
            request.method == "GET" && path == listOf("vehicles") ->
                Answer(200, gson.toJson(mapOf("vehicles" to vehicles.values.filter { it.assigned }.map(::describe))))
            request.method == "POST" && path.firstOrNull() == "assignment" -> assign(path.drop(1), gson.fromJson(request.body, JsonObject::class.java), request.authorization)
            request.method == "GET" && path == listOf("outlets") -> Answer(200, gson.toJson(mapOf("merchants" to outlets(request.query).map(::merchant))))
            path.firstOrNull() != "vehicles" || vehicle == null -> Answer(404, "unknown vehicle")
            request.method == "GET" && path.drop(2) == listOf("services") -> {
                val services = vehicle.services.map { service(it, true) } + vehicle.inactiveServices.map { service(it, false) }
                // Grouped as the service activation asks (groupBy), else the vehicle's list.
                Answer(200, gson.toJson(if (request.query["groupBy"] == null) mapOf("finOrVin" to vehicle.finOrVin, "services" to services)
                    else services.groupBy { it["categoryName"] }.map { (group, list) -> mapOf("group" to group, "services" to list) }))
            }
            request.method == "POST" && path.drop(2) == listOf("services", "desires") -> desire(vehicle, gson.fromJson(request.body, JsonArray::class.java)
                .map { it.asJsonObject }.associate { it["serviceId"].asInt to it["desiredActivation"].asBoolean })
            // The services that a theft case switches off.
            request.method == "DELETE" && path.drop(2) == listOf("services") ->
                desire(vehicle, request.query["serviceIds"].orEmpty().split(",").filter { it.isNotEmpty() }.associate { it.toInt() to false })
            request.method == "PUT" && path.drop(2) == listOf("dealers") -> chooseDealers(vehicle, gson.fromJson(request.body, JsonObject::class.java))
            request.method == "GET" && path.drop(2) == listOf("users") -> Answer(200, gson.toJson(mapOf(
                "finOrVin" to vehicle.finOrVin, "owner" to vehicle.users.firstOrNull()?.let(::user),
                "users" to vehicle.users.drop(1).map(::user), "maxProfiles" to vehicle.maxProfiles, "profileSyncStatus" to "ON",
                "occupiedProfiles" to vehicle.profiles.size
            )))
            request.method == "GET" && path.drop(2) == listOf("capabilities", "sendtocar") ->
                Answer(200, gson.toJson(mapOf("capabilities" to vehicle.capabilities, "preconditions" to emptyList<String>())))
            request.method == "POST" && path.drop(2) == listOf("route") ->
                if ("SINGLE_POI_BACKEND" in vehicle.capabilities) {
                    vehicle.received += gson.fromJson(request.body, JsonObject::class.java)
                    Answer(200)
                } else Answer(409, "vehicle takes no single place")
            request.method == "GET" && path.drop(2) == listOf("avp", "reservations") -> Answer(200, gson.toJson(
                listOfNotNull(backend?.valetParking?.status(vehicle.finOrVin, reservation = true)).filter { it["reservationId"] in request.query["ids"].orEmpty().split(",") }
            ))
            request.method == "POST" && path.size == 6 && path[2] == "avp" && path[3] == "reservations" && path[5] == "drive" ->
                if (backend?.valetParking?.accept(vehicle.finOrVin, path[4], gson.fromJson(request.body, JsonObject::class.java)["startDrive"].asBoolean) == true) {
                    Answer(200)
                } else Answer(404, "no drop-off of this booking ready")
            request.method == "GET" && path.drop(2) == listOf("softwareupdates") ->
                vehicle.softwareUpdates?.let { Answer(200, gson.toJson(it)) } ?: Answer(404, "no software updates")
            request.method == "DELETE" && path.drop(2) == listOf("damagedetection", "pictures") -> {
                backend?.deleteParkEvent(vehicle.finOrVin)
                Answer(200)
            }
            request.method == "GET" && path.drop(2) == listOf("accounts") -> Answer(200, gson.toJson(mapOf("groups" to ACCOUNT_TYPES.map { type ->
                mapOf("accountType" to type, "bannerTitle" to "${label(type)} accounts", "accounts" to listOf(account(vehicle, type, request.query["redirectUri"])))
            })))
            path.getOrNull(2) == "accounts" -> link(vehicle, request)
            request.method == "GET" && path.drop(2) == listOf("capabilities", "commands") && "capabilities/commands" !in vehicle.functions ->
                Answer(200, gson.toJson(CommandCapabilities(vehicle.services.mapNotNull(SERVICE_COMMANDS::get))))
            path.getOrNull(2) in FUNCTIONS -> function(vehicle, request)
            else -> Answer(404, "unknown path")
        }
    }

    /** The status of the vehicle's valet drive (v1/vehicle/{vin}/avp/drivestatus); the token comes without "Bearer". */
    private fun driveStatus(request: Request): Answer = when {
        request.authorization.isNullOrEmpty() -> Answer(401, "missing token")
        request.method != "GET" || request.path.drop(3) != listOf("avp", "drivestatus") -> Answer(404, "unknown path")
        else -> backend?.valetParking?.status(request.path[2])?.let { Answer(200, gson.toJson(it)) } ?: Answer(404, "no drive")
    }

    /**
     * Assigns a vehicle it holds to the user of [authorization], as its owner: by VIN ("vin"), which sends an
     * assignment code to the vehicle, then by that code ("vin/<VIN>/vac"), or by a QR code whose link names the
     * vehicle ("qrcode"): the link alone names it, the link with the country of the assignment assigns it.
     */
    private fun assign(path: List<String>, body: JsonObject, authorization: String?): Answer {
        val finOrVin = when (path.firstOrNull()) {
            "vin" -> path.getOrNull(1) ?: body["finOrVin"].asString
            "qrcode" -> vehicles.keys.firstOrNull { body["link"].asString.contains(it) }
            else -> null
        }
        val vehicle = finOrVin?.let { vehicles[it] } ?: return Answer(404, "unknown vehicle")
        return when {
            path == listOf("vin") -> if (vehicle.assigned) Answer(409, "already assigned") else {
                codes[vehicle.finOrVin] = (1000 + random.nextInt(9000)).toString()
                Answer(200, gson.toJson(mapOf("isRifable" to true, "isConnectVehicle" to true)))
            }
            path.drop(2) == listOf("vac") -> if (codes[vehicle.finOrVin] != body["vac"]?.asString) Answer(400, "wrong code") else {
                codes.remove(vehicle.finOrVin)
                Answer(200).also { own(vehicle, authorization) }
            }
            path == listOf("qrcode") && !vehicle.assigned -> Answer(200, gson.toJson(mapOf("finOrVin" to vehicle.finOrVin, "assignmentType" to "OWNER")))
                .also { if (body["countryCode"]?.isJsonPrimitive == true) own(vehicle, authorization) }
            else -> Answer(409, "already assigned")
        }
    }

    /** The vehicle is assigned, the user of [authorization] its owner (first of its users). */
    private fun own(vehicle: Vehicle, authorization: String?) {
        vehicle.assigned = true
        signIn?.userName(authorization)?.let { vehicle.users.add(0, it) }
    }

    /** Links the vehicle's account of the type and vendor in the path on consent ("consent"), unlinks it on DELETE. */
    private fun link(vehicle: Vehicle, request: Request): Answer {
        val type = ACCOUNT_TYPES.firstOrNull { it.name == request.path.getOrNull(3) && vendor(it) == request.path.getOrNull(4) }
            ?: return Answer(404, "unknown account")
        val linked = when {
            request.method == "POST" && request.path.drop(5) == listOf("consent") -> true
            request.method == "DELETE" && request.path.size == 5 -> false
            else -> return Answer(404, "unknown path")
        }
        vehicle.accounts[type] = linked
        return Answer(200)
    }

    /** The vehicle's account of [type]: linked, it can be removed; not linked, connected at [redirectUri], where the provider sends the user back. */
    private fun account(vehicle: Vehicle, type: AccountType, redirectUri: String?): Map<String, Any?> {
        val linked = vehicle.accounts[type] == true
        val name = "${label(type)} provider"
        return mapOf(
            "connectionState" to if (linked) "CONNECTED" else "DISCONNECTED", "vendorId" to vendor(type), "name" to vendor(type),
            "vendorDisplayName" to name, "accountType" to type, "description" to "Your account at the ${name.lowercase()}, used in the vehicle.",
            "legalText" to "Linking the account lets the ${name.lowercase()} and the vehicle share your data.",
            "actions" to listOf(if (linked) mapOf("type" to "DELETE", "label" to "Remove account") else mapOf("type" to "CONNECT", "label" to "Connect account", "url" to redirectUri))
        )
    }

    private fun vendor(type: AccountType) = "${type.name.lowercase().replace('_', '-')}-provider"

    private fun label(type: AccountType) = type.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * The dealers whose name, street, postcode or town holds the search term, in the country asked and doing the
     * activity asked (each when given).
     */
    private fun outlets(query: Map<String, String>): List<Dealer> {
        val term = query["searchTerm"].orEmpty().trim()
        return DEALERS.filter { dealer ->
            query["countryCode"].let { it == null || it.equals(dealer.countryCode, ignoreCase = true) } &&
                query["activity"].let { it == null || it in dealer.activities } &&
                listOf(dealer.name, dealer.street, dealer.zipCode, dealer.city).any { it.contains(term, ignoreCase = true) }
        }
    }

    /** Makes each dealer given the vehicle's dealer in its role; 400 for a role other than sales or service, 404 for a dealer it doesn't know. */
    private fun chooseDealers(vehicle: Vehicle, body: JsonObject): Answer {
        val chosen = body["dealers"].asJsonArray.map { it.asJsonObject }.associate { it["role"].asString to it["dealerId"].asString }
        if (chosen.keys.any { it != "SALES" && it != "SERVICE" }) return Answer(400, "unknown role")
        if (chosen.values.any { id -> DEALERS.none { it.id == id } }) return Answer(404, "unknown dealer")
        vehicle.dealers.putAll(chosen)
        return Answer(200)
    }

    /** The dealer as the search and the vehicle's description give it, open on weekdays and Saturday mornings. */
    private fun merchant(dealer: Dealer): Map<String, Any> {
        val weekday = mapOf("status" to "OPEN", "periods" to listOf(mapOf("from" to "08:00", "until" to "18:00")))
        return mapOf(
            "id" to dealer.id, "legalName" to dealer.name, "street" to dealer.street, "zipCode" to dealer.zipCode,
            "city" to dealer.city, "countryIsoCode" to dealer.countryCode, "phone" to dealer.phone,
            "openingHours" to listOf("monday", "tuesday", "wednesday", "thursday", "friday").associateWith { weekday } + mapOf(
                "saturday" to mapOf("status" to "OPEN", "periods" to listOf(mapOf("from" to "09:00", "until" to "13:00"))),
                "sunday" to mapOf("status" to "CLOSED")
            )
        )
    }

    /** Activates or deactivates the vehicle's services as the user wishes; 400 for a service it doesn't offer. */
    private fun desire(vehicle: Vehicle, wishes: Map<Int, Boolean>): Answer {
        if (wishes.keys.any { it !in vehicle.services && it !in vehicle.inactiveServices }) return Answer(400, "unknown service")
        wishes.forEach { (id, active) -> vehicle.activate(id, active) }
        return Answer(200)
    }

    private fun service(id: Int, active: Boolean) = mapOf(
        "id" to id, "name" to "Service $id", "description" to "What service $id does.", "categoryName" to "Remote services",
        "activationStatus" to if (active) "ACTIVE" else "INACTIVE", "rights" to listOf("READ", "EXECUTE")
    )

    private fun user(name: String) = mapOf(
        "authorizationId" to name, "displayName" to name, "status" to "VALID_USER", "upgraded" to false, "deleted" to false
    )

    /**
     * Gives back what was stored under the path (404 when nothing is), stores what is posted or put, deletes on DELETE;
     * a DELETE of "<list path>/<id>" takes the element with that id out of the list stored under the list path.
     */
    private fun function(vehicle: Vehicle, request: Request): Answer {
        val key = request.path.drop(2).joinToString("/")
        return when (request.method) {
            "GET" -> vehicle.functions[key]?.let { Answer(200, it) } ?: Answer(404, "nothing stored")
            "DELETE" -> Answer(if (vehicle.functions.remove(key) != null || deleteElement(vehicle, request.path.drop(2))) 200 else 404)
            else -> Answer(200, (if (key == "speedfences") confirm(request.body) else request.body).also { vehicle.functions[key] = it })
        }
    }

    /** The speed fences as the car confirms them: each with an id (a new one for a fence sent without) and synchronised. */
    private fun confirm(fences: String): String {
        val list = gson.fromJson(fences, JsonArray::class.java).map { it.asJsonObject }
        var next = list.maxOfOrNull { it["speedFenceId"]?.takeUnless { id -> id.isJsonNull }?.asInt ?: 0 } ?: 0
        list.forEach { fence ->
            if (fence["speedFenceId"]?.isJsonNull != false) fence.addProperty("speedFenceId", ++next)
            fence.addProperty("syncStatus", "FINISHED")
        }
        return gson.toJson(list)
    }

    private fun deleteElement(vehicle: Vehicle, path: List<String>): Boolean {
        val listKey = path.dropLast(1).joinToString("/")
        val list = vehicle.functions[listKey]?.let { gson.fromJson(it, JsonArray::class.java) } ?: return false
        val element = list.firstOrNull { (it as? JsonObject)?.get("id")?.asString == path.last() } ?: return false
        list.remove(element)
        vehicle.functions[listKey] = gson.toJson(list)
        return true
    }

    private fun describe(vehicle: Vehicle) = mapOf(
        "finOrVin" to vehicle.finOrVin, "vin" to vehicle.finOrVin, "model" to vehicle.model,
        "licensePlate" to vehicle.licensePlate, "fuelType" to vehicle.fuelType, "trustLevel" to 3, "isOwner" to true,
        "dealers" to vehicle.dealers.map { (role, id) -> mapOf("dealerId" to id, "role" to role, "merchant" to merchant(DEALERS.first { it.id == id })) }
    )

    private companion object {
        val FUNCTIONS = setOf("valetprotect", "speedfences", "speedalert", "capabilities", "consumption")
        /**
         * The command an active service brings: the temperature service (573) sets the zones' temperatures, 16 to 28 °C in half
         * degrees; the charging service (716) configures the charging programs: the program, its charge limit (50 to 100 % in
         * steps of 10) and its switches (location based, auto unlock, eco charging).
         */
        val SERVICE_COMMANDS = mapOf(
            573 to Command(CommandName.TEMPERATURE_CONFIGURE, true, listOf(
                CommandParameter(CommandParameterName.TEMPERATURE_POINTS_TEMPERATURE, 16.0, 28.0, 0.5, emptyList())
            ), null),
            716 to Command(CommandName.CHARGE_PROGRAM_CONFIGURE, true, listOf(
                CommandParameter(CommandParameterName.CHARGE_PROGRAM, 0.0, 3.0, 1.0, emptyList()),
                CommandParameter(CommandParameterName.MAX_SOC, 50.0, 100.0, 10.0, emptyList())
            ) + listOf(CommandParameterName.LOCATION_BASED_CHARGING, CommandParameterName.AUTO_UNLOCK, CommandParameterName.ECO_CHARGING)
                .map { CommandParameter(it, 0.0, 1.0, 1.0, emptyList()) }, null)
        )
        val ACCOUNT_TYPES = AccountType.values().filter { it != AccountType.UNKNOWN }
        val DEALERS = listOf(
            Dealer("DE-70173-1", "Stuttgart City Cars", "Koenigstrasse 10", "70173", "Stuttgart", "DE", "+49 711 100100", setOf("SALES", "SERVICE")),
            Dealer("DE-70190-1", "Neckar Service Centre", "Neckarstrasse 45", "70190", "Stuttgart", "DE", "+49 711 200200", setOf("SERVICE")),
            Dealer("DE-10178-1", "Spree Motors", "Alexanderplatz 3", "10178", "Berlin", "DE", "+49 30 300300", setOf("SALES", "SERVICE")),
            Dealer("US-30303-1", "Peachtree Motors", "100 Peachtree Street", "30303", "Atlanta", "US", "+1 404 555 0100", setOf("SALES", "SERVICE")),
            Dealer("US-30308-1", "Midtown Auto Service", "200 Spring Street", "30308", "Atlanta", "US", "+1 404 555 0200", setOf("SERVICE")),
            Dealer("US-10036-1", "Hudson Motors", "500 West 42nd Street", "10036", "New York", "US", "+1 212 555 0100", setOf("SALES", "SERVICE"))
        )
    }
}

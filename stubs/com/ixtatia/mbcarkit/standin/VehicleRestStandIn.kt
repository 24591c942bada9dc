/*
 * Stand-in for the REST side of the vehicle back end (a server that can't be had), for what sending
 * a place to the car asks of it: the user's vehicles, what each can receive, and the places sent to
 * them. It keeps the vehicles it is given and the places each got; a vehicle that can't take a
 * single place answers 409; the vehicles' areas are kept by [geofences]. MBCarKit.init(context,
 * baseUrl = ...) points the app at it.
 */
package com.ixtatia.mbcarkit.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import kitservers.LoopbackServer

class VehicleRestStandIn : LoopbackServer() {

    class Vehicle(val finOrVin: String, val model: String, val licensePlate: String, val capabilities: List<String>) {
        /** The places sent to this vehicle, as the app sent them. */
        val received = mutableListOf<JsonObject>()
    }

    private val vehicles = linkedMapOf<String, Vehicle>()
    private val gson = Gson()

    /** The vehicles' areas and the times they crossed them. */
    val geofences = GeofencesStandIn()

    fun addVehicle(vehicle: Vehicle) = synchronized(this) { vehicles[vehicle.finOrVin] = vehicle }

    fun vehicle(finOrVin: String) = synchronized(this) { vehicles[finOrVin] }

    override fun answer(request: Request): Answer = request.requireToken {
        val path = request.path
        val vehicle = path.getOrNull(1)?.let { vehicles[it] }
        val areas = if (path.firstOrNull() == "geofencing" || vehicle != null) geofences.answer(request.method, path, request.query, request.body) else null
        when {
            areas != null -> Answer(areas.first, areas.second)
            request.method == "GET" && path == listOf("vehicles") ->
                Answer(200, gson.toJson(mapOf("vehicles" to vehicles.values.map(::describe))))
            path.firstOrNull() != "vehicles" || vehicle == null -> Answer(404, "unknown vehicle")
            request.method == "GET" && path.drop(2) == listOf("capabilities", "sendtocar") ->
                Answer(200, gson.toJson(mapOf("capabilities" to vehicle.capabilities, "preconditions" to emptyList<String>())))
            request.method == "POST" && path.drop(2) == listOf("route") ->
                if ("SINGLE_POI_BACKEND" in vehicle.capabilities) {
                    vehicle.received += gson.fromJson(request.body, JsonObject::class.java)
                    Answer(200)
                } else Answer(409, "vehicle takes no single place")
            else -> Answer(404, "unknown path")
        }
    }

    private fun describe(vehicle: Vehicle) = mapOf(
        "finOrVin" to vehicle.finOrVin, "vin" to vehicle.finOrVin, "model" to vehicle.model,
        "licensePlate" to vehicle.licensePlate, "trustLevel" to 3, "isOwner" to true, "dealers" to emptyList<Any>()
    )
}

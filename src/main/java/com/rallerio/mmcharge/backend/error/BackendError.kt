/*
 * Defines one sealed hierarchy of errors for the backend layer. It groups them into charging-API
 * failures, pricing, POI, general and HTTP-status errors, and adds helpers that build parse errors
 * from a class name. ChargingApi members are singletons with fixed messages, so they compare by
 * identity and can be collected into a set. The other groups are classes whose message is chosen
 * at the call site. Because the root extends Error rather than Exception, a catch of Exception
 * does not catch these.
 */
package com.rallerio.mmcharge.backend.error

import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * Every subtype passes its text here as Throwable.message; the Http classes, General.Parse and
 * General.Unknown may pass null through.
 */
sealed class BackendError(message: String?) : Error(message) {

    /**
     * Nested sealed class, so its 28 objects are the only ChargingApi values, each with a message
     * fixed at declaration.
     */
    sealed class ChargingApi(message: String) : BackendError(message) {
        object UnauthorizedAccess : ChargingApi("Unauthorized Access")
        object InvalidEvcoId : ChargingApi("Invalid EvcoId")
        object LockedEvcoId : ChargingApi("Locked EvcoId")
        object ExpiredEvcoId : ChargingApi("Expired EvcoId")
        object ResourceNotFound: ChargingApi("Resource not found")
        object RequestTimedOut: ChargingApi("Request timed out")
        object UnknownEvseId : ChargingApi("Unknown EvseId")
        object InvalidSessionId : ChargingApi("Invalid SessionId")
        object CPOError : ChargingApi("CPO error")
        object EVSEAlreadyInUse : ChargingApi("EVSE already in use")
        object EVSEOutOfService : ChargingApi("EVSE out of Service")
        object PaymentError : ChargingApi("Please add payment method on file, since the station is paid")
        object StationReservedForOtherUser : ChargingApi("Station is reserved for another user")
        object InvalidProviderId : ChargingApi("Invalid providerId")
        object FailedToStart : ChargingApi("Failed to start session")
        object CustomerNotRegistered : ChargingApi("Customer not yet registered")
        object OtherActiveSession : ChargingApi("Another active session in place")
        object UnknownMarket : ChargingApi("Unknown market")
        object VehicleNotConnected : ChargingApi("Vehicle not connected with charger")
        object BMSError : ChargingApi("BMS error")
        object EmergencyButtonPressed : ChargingApi("Emergency button pressed")
        object InvalidDate : ChargingApi("Invalid date")
        object PreviousUnpaidBills : ChargingApi("Previous unpaid bills")
        object UserAlreadyRegistered : ChargingApi("User already registered")
        object RemoteStopDisabled : ChargingApi("Remote stop functionality has been disabled")
        object PreviousStartStillOngoing : ChargingApi("Previous start request still ongoing, stop request failed")
        object InternalServerError : ChargingApi("Internal Server Error")
        object UnknownProviderError: ChargingApi("Unknown Provider Error")

        companion object {
            // Builds a new set of all 28 ChargingApi objects on each call; a newly added object
            // must also be listed here, since nothing derives this set from the sealed subclasses.
            fun getAllValues(): Set<ChargingApi> = setOf(
                UnauthorizedAccess,
                InvalidEvcoId,
                LockedEvcoId,
                ExpiredEvcoId,
                UnknownEvseId,
                InvalidSessionId,
                CPOError,
                EVSEAlreadyInUse,
                EVSEOutOfService,
                PaymentError,
                StationReservedForOtherUser,
                InvalidProviderId,
                FailedToStart,
                CustomerNotRegistered,
                OtherActiveSession,
                UnknownMarket,
                VehicleNotConnected,
                BMSError,
                EmergencyButtonPressed,
                InvalidDate,
                PreviousUnpaidBills,
                UserAlreadyRegistered,
                RemoteStopDisabled,
                PreviousStartStillOngoing,
                ResourceNotFound,
                RequestTimedOut,
                InternalServerError,
                UnknownProviderError
            )
        }
    }

    /**
     * PricingApi, PoiApi, General and Http are plain objects used only as name scopes: their
     * nested classes extend BackendError directly, not the object.
     */
    object PricingApi {

        /**
         * The message embeds the station's id property, so each instance carries its own text.
         */
        class StationIdCouldNotBeFound(stationId: StationId) : BackendError("We could not found a station with for the given id: ${stationId.id}")
        object ProviderIdCouldNotBeFound : BackendError("We could not found a providerId for the given location.")
        class CanNotCreateRequest(message: String?): BackendError(message)
    }

    object PoiApi {
        class BoundingBoxSize(message: String?) : BackendError(message)
    }

    object General {
        /**
         * The parameter name is quoted in the message; a null name yields missing "null"
         * parameter, since Kotlin string templates render null as the text null.
         */
        class MissingParameter(parameter: String?) : BackendError("missing \"$parameter\" parameter")
        class Parse(message: String?) : BackendError(message)
        object NotImplemented : BackendError("not implemented")
        class Unknown(message: String?) : BackendError(message)
    }

    object Http {
        class NotImplemented(message: String?) : BackendError(message) // 501
        class InternalServerError(message: String?) : BackendError(message) // 500
        class BadGateway(message: String?) : BackendError(message) // 502
        class BadRequest(message: String?) : BackendError(message) // 400
        class CantProcess(message: String?) : BackendError(message) // 422
        class Forbidden(message: String?) : BackendError(message) // 403
        class NotFound(message: String?) : BackendError(message) // 404
        class RequestMethodNotAllowed(message: String?) : BackendError(message) // 405
        class RequestTimeOut(message: String?) : BackendError(message) // 408
        class ServiceUnavailable(message: String?) : BackendError(message) // 503
        class Unauthorized(message: String?) : BackendError(message) // 401
        class UnsupportedMediaType(message: String?) : BackendError(message) // 415
        /**
         * Catch-all for status codes with no dedicated class; asHttpBackendError sends every code
         * outside its list here, e.g. 429.
         */
        class Other(message: String?) : BackendError(message)
    }

    companion object {
        /**
         * All three helpers return a General.Parse, typed as Error, whose message starts with the
         * class's simple name; e.g. createUnmappedError(Foo::class.java, "X") gives "Foo is
         * unmapped for X value".
         */
        fun createUnparseableError(type: Class<*>): Error =
            General.Parse("${type.simpleName} is unparsable")
        fun createMissingError(type: Class<*>): Error =
            General.Parse("${type.simpleName} is missing")
        fun createUnmappedError(type: Class<*>, rawString: String): Error =
            General.Parse("${type.simpleName} is unmapped for $rawString value")
    }
}

/*
 * Collects the header names, path templates, body keys and query parameter names for one backend,
 * grouped by API area. Endpoints are relative paths in which braced segments are placeholders, so
 * each placeholder must match a parameter constant such as paramVin or paramLocationId.
 */
package com.rallerio.mmcharge.backend.emsp1

object EMSP1 {

    object CommonApi {
        const val headerToken = "token"
        const val headerXSessionToken = "X-Session-Token"
        const val headerAuthorization = "Authorization"
        const val paramVin = "vin"
        const val paramCiamId = "ciamId"
    }

    object ChargingStationApi {
        private const val endpointCsBase = "vehicles"
        /**
         * The {vin} and {locationId} placeholders are written literally here, unlike in the other
         * groups, so renaming paramVin or paramLocationId does not update them.
         */
        const val endpointCs = "$endpointCsBase/{vin}/evchargingstations/v1/locations"
        const val endpointCsDetails = "$endpointCsBase/{vin}/evchargingstations/v1/location/{locationId}"
        const val endpointCsEntities = "$endpointCsBase/{vin}/evchargingstations/v1/entities/locations"

        const val paramLocationId = "locationId"
        const val paramBbox = "bbox"
        const val paramCpoEvseId = "cpoEvseIds"

    }

    object ChargingSessionApi {
        private const val endpointChargingSession = "charging/v1/vehicles"
        /**
         * Interpolating CommonApi.paramVin and paramCiamId inside braces gives templates such as
         * charging/v1/vehicles/{vin}/chargingsessions/{ciamId}, which keeps the placeholders in
         * step with the parameter names.
         */
        const val endpointChargingSessionStatus =
            "$endpointChargingSession/{${CommonApi.paramVin}}/chargingsessions/{${CommonApi.paramCiamId}}"
        const val endpointStartChargingSession =
            "$endpointChargingSession/{${CommonApi.paramVin}}/chargingsession/start"
        const val endpointStopChargingSession =
            "$endpointChargingSession/{${CommonApi.paramVin}}/chargingsession/stop"

        const val bodyCiamId = "ciamId"
        const val bodyStatus = "status"
        const val bodySessionId = "sessionId"
        const val bodyEvseId = "evseId"
        const val bodyProviderId = "providerId"

        const val chargingSessionRefreshInterval = 15L
    }

    object PricingApi {
        private const val endpointPricing = "pricing/v1/vehicles"
        const val endpointResidualVolumes =
            "$endpointPricing/{${CommonApi.paramVin}}/residual-volumes"
        const val endpointPersonalTariffs =
            "$endpointPricing/{${CommonApi.paramVin}}/personaltariffs"
        const val endpointEstimatedCosts =
            "$endpointPricing/{${CommonApi.paramVin}}/estimatedcosts"
        /**
         * Expands to pricing/v1/vehicles/{vin}/nav/unpaid-bills/{ciamId}, the only pricing path
         * with a second placeholder.
         */
        const val endpointUnpaidBills =
            "$endpointPricing/{${CommonApi.paramVin}}/nav/unpaid-bills/{${CommonApi.paramCiamId}}"
    }

}

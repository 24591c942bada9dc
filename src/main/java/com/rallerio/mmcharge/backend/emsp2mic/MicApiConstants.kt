/*
 * Holds the string keys used by the MIC REST calls: header names, relative endpoint paths, query
 * parameter names and JSON field names for the user-specific charging station body. Paths have no
 * leading slash, so Retrofit resolves them against a base URL that ends with '/'.
 */
package com.rallerio.mmcharge.backend.emsp2mic

object MicApiConstants {
    /**
     * These are the header names for the two token kinds; MicBackend sends at most one of them per
     * request, chosen by the token's type.
     */
    object CommonApi {
        /**
         * Authorization
         * Authorization header part
         * formatted as following: Bearer %jsonWebToken%
         */
        const val headerAuthorization: String = "Authorization"

        /**
         * token
         * JSON Web Token
         */
        const val headerToken: String = "token"
    }

    object UserSpecificChargingApi {
        /**
         * Fetch uses the same path text as the private base below, but it is written out
         * separately, so a change to one does not reach the other.
         */
        const val endpointFetchUserSpecificChargingStation: String =
            "user-specific-cs/v1/chargingstations"
        private const val endpointUserSpecificChargingStation: String =
            "user-specific-cs/v1/chargingstations"
        const val endpointAddUserSpecificChargingStation: String = endpointUserSpecificChargingStation
        /**
         * Update and delete share this one path; the braced segment has the same text as
         * paramChargingStationId.
         */
        const val endpointUpdateUserSpecificChargingStation: String =
            "$endpointUserSpecificChargingStation/{chargingStationId}"
        const val endpointDeleteUserSpecificChargingStation: String =
            "$endpointUserSpecificChargingStation/{chargingStationId}"

        const val paramCiamId: String = "CiamId"
        const val paramVin: String = "vin"

        const val paramChargingStationId: String = "chargingStationId"

        /**
         * These are the top-level keys of the add and update request body; the nested objects
         * below list the keys inside addressGeoLocation and connector.
         */
        const val bodyAddressGeoLocation: String = "addressGeoLocation"
        const val bodyConnector: String = "connector"
        const val bodyUserSpecificCategory: String = "userSpecificCategory"
        const val bodyVisibility: String = "visibility"
        const val bodyChargingStationId: String = "chargingStationId"

        /**
         * Keys are listed by group: each body-prefixed key is followed by the plain field keys
         * listed under it.
         */
        object AddressGeoLocationFields {
            const val bodyAddress: String = "address"
            const val city: String = "city"
            const val countryCode: String = "countryCode"
            const val houseNumber: String = "houseNumber"
            const val street: String = "street"
            const val zipCode: String = "zipCode"
            const val bodyGeoLocation: String = "geoLocation"
            const val latitude: String = "latitude"
            const val longitude: String = "longitude"
            const val bodyNames: String = "names"
            const val languageCode: String = "languageCode"
            const val name: String = "name"
        }

        /**
         * These are the keys of the connector object, which carries the connector type and the
         * maximum power level given to the add and update calls.
         */
        object ConnectorFields {
            const val connectorType: String = "connectorType"
            const val maxConnectorPowerLevel: String = "maxConnectorPowerLevel"
        }
    }
}

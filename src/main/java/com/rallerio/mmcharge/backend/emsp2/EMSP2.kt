/*
 * Holds compile-time string constants, grouped by API area, for calls to the EMSP2 backend:
 * relative endpoint paths, path placeholder names, query parameter names, body keys and header
 * names, plus the delimiter and operator tokens under PoiFilter and PoiSorting. A path template
 * with braces pairs with a param constant of the same text, so each placeholder and its param
 * value must be kept identical. The nested objects hold no state, and only MQTT computes a value:
 * a topic string built from a CiamId.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.rallerio.mmcharge.common.chargingStation.CiamId

object EMSP2 {

    object UserInformationApi {
        const val endpointUserInformation = "customer/v1/information/{CiamId}"
        /**
         * Matches the {CiamId} placeholder in endpointUserInformation, including its capital C,
         * unlike the lowercase ciamId keys in the other API groups.
         */
        const val paramCiamId = "CiamId"
        const val paramVin = "vin"
    }

    object CommonApi {
        const val headerSubscriptionKey = "Ocp-Apim-Subscription-Key"
    }

    object ChargingStationApi {

        object PoiFilter {
            /**
             * Delimiter tokens for the filter text; tripleSeperator is the same colon as
             * PoiSorting.pairSeperator.
             */
            const val prefix = "("
            const val postfix = ")"
            const val listSeperator = ";"
            const val tripleSeperator = ":"
            const val parameterSeperator = ","

            const val operatorName = "OPERATOR_NAME"
            const val connectorPowerLevel = "CONNECTOR_POWER_LEVEL"
            const val connectorType = "CONNECTOR_TYPE"
            const val authMethods = "AUTH_METHOD"
            const val availability = "AVAILABILITY"
            const val rating = "STAR_RATING"

            const val containsOperation = "IN"
            const val equalOperation = "EQ"
            const val greaterOperation = "GT"
            const val greaterAndEqualOperation = "GTE"
            const val lessOperation = "LT"
            const val lessAndEqualOperation = "LTE"

        }

        /**
         * Four of these paths (pool, cpoevse, details, poolandstations) contain the {identifier}
         * placeholder named by paramChargingStationIdentifier, while endpointChargingStation and
         * the coordinate search take none.
         */
        const val endpointChargingStationPool = "poi/v2/cspools/{identifier}"
        const val endpointChargingStationPoolByCpoEvseId = "poi/v2/cspools/cpoevse/{identifier}"
        const val endpointChargingStationDetails = "poi/v2/cspools/{identifier}/details"
        const val endpointChargingStation = "poi/v2/cspools"
        const val endpointChargingStationPoolWithStations = "poi/v2/cspools/{identifier}/poolandstations"
        const val endpointChargingStationPoolsByCoordinate = "poi/v2/cspools/searchcoordinate"

        const val paramChargingStationIdentifier = "identifier"
        /**
         * Has the same text as paramChargingStationIdentifier, so the cpoevse path uses the same
         * placeholder name; being private, it can be referenced only inside ChargingStationApi.
         */
        private const val paramCpoEvseIdentifier = "identifier"
        const val paramVin = "vin"
        const val paramSorting = "sortOrder"
        const val paramCiamId = "ciamId"
        const val paramProviderName = "providerName"
        const val paramFilter = "filter"
        const val paramLatTopRight = "latTopRight"
        const val paramLonTopRight = "lonTopRight"
        const val paramLatBottomLeft = "latBottomLeft"
        const val paramLonBottomLeft = "lonBottomLeft"
        const val paramLatitude = "latitude"
        const val paramLongitude = "longitude"
        const val paramResultSize = "resultSize"
    }

    object PoiSorting {
        const val orderASC = "ASC"
        const val orderDESC = "DESC"
        const val keyDistance = "DISTANCE"
        /**
         * Has the same text as PoiFilter.rating, so the rating field has one name for both
         * filtering and sorting.
         */
        const val keyRating = "STAR_RATING"

        const val pairSeperator = ":"
    }

    object PersonalTariffApi {
        const val endpointPersonalTariffs = "tariff/v1/tariff"

        const val bodyChargingModesToFilter = "chargingModesToFilter"


        const val bodyStationId = "stationId"
        const val bodyCiamId = "ciamId"
        const val bodyProviderName = "providerName"
        const val bodyChargingStationPoolId = "cspoolId"
        const val bodyVin = "vin"
        const val bodyCpoEvseId = "evseId"
    }

    object FeedbackApi {
        private const val endpointFeedback = "feedback/v1"
        private const val endpointRating = "$endpointFeedback/rating"
        /**
         * String templates over private const vals are folded at compile time, so this resolves to
         * feedback/v1/rating/create; the comment group likewise gives feedback/v1/comment/create,
         * /read, /update and /delete.
         */
        const val endpointCreateRating = "$endpointRating/create"
        const val endpointFetchRatings = "$endpointRating/read"
        const val endpointUpdateRating = "$endpointRating/update"
        const val endpointDeleteRating = "$endpointRating/delete"

        private const val endpointComment = "$endpointFeedback/comment"
        const val endpointCreateComment = "$endpointComment/create"
        const val endpointFetchComments = "$endpointComment/read"
        const val endpointUpdateComment = "$endpointComment/update"
        const val endpointDeleteComment = "$endpointComment/delete"

        const val bodyVin = "vin"
        const val bodyCiamId = "ciamId"
        const val bodyProviderName = "providerName"
        /**
         * The body key here is poolId, while paramChargingStationPoolId below is cspoolId; the two
         * names are not interchangeable.
         */
        const val bodyChargingStationPoolId = "poolId"
        const val bodyRating = "rating"
        const val bodyComment = "comment"
        const val bodyCommentId = "commentId"
        const val bodyRatingId = "ratingId"
        const val bodyNewComment = "newComment"
        const val bodyNewRating = "newRating"

        const val paramVin = "vin"
        const val paramCiamId = "ciamId"
        const val paramProviderName = "providerName"
        const val paramChargingStationPoolId = "cspoolId"
    }

    object EstimatedCostsApi {
        const val endpointEstimatedCosts = "estimated-costs/v1/estimated-costs"

        const val bodyVin = "vin"
        const val bodyCiamId = "ciamId"
        const val bodyProviderName = "providerName"
        const val bodyChargingStationPoolId = "cspoolId"
        const val bodyStationId = "stationId"
        const val bodyCpoEvseId = "evseId"
    }

    object ChargingSessionApi {
        private const val endpointChargingSession = "charging/v1/charging-session"

        /**
         * Status uses the bare base path charging/v1/charging-session, while start and stop append
         * /start and /stop to it.
         */
        const val endpointChargingSessionStatus = endpointChargingSession
        const val endpointStartChargingSession = "$endpointChargingSession/start"
        const val endpointStopChargingSession = "$endpointChargingSession/stop"

        /**
         * In this group the CiamId is sent as a header; unlike the tariff, feedback and cost
         * groups, there is no bodyCiamId here.
         */
        const val headerCiamId = "CiamId"

        const val bodyVin = "vin"
        const val bodyProviderName = "providerName"
        const val bodyChargingStationPoolId = "cspoolId"
        const val bodyStationId = "stationId"
        const val bodyEvseId = "evseId"
        /**
         * Its key text is cpoId, whereas the constant of the same name in PersonalTariffApi and
         * EstimatedCostsApi is evseId; in this group, evseId belongs to bodyEvseId.
         */
        const val bodyCpoEvseId = "cpoId"

        const val chargingSessionRefreshInterval: Long = 15
    }

    object VehicleApi {
        /**
         * The {vin} placeholder is the one named by paramVin below.
         */
        const val endpointVehicleInformation = "vehicle/vehicle/{vin}/information"
        const val paramVin = "vin"
    }

    object MQTT {
        /**
         * Builds the topic by appending ciamId.id to charging-updates/v1/, so an id of abc gives
         * charging-updates/v1/abc, and each distinct id yields its own topic.
         */
        fun chargingSessionUpdateTopic(ciamId: CiamId) = "charging-updates/v1/${ciamId.id}"
    }
}

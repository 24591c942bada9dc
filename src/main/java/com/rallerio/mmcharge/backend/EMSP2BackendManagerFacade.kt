/*
 * Presents a single backend for the EMSP 2 environment by routing each call to one of two inner
 * managers built from the same environment and credentials. The four user-specific charging
 * station operations go to the MIC manager, which uses the environment's separate MIC base URL.
 * Every other operation goes to the EMSP 2 manager, including charging sessions, POIs, tariffs,
 * costs and feedback. Both managers are created during construction, and the EMSP 2 one picks MQTT
 * push or polling for notifications at that moment. The methods add no logic of their own and
 * return the inner manager's Observable or Single unchanged.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp2.EMSP2Backend
import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendManager
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManager
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTClientWrapper
import com.rallerio.mmcharge.backend.emsp2.polling.EMSP2PollingNotificationManager
import com.rallerio.mmcharge.backend.emsp2mic.MicBackend
import com.rallerio.mmcharge.backend.emsp2mic.MicBackendManager
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import com.rallerio.mmcharge.common.userInformation.UserInformation
import com.rallerio.mmcharge.common.userSpecificChargingStation.DeleteUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UpdateUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A [BackendProtocol] implementation for EMSP 2 merging [EMSP2BackendManager] and [MicBackendManager] into one.
 */
internal class EMSP2BackendManagerFacade(
    private val environment: BackendEnvironment.EMSP2,
    private val credentials: Credentials,
) : BackendProtocol {
    /**
     * Public and mutable: each forwarding method reads this property at call time, so assigning a
     * different manager redirects all later EMSP 2 calls. Its initializer runs after the
     * constructor properties are set, and createEMSP2BackendManager relies on that.
     */
    var emsp2BackendManager: EMSP2BackendManager = createEMSP2BackendManager()
    /**
     * Works like emsp2BackendManager, but for the user-specific charging station calls; replacing
     * it leaves emsp2BackendManager untouched.
     */
    var micBackendManager: MicBackendManager = createMicBackendManager()

    private fun createEMSP2BackendManager(): EMSP2BackendManager {
        // One backend instance is shared by the manager and, in the polling case, by the
        // notification manager. Both therefore send requests to the same base URL with the same
        // credentials.
        val backend = EMSP2Backend(
            baseUrlString = environment.baseUrlString,
            credentials = credentials.asEMSP2BackendCredentials(),
        )

        // The MQTT flag is read from the factory's mqttSupport only once, here; changing that flag
        // later has no effect on a facade that already exists.
        val notificationManager: EMSP2NotificationManagerProtocol =
            if (EQBackendManagerFactory.mqttSupport.getSupportsMQTT()) {
                // mqttConfig is read only when MQTT is supported, so a polling setup never touches
                // it.
                val mqttConfig = environment.mqttConfig
                val wrapper = MQTTClientWrapper(mqttConfig)
                // The push-based manager is given the wrapper and its own conversion of the
                // credentials, not the REST backend.
                EMSP2NotificationManager(
                    wrapper,
                    credentials.asEMSP2BackendCredentials()
                )
            } else {
                // Without MQTT, notifications come from polling the same backend that serves
                // regular requests.
                EMSP2PollingNotificationManager(backend = backend)
            }

        return EMSP2BackendManager(backend = backend, notificationManager = notificationManager)
    }

    /**
     * Built independently of the EMSP 2 manager: it uses baseMicUrlString and MIC credentials and
     * has no notification manager.
     */
    private fun createMicBackendManager(): MicBackendManager {
        val backend = MicBackend(
            baseUrlString = environment.baseMicUrlString,
            credentials = credentials.asMICBackendCredentials(),
        )
        return MicBackendManager(backend = backend)
    }

    /**
     * Delivers session results as an Observable, unlike the other calls, which each return a
     * Single.
     */
    override fun fetchChargingSession(): Observable<ChargingSessionResult> =
        emsp2BackendManager.fetchChargingSession()

    override fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>> =
        emsp2BackendManager.fetchChargingSessionActivities()

    /**
     * poolId and stationId may be null; only cpoEvseId and contentProviderType are required, and
     * all four are passed through unchanged.
     */
    override fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ): Single<ChargingSession> =
        emsp2BackendManager.startChargingSession(poolId, stationId, cpoEvseId, contentProviderType)

    override fun stopChargingSession(chargingSession: ChargingSession): Single<ChargingSession> =
        emsp2BackendManager.stopChargingSession(chargingSession)

    /**
     * Area search by bounding box; filterOptions may be empty and sortingOption and resultSize may
     * be null, and all are passed through as given.
     */
    override fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> = emsp2BackendManager.fetchPois(boundingBox, filterOptions, sortingOption, resultSize)

    /**
     * Overload that searches around a single location instead of an area; it follows the same
     * pass-through rules as the bounding-box variant.
     */
    override fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOptions: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> = emsp2BackendManager.fetchPois(location, filterOptions, sortingOptions, resultSize)

    /**
     * Looks up a POI either by one EVSE id or, in the overload below, by pool id together with its
     * content provider type.
     */
    override fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi> =
        emsp2BackendManager.fetchPoi(cpoEvseId)

    override fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi> =
        emsp2BackendManager.fetchPoi(poolId, contentProviderType)

    /**
     * Input and output are both Poi; any enrichment is done by the EMSP 2 manager, not here.
     */
    override fun fetchPoiDetails(poi: Poi): Single<Poi> =
        emsp2BackendManager.fetchPoiDetails(poi)

    override fun fetchUnpaidBill(): Single<UnpaidBill> =
        emsp2BackendManager.fetchUnpaidBill()

    /**
     * Tariffs and cost estimates are both addressed by the full chain of pool, station, EVSE and
     * content provider type.
     */
    override fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>> =
        emsp2BackendManager.fetchPersonalTariffs(poolId, stationId, evseId, contentProviderType, filterOptions)

    /**
     * soc is optional and is forwarded as null when absent.
     */
    override fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCostsSummary> =
        emsp2BackendManager.fetchEstimatedCosts(poolId, stationId, evseId, contentProviderType, soc)

    override fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>> =
        emsp2BackendManager.fetchResidualVolumes(contentProviderType)

    override fun fetchUserInformation(): Single<UserInformation> =
        emsp2BackendManager.fetchUserInformation()

    /**
     * All eight comment and rating calls go to the EMSP 2 manager, not the MIC one.
     */
    override fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>> =
        emsp2BackendManager.fetchComments(poolId, contentProviderType)

    override fun createComment(poolId: PoolId, contentProviderType: ContentProviderType, comment: String): Single<Comment> =
        emsp2BackendManager.createComment(poolId, contentProviderType, comment)

    override fun updateComment(poolId: PoolId, contentProviderType: ContentProviderType, commentId: CommentId,
                               comment: String): Single<Comment> =
        emsp2BackendManager.updateComment(poolId, contentProviderType, commentId, comment)

    override fun deleteComment(poolId: PoolId, contentProviderType: ContentProviderType,
                               commentId: CommentId): Single<DeleteCommentResult> =
        emsp2BackendManager.deleteComment(poolId, contentProviderType, commentId)

    override fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>> =
        emsp2BackendManager.fetchRatings(poolId, contentProviderType)

    override fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating> =
        emsp2BackendManager.createRating(poolId, contentProviderType, rating)

    override fun updateRating(poolId: PoolId, contentProviderType: ContentProviderType, ratingId: RatingId,
                              rating: Int): Single<Rating> =
        emsp2BackendManager.updateRating(poolId, contentProviderType, ratingId, rating)

    override fun deleteRating(poolId: PoolId, contentProviderType: ContentProviderType,
                              ratingId: RatingId): Single<DeleteRatingResult> =
        emsp2BackendManager.deleteRating(poolId, contentProviderType, ratingId)

    /**
     * name maps locale ids to display names; the map is forwarded as is, with no check for empty
     * or duplicate locales.
     */
    override fun addUserSpecificChargingStation(
        address: Address, geoLocation: Location, name: Map<String, String> /* Locale id to name in this locale.*/,
        connector: UserSpecificConnectorOptions, visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation> =
        micBackendManager.addUserSpecificChargingStation(address, geoLocation, name, connector, visibility)

    override fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>> =
        micBackendManager.fetchUserSpecificChargingStations()

    /**
     * Uses a block body with an explicit return, but behaves like the expression-bodied forwards
     * around it.
     */
    override fun updateUserSpecificChargingStation(
        chargingStationId: StationId, address: Address, geoLocation: Location,
        names: Map<String, String>, /* Locale id to local name.*/ connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UpdateUserSpecificChargingStationResult> {
        return micBackendManager.updateUserSpecificChargingStation(chargingStationId, address, geoLocation, names,
            connector, visibility)
    }

    /**
     * Deletion is keyed only by the station id, and the outcome comes back as a result object from
     * the MIC manager.
     */
    override fun deleteUserSpecificChargingStation(
        chargingStationId: StationId
    ): Single<DeleteUserSpecificChargingStationResult> =
        micBackendManager.deleteUserSpecificChargingStation(chargingStationId)
}

/*
 * Adapts an EMSP2 backend to the app's charging, POI, pricing, user-information and feedback
 * interfaces. Each public call turns common identifiers into raw strings and a provider id, calls
 * the backend, converts the EMSP2 model into the common model with the conversion extensions, and
 * passes failures through an error mapper. Most calls first resolve the ContentProviderType with
 * asEMSP2Provider; when that yields null they return an error Single and never call the backend.
 * Charging-session state merges a backend fetch with the notification manager's stream. The class
 * holds no state beyond its two injected collaborators, so calls are independent of each other and
 * can run in any order.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.ChargingApi
import com.rallerio.mmcharge.backend.FeedbackApi
import com.rallerio.mmcharge.backend.PersonalTariffsFilterOptions
import com.rallerio.mmcharge.backend.PoiApi
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.backend.PoiSortingOption
import com.rallerio.mmcharge.backend.PricingApi
import com.rallerio.mmcharge.backend.UserInformationApi
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSession
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSessionActivity
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSessionResult
import com.rallerio.mmcharge.backend.emsp2.conversion.estimatedCosts.asEstimatedCostsSummary
import com.rallerio.mmcharge.backend.emsp2.conversion.feedback.asComment
import com.rallerio.mmcharge.backend.emsp2.conversion.feedback.asDeleteCommentResult
import com.rallerio.mmcharge.backend.emsp2.conversion.feedback.asDeleteRatingResult
import com.rallerio.mmcharge.backend.emsp2.conversion.feedback.asRating
import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asEMSP2ChargeMode
import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asEMSP2FilterOptionsString
import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asEMSP2SortingOptionString
import com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs.asPersonalTariffs
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asEMSP2Provider
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asPoi
import com.rallerio.mmcharge.backend.emsp2.conversion.userInformation.asUserInformation
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Provider
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Every request goes to backend, and only fetchChargingSession uses notificationManager. Both are
 * internal, so other code in the module can reach them directly.
 */
@Suppress("TooManyFunctions")
internal class EMSP2BackendManager(
    internal val backend: EMSP2BackendProtocol,
    internal val notificationManager: EMSP2NotificationManagerProtocol
) : ChargingApi, PoiApi, PricingApi, UserInformationApi, FeedbackApi {

    /**
     * Queries the stations inside a rectangle given by its bottom-left and top-right corners.
     */
    override fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> {
        // Coordinates are narrowed with toFloat before sending, so they keep only Float precision.
        // A null sortingOption sends a null sorting, and resultSize is passed through unchanged.
        return backend.fetchChargingStations(
            latBottomLeft = boundingBox.leftBottom.latitude.toFloat(),
            longBottomLeft = boundingBox.leftBottom.longitude.toFloat(),
            latTopRight = boundingBox.rightTop.latitude.toFloat(),
            longTopRight = boundingBox.rightTop.longitude.toFloat(),
            filter = filterOptions.asEMSP2FilterOptionsString,
            sorting = sortingOption?.asEMSP2SortingOptionString,
            resultSize = resultSize
        ).mapAsPois()
    }

    /**
     * Runs the same query around a single point instead of a rectangle. Conversion and error
     * mapping are shared through mapAsPois.
     */
    override fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> {
        return backend.fetchChargingStations(
            latitude = location.coordinate.latitude.toFloat(),
            longitude = location.coordinate.longitude.toFloat(),
            filter = filterOptions.asEMSP2FilterOptionsString,
            sorting = sortingOption?.asEMSP2SortingOptionString,
            resultSize = resultSize
        ).mapAsPois()
    }

    /**
     * Reloads a POI together with its stations. The provider comes from the POI's own details:
     * only a ChargingStationPool whose content provider type asEMSP2Provider accepts yields a
     * provider. Any other details, or a missing provider, give a MissingParameter error with no
     * backend call.
     */
    override fun fetchPoiDetails(poi: Poi): Single<Poi> =

        when (val details = poi.details) {

            is ChargingStationPool -> details
                .contentProvider
                ?.type
                ?.asEMSP2Provider()

            else -> null

        }
            ?.let { providerType ->

                backend.fetchChargingStationPoolWithStations(
                    poolId = poi.identifier,
                    providerId = providerType.providerId
                )
                    .map { it.asPoi() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

            }
            ?: Single.error(BackendError.General.MissingParameter("contentProviderType"))

    /**
     * Works like fetchPoiDetails, but the caller supplies the pool id and provider type directly.
     * A provider type that cannot be converted gives an Unknown error rather than
     * MissingParameter.
     */
    override fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi> =

        contentProviderType.asEMSP2Provider()
            ?.let { providerType ->

                backend.fetchChargingStationPoolWithStations(
                    poolId = poolId.id,
                    providerId = providerType.providerId
                )
                    .map { it.asPoi() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Makes two backend calls in sequence. The first searches for the pool that owns the CPO EVSE
     * id and converts it, which yields the identifier and provider. The second fetches that pool
     * again with its stations.
     */
    override fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi> =

        backend.searchChargingStationPool(cpoEvseId = cpoEvseId.id)
            .map { it.asPoi() }
            .flatMap { poi ->

                val providerType =
                    when (val details = poi.details) {

                        is ChargingStationPool -> details
                            .contentProvider
                            ?.type
                            ?.asEMSP2Provider()

                        else -> null

                    }
                        ?: throw BackendError.General.MissingParameter("contentProviderType")

                // The throw above runs inside flatMap, where RxJava turns it into an error signal.
                // It therefore still reaches the onErrorResumeNext below and goes through
                // mapEMSP2CommonErrors like a backend failure.
                backend.fetchChargingStationPoolWithStations(
                    poolId = poi.identifier,
                    providerId = providerType.providerId
                ).map { it.asPoi() }

            }
            .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

    /**
     * Merges the converted backend fetch with the notification manager's stream, so items from
     * both sources arrive interleaved in emission order. An error from either source ends the
     * whole merged stream, and that error is mapped once at the end.
     */
    override fun fetchChargingSession(): Observable<ChargingSessionResult> =

        Observable.merge(
            backend.fetchChargingSession().asChargingSessionResult(),
            notificationManager.fetchChargingSession()
        ).onErrorResumeNext { error: Throwable -> Observable.error(error.mapEMSP2CommonErrors()) }

    /**
     * Builds one flat list: the current state first, then each history entry in order. For
     * example, a session with three history entries yields four activities, with the current state
     * at index zero.
     */
    override fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>> =

        backend.fetchChargingSession()
            .map<List<ChargingSessionActivity>> {

                // A mutable list is needed so the history entries can be appended after the
                // current state.
                mutableListOf(it.currentState.asChargingSessionActivity()).apply {
                    addAll(it.history.map { activity -> activity.asChargingSessionActivity() })
                }

            }
            .onErrorResumeNext {

                // A 404 means there is no session, so it becomes an empty list rather than an
                // error. Every other failure is mapped as usual.
                if (it.isNotFoundHttpException()) Single.just(listOf())
                else Single.error(it.mapEMSP2CommonErrors())
            }

    /**
     * With a pool id, the station details are looked up before starting. Without one, the session
     * starts from the CPO EVSE id alone. The outer map and error mapping apply to both paths, and
     * a provider type that cannot be converted short-circuits to an Unknown error.
     */
    override fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ): Single<ChargingSession> =

        contentProviderType.asEMSP2Provider()
            ?.let { providerType ->

                poolId?.let { searchPoiAndStartChargingSession(it, stationId, cpoEvseId, providerType) }
                    ?: startChargingSessionWithCpoEvseId(cpoEvseId, providerType)

            }
            ?.map { it.asChargingSession() }
            ?.onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Sends only the CPO EVSE id and the provider; the EMSP EVSE id, pool and station are all
     * null.
     */
    private fun startChargingSessionWithCpoEvseId(
        cpoEvseId: CpoEvseId,
        providerType: EMSP2Provider
    ): Single<EMSP2ChargingSession> =

        backend.startChargingSession(
            cpoEvseId = cpoEvseId.id,
            emspEvseId = null,
            poolId = null,
            stationId = null,
            providerId = providerType.providerId
        )

    /**
     * Fetches the stations of the pool, picks the station matching stationId and, within it, the
     * EVSE whose cpoId equals the given CPO EVSE id. It then decides which identifiers to send
     * when starting.
     */
    private fun searchPoiAndStartChargingSession(
        poolId: PoolId,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        providerType: EMSP2Provider
    ): Single<EMSP2ChargingSession> {

        // Only the pool and provider are sent; the matching station is then searched locally in
        // the returned list.
        return backend.fetchChargingStationDetails(
            poolId = poolId.id,
            providerId = providerType.providerId
        ).flatMap { stations ->

            val station = stations.find { it.identifier == stationId?.id }

            // Both lookups take the first match. If the station or its evses list is missing, evse
            // is null.
            val evse = station?.evses?.find { it.cpoId == cpoEvseId.id }

            // True only when the found station lists EvseOptionalOnStartup wrapped in
            // GenericEnum.Some. A missing station or a missing capability list counts as false.
            val isChargeKeyOptional =
                station?.emspCapabilities?.contains(GenericEnum.Some(EMSP2EmspCapability.EvseOptionalOnStartup)) ?: false

            val evseId = evse?.emspEvseId

            // Order matters here: the capability check wins even when an EMSP EVSE id is known. A
            // station that does not need an EVSE is therefore started with pool and station only.
            when {
                isChargeKeyOptional ->
                    backend.startChargingSession(
                        cpoEvseId = null,
                        emspEvseId = null,
                        poolId = poolId.id,
                        stationId = stationId?.id,
                        providerId = providerType.providerId
                    )
                // Otherwise both EVSE ids are required. When the EMSP id is missing, the start is
                // refused with an Unknown error, which still passes through the caller's error
                // mapping.
                evseId != null ->
                    backend.startChargingSession(
                        cpoEvseId = cpoEvseId.id,
                        emspEvseId = evseId,
                        poolId = poolId.id,
                        stationId = stationId?.id,
                        providerId = providerType.providerId
                    )
                else ->
                    Single.error(BackendError.General.Unknown("Can't fetch evseId for given cpoEvseId ${cpoEvseId.id}"))
            }
        }

    }

    /**
     * Stops the session by its ciamId and converts the updated session that the backend returns.
     */
    override fun stopChargingSession(chargingSession: ChargingSession): Single<ChargingSession> =

        backend.stopChargingSession(chargingSession.ciamId.id)
            .map { it.asChargingSession() }
            .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

    /**
     * Always fails with NotImplemented, and no backend call is made.
     */
    override fun fetchUnpaidBill(): Single<UnpaidBill> =

        Single.error(BackendError.General.NotImplemented)

    /**
     * Requested charge modes are converted one by one and collected into a set, so duplicates
     * collapse before they reach the backend.
     */
    override fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>> =

        contentProviderType.asEMSP2Provider()
            ?.let { providerType ->

                backend.fetchPersonalTariffs(
                    evseId = evseId.id,
                    poolId = poolId.id,
                    stationId = stationId.id,
                    providerId = providerType.providerId,
                    chargeModesToFilter = filterOptions.chargingModes.map { it.asEMSP2ChargeMode() }.toSet()
                )
                    .map { it.asPersonalTariffs() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Asks the backend for a cost estimate for one EVSE, identified by pool, station, EVSE and
     * provider.
     */
    override fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCostsSummary> {

        return contentProviderType.asEMSP2Provider()
            ?.let {
                // Inside the map below, the shadowed it refers to the backend response, not the
                // provider.
                backend.fetchEstimatedCosts(
                    poolId = poolId.id,
                    stationId = stationId.id,
                    evseId = evseId.id,
                    providerId = it.providerId
                )
                    .map { it.asEstimatedCostsSummary() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))
    }

    /**
     * Always fails with NotImplemented, whatever provider type is passed.
     */
    override fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>> =

        Single.error(BackendError.General.NotImplemented)

    /**
     * Loads the user first, then the vehicle. A failing vehicle request does not fail the result;
     * the user is converted with null vehicle data instead. Only failures of the user request or
     * of the conversion reach the error mapping.
     */
    override fun fetchUserInformation(): Single<UserInformation> =

        backend.fetchUserInformation()
            .flatMap { baseUserInformation ->
                backend.fetchVehicleInformation()
                    .map { baseUserInformation.asUserInformation(it) }
                    .onErrorReturn { baseUserInformation.asUserInformation(null) }
            }
            .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }

    /**
     * Lists a pool's comments and converts each one; an empty backend list gives an empty result.
     */
    override fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.fetchComments(poolId.id, it.providerId)
                    .map { comments -> comments.map { comment -> comment.asComment() } }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Creates a comment on a pool and returns the backend's stored version, converted.
     */
    override fun createComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        comment: String
    ): Single<Comment> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.createComment(poolId.id, it.providerId, comment)
                    .map { comment -> comment.asComment() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Replaces the text of the comment with commentId on that pool and returns the converted
     * updated comment.
     */
    override fun updateComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ): Single<Comment> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.updateComment(poolId.id, it.providerId, commentId.id, comment)
                    .map { updatedComment -> updatedComment.asComment() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Deletes by comment id and converts the backend's delete result, rather than just signalling
     * completion.
     */
    override fun deleteComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ): Single<DeleteCommentResult> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.deleteComment(poolId.id, it.providerId, commentId.id)
                    .map { deleteResult -> deleteResult.asDeleteCommentResult() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Lists a pool's ratings and converts each one, keeping the backend's order.
     */
    override fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.fetchRatings(poolId.id, it.providerId)
                    .map { ratings -> ratings.map { rating -> rating.asRating() } }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * The rating value is sent as given; no range check happens in this class.
     */
    override fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.createRating(poolId.id, it.providerId, rating)
                    .map { createdRating -> createdRating.asRating() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Sends the new value for the rating with ratingId and converts the backend's updated rating.
     */
    override fun updateRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ): Single<Rating> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.updateRating(poolId.id, it.providerId, ratingId.id, rating)
                    .map { updatedRating -> updatedRating.asRating() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

    /**
     * Deletes by rating id and converts the backend's delete result.
     */
    override fun deleteRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ): Single<DeleteRatingResult> =

        contentProviderType.asEMSP2Provider()
            ?.let {

                backend.deleteRating(poolId.id, it.providerId, ratingId.id)
                    .map { deleteResult -> deleteResult.asDeleteRatingResult() }
                    .onErrorResumeNext { Single.error(it.mapEMSP2CommonErrors()) }
            }
            ?: Single.error(BackendError.General.Unknown("ContentProviderType is unknown"))

}

/**
 * Shared by both fetchPois overloads. It converts each reduced pool to a Poi, keeping the list
 * order, and maps failures with mapEMSP2PoiApiErrors instead of the common mapper used elsewhere
 * in this class.
 */
internal fun Single<List<EMSP2ReducedPool>>.mapAsPois(): Single<List<Poi>> {
    return this.map { chargingStation -> chargingStation.map { pool -> pool.asPoi() } }
        .onErrorResumeNext(Function<Throwable, SingleSource<out List<Poi>>> { error ->
            Single.error(error.mapEMSP2PoiApiErrors())
        })
}

/**
 * True only for an HttpException from the Retrofit RxJava2 adapter with status 404. Any other
 * throwable, including other HTTP codes, gives false.
 */
fun Throwable.isNotFoundHttpException(): Boolean =
    (this is HttpException && this.code() == 404)

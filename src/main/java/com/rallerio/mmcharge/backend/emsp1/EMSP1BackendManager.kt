/*
 * Adapts the raw EMSP1 backend to the app-wide BackendProtocol. It converts EMSP1 models into
 * common types such as Poi, ChargingSession and PersonalTariff, and routes errors through
 * mapEMSP1Errors or, for charging calls, mapEMSP1ChargingApiErrors. Charging calls first decode
 * HttpException bodies with asEMSP1Response, so a 422 with inner code "311" can be treated as "no
 * active session" instead of a failure. Tariff and cost lookups chain two requests: the raw
 * location JSON is fetched first, and the EMSP1 request body is built from it. Features the EMSP1
 * API lacks return BackendError.General.NotImplemented.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.backend.PersonalTariffsFilterOptions
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.backend.PoiSortingOption
import com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession.asChargingSession
import com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession.asChargingSessionActivity
import com.rallerio.mmcharge.backend.emsp1.conversion.chargingSession.asChargingSessionResult
import com.rallerio.mmcharge.backend.emsp1.conversion.estimatedcosts.asEstimatedCostsSummary
import com.rallerio.mmcharge.backend.emsp1.conversion.location.asEMSP1ContentProvider
import com.rallerio.mmcharge.backend.emsp1.conversion.location.asPoi
import com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs.asPersonalTariffs
import com.rallerio.mmcharge.backend.emsp1.conversion.residualVolume.asResidualVolumes
import com.rallerio.mmcharge.backend.emsp1.conversion.unpaidBills.asUnpaidBill
import com.rallerio.mmcharge.backend.emsp1.extensions.asEMSP1Response
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostSummaryRequest
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsRequest
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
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
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * EMSP1 api returns an 422 Error with the inner code 311
 * if the backend request is called without an active charging session.
 */
fun Throwable.isEMSP1NoActiveChargingSessionError(emsp1Response: EMSP1Response?) =
    this is HttpException && code() == 422 && emsp1Response?.code == "311"

/**
 * Every supported method delegates to backend. The credentials' ciam id is read from backend
 * wherever a converter or request needs it.
 */
class EMSP1BackendManager(internal val backend: EMSP1BackendProtocol) : BackendProtocol {

    /**
     * The BoundingBox doubles are narrowed to Float before being sent, so precision beyond about
     * seven significant digits is lost. Errors from the request or the list mapping go through
     * mapEMSP1Errors.
     */
    override fun fetchPois(
        boundingBox: BoundingBox,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> =
        backend.fetchChargingStations(
            latLt = boundingBox.leftTop.latitude.toFloat(),
            longLt = boundingBox.leftTop.longitude.toFloat(),
            latRb = boundingBox.rightBottom.latitude.toFloat(),
            longRb = boundingBox.rightBottom.longitude.toFloat()
        )
            .map {
                // A location that fails asPoi is logged and dropped instead of failing the whole
                // list. For example, 10 locations with one malformed entry yield 9 pois.
                it.mapNotNull { location ->
                    try {
                        location.asPoi()
                    } catch (e: Throwable) {
                        Timber.e(e)
                        null
                    }
                }
            }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }

    /**
     * Location-based search is not offered by EMSP1, so this always emits NotImplemented.
     */
    override fun fetchPois(
        location: Location,
        filterOptions: Set<PoiFilterOption>,
        sortingOption: PoiSortingOption?,
        resultSize: Int?
    ): Single<List<Poi>> = Single.error(BackendError.General.NotImplemented)

    /**
     * If conversion of the fetched location fails, the poi passed in is re-emitted unchanged, so
     * callers keep their existing data. Network errors are still mapped and emitted.
     */
    override fun fetchPoiDetails(poi: Poi): Single<Poi> =
        backend.fetchPoiByLocationId(locationId = poi.identifier)
            .map {
                try {
                    it.asPoi()
                } catch (e: Throwable) {
                    Timber.e(e)
                    poi
                }
            }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }

    /**
     * The pool id serves as the EMSP1 location id. Unlike fetchPoiDetails, a conversion failure
     * here is not caught and reaches the caller as an error.
     */
    override fun fetchPoi(poolId: PoolId, contentProviderType: ContentProviderType): Single<Poi> =
        backend.fetchPoiByLocationId(locationId = poolId.id)
            .map { it.asPoi() }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }

    /**
     * Only the first returned location is used. No location gives Http.NotFound, and a failing
     * conversion gives General.Parse. Both errors are thrown inside map, so they also pass through
     * mapEMSP1Errors.
     */
    override fun fetchPoi(cpoEvseId: CpoEvseId): Single<Poi> =
        backend.fetchChargingStations(cpoEvseId = cpoEvseId.id)
            .map {
                it.locations.firstOrNull()
                    ?: throw BackendError.Http.NotFound("Could not found a poi for given cpoEvseId: ${cpoEvseId.id}")
            }
            .map {
                try {
                    it.asPoi()
                } catch (e: Throwable) {
                    Timber.e(e)
                    throw BackendError.General.Parse("Could not convert location to poi")
                }
            }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }

    // Polls the charging session status every 15 seconds
    override fun fetchChargingSession(): Observable<ChargingSessionResult> =
        Observable.interval(0, EMSP1.ChargingSessionApi.chargingSessionRefreshInterval, TimeUnit.SECONDS)
            .flatMap {
                // Each tick from interval starts a new request via flatMap, which does not wait
                // for the previous one, so slow responses can overlap. Any error other than the
                // no-session case ends the whole Observable and stops polling.
                backend.fetchChargingSession()
                    .map { it.asChargingSessionResult(ciamId = backend.credentials.ciamId) }
                    .onErrorResumeNext { error ->
                        val response = (error as? HttpException)?.asEMSP1Response()
                        // A 422 whose body carries code "311" is turned into a normal value, so
                        // polling continues while no session runs.
                        if (error.isEMSP1NoActiveChargingSessionError(response)) {
                            Single.just(ChargingSessionResult.NoActiveChargingSession)
                        } else {
                            // The decoded body, or null for non-HTTP errors, is passed along so
                            // the charging-specific mapper can inspect it.
                            Single.error(mapEMSP1ChargingApiErrors(error, response))
                        }
                    }
                    .toObservable()
            }

    /**
     * A one-shot version of the session poll. It yields at most one activity, built from the first
     * active session's status.
     */
    override fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>> =
        backend.fetchChargingSession()
            .map {
                val lastSessionStatus = it.activeSessions.firstOrNull()?.status
                // No active session, or one with a null status, gives an empty list rather than an
                // error.
                if (lastSessionStatus == null) {
                    emptyList()
                } else {
                    listOf(lastSessionStatus.asChargingSessionActivity())
                }
            }
            .onErrorResumeNext { error ->
                val response = (error as? HttpException)?.asEMSP1Response()
                // The "311" no-session error is treated like an empty result, matching the polling
                // variant.
                if (error.isEMSP1NoActiveChargingSessionError(response)) {
                    Single.just(emptyList())
                } else {
                    Single.error(mapEMSP1ChargingApiErrors(error, response))
                }
            }

    /**
     * Only cpoEvseId and contentProviderType reach the backend here.
     */
    override fun startChargingSession(
        poolId: PoolId?,
        stationId: StationId?,
        cpoEvseId: CpoEvseId,
        contentProviderType: ContentProviderType
    ): Single<ChargingSession> {
        // When the content provider type maps directly to an EMSP1ContentProvider, the session
        // starts in one request. Otherwise the provider is first read from the station found by
        // cpoEvseId.
        val startChargingSession = contentProviderType.asEMSP1ContentProvider()
            ?.let {
                backend.startChargingSession(cpoEvseId = cpoEvseId.id, contentProvider = it)
            }
            ?: backend
                .fetchChargingStations(cpoEvseId = cpoEvseId.id)
                .map { it.locations }
                .flatMap {
                    // Only the first location's contentProvider counts, and only when it is
                    // GenericEnum.Some. An empty location list or any other case ends with
                    // MissingParameter("providerId") without starting a session.
                    val providerId = when (val contentProvider = it.firstOrNull()?.contentProvider) {
                        is GenericEnum.Some -> contentProvider.value
                        else -> null
                    } ?: return@flatMap Single.error(BackendError.General.MissingParameter("providerId"))
                    backend.startChargingSession(cpoEvseId = cpoEvseId.id, contentProvider = providerId)
                }
        // Errors from both paths, including the MissingParameter error, go through
        // mapEMSP1ChargingApiErrors. Non-HTTP errors arrive with a null response.
        return startChargingSession.map { it.asChargingSession(ciamId = backend.credentials.ciamId) }
            .onErrorResumeNext {
                Single.error(mapEMSP1ChargingApiErrors(it, (it as? HttpException)?.asEMSP1Response()))
            }
    }

    /**
     * The ciam id comes from the session being stopped, not from the credentials. The response is
     * converted against that same session object.
     */
    override fun stopChargingSession(chargingSession: ChargingSession): Single<ChargingSession> =
        backend.stopChargingSession(
            sessionId = chargingSession.identifier.id,
            ciamId = chargingSession.ciamId.id
        ).map { it.asChargingSession(chargingSession = chargingSession) }
            .onErrorResumeNext {
                Single.error(mapEMSP1ChargingApiErrors(it, (it as? HttpException)?.asEMSP1Response()))
            }

    override fun fetchUnpaidBill(): Single<UnpaidBill> =
        backend.fetchUnpaidBill()
            .map { it.asUnpaidBill() }
            .onErrorResumeNext { error ->
                Single.error(mapEMSP1Errors(error))
            }

    /**
     * The two requests must run in this order, because the tariff request body is built from the
     * raw location JSON of the pool. Only poolId and stationId feed the request.
     */
    override fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>> {
        return backend.fetchPoiByLocationIdRaw(poolId.id)
            .flatMap {
                // The request combines the location JSON, the station id and the credentials' ciam
                // id.
                val request = EMSP1PersonalTariffsRequest.fromJsonObject(it, stationId.id, backend.credentials.ciamId.id)
                backend.fetchPersonalTariffs(
                    request = request
                ).map { it.content.asPersonalTariffs() }
            }
            .onErrorResumeNext { error ->
                Single.error(mapEMSP1Errors(error))
            }
    }

    /**
     * An unmapped provider type fails immediately with no network call. That early error is
     * returned directly and does not pass through mapEMSP1Errors.
     */
    override fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>> {
        val emsp1ContentProvider = contentProviderType.asEMSP1ContentProvider() ?: return Single.error(BackendError.General.MissingParameter("providerId"))
        return backend.fetchResidualVolumes(
            contentProvider = emsp1ContentProvider
        )
            .map { response -> response.residualVolumes.asResidualVolumes() }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }
    }

    override fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCostsSummary> {
        // A null soc fails at once, before any request, and this error also skips mapEMSP1Errors.
        soc ?: return Single.error(BackendError.General.MissingParameter("soc"))
        // As with personal tariffs, the pool's raw location JSON is fetched first, because the
        // cost request is derived from it.
        return backend.fetchPoiByLocationIdRaw(poolId.id)
            .flatMap {
                // The request adds the station id, the credentials' ciam id and the charge level.
                // For example, soc = 40 is passed on as 40.
                val request = EMSP1EstimatedCostSummaryRequest.fromJsonObject(
                    jsonObject = it,
                    stationId = stationId.id,
                    ciamId = backend.credentials.ciamId.id,
                    soc = soc
                )
                backend.fetchEstimatedCosts(request = request).map { response -> response.asEstimatedCostsSummary() }
            }
            .onErrorResumeNext { error -> Single.error(mapEMSP1Errors(error)) }
    }


    ///// The methods below are not supported for EMSP1

    override fun fetchUserInformation(): Single<UserInformation> =
        Single.error(BackendError.General.NotImplemented)
    /**
     * Single.error is lazy, so NotImplemented reaches callers through onError when they subscribe,
     * not as an exception at call time.
     */
    override fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>> =
        Single.error(BackendError.General.NotImplemented)
    override fun createComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        comment: String
    ): Single<Comment> = Single.error(BackendError.General.NotImplemented)
    override fun updateComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ): Single<Comment> = Single.error(BackendError.General.NotImplemented)
    override fun deleteComment(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ): Single<DeleteCommentResult> = Single.error(BackendError.General.NotImplemented)
    override fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>> =
        Single.error(BackendError.General.NotImplemented)
    override fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating> =
        Single.error(BackendError.General.NotImplemented)
    override fun updateRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ): Single<Rating> = Single.error(BackendError.General.NotImplemented)
    override fun deleteRating(
        poolId: PoolId,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ): Single<DeleteRatingResult> = Single.error(BackendError.General.NotImplemented)
    override fun addUserSpecificChargingStation(
        address: Address,
        geoLocation: Location,
        name: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation> = Single.error(BackendError.General.NotImplemented)
    override fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>> =
        Single.error(BackendError.General.NotImplemented)
    override fun updateUserSpecificChargingStation(
        chargingStationId: StationId,
        address: Address,
        geoLocation: Location,
        names: Map<String, String>,
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UpdateUserSpecificChargingStationResult> = Single.error(BackendError.General.NotImplemented)
    override fun deleteUserSpecificChargingStation(chargingStationId: StationId): Single<DeleteUserSpecificChargingStationResult> =
        Single.error(BackendError.General.NotImplemented)
}

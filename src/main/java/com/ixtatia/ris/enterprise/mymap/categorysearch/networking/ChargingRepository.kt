/*
 * Implements ChargingApi on top of a BackendProtocol service that is fetched again from the helper
 * on every call. Each method turns the backend request into an RxJava observable and runs it on
 * the IO scheduler. Results are delivered on the Android main thread to consumer objects that wrap
 * the caller's callbacks. When no service is available, the POI and credit lookups do nothing,
 * while the session, bill, tariff and cost calls report a LoginInvalidThrowable. Starting a
 * session records the current CiamId and stopping one sends it, so a stop should follow a start on
 * the same repository instance.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import android.content.Context

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.extensions.convertTo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.backend.PersonalTariffsFilterOptions
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.common.ContentProvider
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingStation.AvailabilitySummary
import com.rallerio.mmcharge.common.chargingStation.ChargingSpeed
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ChargingRepository(
    val context: Context,
    private val mmChargeBackendServiceHelper: MMChargeBackendServiceHelper
) : ChargingApi {
    /**
     * Written only by startChargingSession and read only by stopChargingSession; it stays null
     * until a start has been attempted on this instance.
     */
    private var currentChargingSessionCiamId : CiamId ?= null

    /**
     * Suspends until the helper yields a service; a null result is what every method below checks
     * before building a request.
     */
    private suspend fun getService(): BackendProtocol? = mmChargeBackendServiceHelper.getService()

    /**
     * The same callback receives both the success value and the error, so the caller must tell
     * them apart by type. The disposable from subscribe is not kept, so this request cannot be
     * cancelled from here.
     */
    override suspend fun fetchStationCreditInformation(callback: (result: Any) -> Unit) {
        // Both consumer lambdas use it?.let, so a null value never reaches the callback; a null
        // service makes the whole chain a no-op with no callback at all.
        getService()?.fetchResidualVolumes(
            BuildConfig.CHARGE_PROVIDER_ID
        )?.toObservable()?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe(
            StationCreditInfoConsumer<Any> { it?.let(callback) }, StationCreditErrorConsumer<Any> { it?.let(callback) }
        )
    }

    /**
     * The original boundingBox and filter set are also handed to both consumers, so the callback's
     * result can carry the query that produced it.
     */
    override suspend fun fetchChargingPois(
        boundingBox: BoundingBox,
        poiFilterOptions: Set<PoiFilterOption>,
        callback: (result: Any) -> Unit
    ) {
        // The bounding box is converted to the backend's own type before the request is built.
        getService()?.fetchPois(
            boundingBox.convertTo(), poiFilterOptions, null, null
        )?.toObservable()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                FetchChargingPoisSuccessConsumer<Any>(boundingBox, poiFilterOptions, callback),
                FetchChargingPoisErrorConsumer<Any>(boundingBox, poiFilterOptions, callback)
            )
    }

    /**
     * Looks up details by pool id alone, unlike the overload below, which sends a full POI taken
     * from a ChargingPoint.
     */
    override suspend fun fetchChargingPoiDetails(poolId: String, callback: (result: Any) -> Unit) {
        // Every field except the identifier is a neutral constant, such as an Available state,
        // empty collections, zero feedback and Level1 speed; only the ContentProvider also carries
        // CHARGE_PROVIDER_ID.
        getService()?.fetchPoiDetails(
            // placeholder POI that only carries the pool id
            Poi(
                identifier = poolId,
                title = emptyMap(),
                location = Location(Coordinate2D(DEFAULT_COORDINATES, DEFAULT_COORDINATES)),
                details = ChargingStationPool(
                    ChargingStationState.Available,
                    emptyList(),
                    null,
                    emptyList(),
                    emptyList(),
                    null,
                    emptyMap(),
                    emptyMap(),
                    CustomerFeedback(0, 0.0),
                    true,
                    AvailabilitySummary(),
                    AvailabilitySummary(),
                    ContentProvider(
                        BuildConfig.CHARGE_PROVIDER_ID,
                        emptyMap(),
                        null
                    ),
                    emptyList(),
                    ChargingSpeed.Level1
                )
            )
        )?.toObservable()?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe(
            FetchChargingPoiDetailsSuccessConsumer<Any>(poolId, callback),
            FetchChargingPoiDetailsErrorConsumer<Any>(poolId, callback)
        )
    }

    /**
     * Sends the backend POI held inside the ChargingPoint as it is, and passes the ChargingPoint
     * to both consumers so the callback can relate the result to it.
     */
    override suspend fun fetchChargingPoiDetails(
        chargingPoint: ChargingPoint,
        callback: (result: Any) -> Unit
    ) {
        getService()?.fetchPoiDetails(chargingPoint.apiModel.apiModel)?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                FetchChargingPoiDetailsPointSuccessConsumer<Any>(chargingPoint, callback),
                FetchChargingPoiDetailsPointErrorConsumer<Any>(chargingPoint, callback)
            )
    }

    /**
     * The raw string is wrapped in a CpoEvseId for the backend, while the unwrapped string goes to
     * the consumers.
     */
    override suspend fun fetchChargingPoi(cpoEvseId: String, callback: (result: Any) -> Unit) {
        getService()?.fetchPoi(cpoEvseId = CpoEvseId(cpoEvseId))?.toObservable()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                FetchChargingPoiSuccessConsumer<Any>(cpoEvseId, callback),
                FetchChargingPoiErrorConsumer<Any>(cpoEvseId, callback)
            )
    }

    /**
     * This is the only method that returns its Disposable, so the caller can cancel the
     * subscription. It returns null when the request could not be started.
     */
    override suspend fun fetchChargingSession(
        onSuccess: (chargingSession: ChargingSession) -> Unit,
        onError: (error: Throwable) -> Unit
    ): Disposable? {
        // In RxJava, subscribeOn sets the subscription thread wherever it appears in the chain, so
        // the request still runs on IO and the result still arrives on the main thread.
        return getService()?.fetchChargingSession()
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.subscribe(
                FetchChargingSessionSuccessConsumer<Any>(onSuccess as (Any) -> Unit, onError as (Any) -> Unit),
                FetchChargingSessionErrorConsumer<Any>(onSuccess as (Any) -> Unit, onError as (Any) -> Unit)
            ) ?: run {
            // Reached whenever the safe-call chain yields null, including when getService()
            // returns null; the error goes to onError at once on the calling thread.
            onError(LoginInvalidThrowable())
            null
        }
    }

    /**
     * Takes separate success and error callbacks; the repository and all three ids are passed to
     * each consumer and to the timeout source as well.
     */
    override suspend fun startChargingSession(
        poolId: String, stationId: String, cpoEvseId: String,
        onSuccess: (chargingSession: ChargingSession) -> Unit, onError: (error: Throwable) -> Unit
    ) {
        // The CiamId is stored before the request is sent, so it is recorded even if the start
        // later fails or times out.
        getService()?.let {
            // remember the user the session was started for, needed to stop it later
            currentChargingSessionCiamId = mmChargeBackendServiceHelper.currentCredentials?.ciamId
            // If the backend emits nothing within TIMEOUT_IN_MIN minutes, RxJava's timeout
            // switches to StartSessionTimeoutSource rather than emitting a TimeoutException.
            it.startChargingSession(
                PoolId(poolId),
                StationId(stationId),
                CpoEvseId(cpoEvseId),
                BuildConfig.CHARGE_PROVIDER_ID
            )?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
                ?.timeout(TIMEOUT_IN_MIN, TimeUnit.MINUTES,
                    StartSessionTimeoutSource<Any>(
                        this,
                        poolId,
                        stationId,
                        cpoEvseId,
                        onError,
                        onSuccess
                    )
                )
                ?.subscribe(
                    StartSessionSuccessConsumer<Any>(
                        this,
                        poolId,
                        stationId,
                        cpoEvseId,
                        onError,
                        onSuccess
                    ),
                    StartSessionErrorConsumer<Any>(this, poolId, stationId, cpoEvseId, onError, onSuccess)
                )
        } ?: run {
            onError(LoginInvalidThrowable())
        }
    }

    /**
     * Follows the same timeout-with-fallback pattern as the start call, with
     * StopSessionTimeoutSource taking over after three minutes of silence.
     */
    override suspend fun stopChargingSession(
        chargingSession: ChargingSession,
        onSuccess: (chargingSession: ChargingSession) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        getService()?.let {
            // Uses the CiamId recorded by the last startChargingSession; if none was recorded, a
            // CiamId built from an empty string is sent.
            it.stopChargingSession(chargingSession.convertTo(currentChargingSessionCiamId ?: CiamId("")))
                ?.toObservable()?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.timeout(
                    TIMEOUT_IN_MIN, TimeUnit.MINUTES,
                    StopSessionTimeoutSource<Any>(this, chargingSession, onError, onSuccess)
                )
                ?.subscribe(
                    StopSessionSuccessConsumer<Any>(this, chargingSession, onError, onSuccess),
                    StopSessionErrorConsumer<Any>(this, chargingSession, onError, onSuccess)
                )
        } ?: run {
            onError(LoginInvalidThrowable())
        }
    }

    /**
     * Failures reach the single callback as well, including a LoginInvalidThrowable when no
     * service is available.
     */
    override suspend fun checkUnpaidBill(callback: (result: Any) -> Unit) {
        getService()?.let {
            // After three minutes with no emission, CheckUnpaidBillSource takes over the stream,
            // and it shares the callback with the two consumers.
            it.fetchUnpaidBill()?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.timeout(TIMEOUT_IN_MIN, TimeUnit.MINUTES, CheckUnpaidBillSource<Any>(callback))
                ?.subscribe(CheckUnpaidBillSuccessConsumer<Any>(callback), CheckUnpaidBillErrorConsumer<Any>(callback))
        } ?: run {
            callback(LoginInvalidThrowable())
        }
    }

    /**
     * Sends exactly the same backend request as fetchChargingTariff; the two differ only in their
     * consumer and timeout classes and in the type that onSuccess expects.
     */
    override suspend fun fetchChargingTariffChina(
        poolId: String, stationId: String, evseId: String,
        onSuccess: (tariffList: List<PersonalTariff>) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        getService()?.let {
            // The filter options are constructed with their defaults, so no tariff filtering is
            // requested here.
            it.fetchPersonalTariffs(
                PoolId(poolId),
                StationId(stationId),
                EvseId(evseId),
                BuildConfig.CHARGE_PROVIDER_ID,
                PersonalTariffsFilterOptions()
            )
                ?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.timeout(TIMEOUT_IN_MIN, TimeUnit.MINUTES,
                    FetchChargingTariffChinaSource<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
                )
                ?.subscribe(
                    FetchChargingTariffChinaSuccessConsumer<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit),
                    FetchChargingTariffChinaErrorConsumer<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
                )
        } ?: run {
            onError(LoginInvalidThrowable())
        }
    }

    /**
     * Here onSuccess expects StationPricingData rather than a list of PersonalTariff, so the
     * conversion must happen inside the FetchChargingTariff consumers.
     */
    override suspend fun fetchChargingTariff(
        poolId: String, stationId: String, evseId: String,
        onSuccess: (tariff: StationPricingData) -> Unit, onError: (throwable: Throwable) -> Unit
    ) {
        getService()?.let {
            // Writes an error-level log entry on every call made while a service is available,
            // before the request is sent.
            MBLoggerKit.e("fetchChargingTariff", "TariffStationCache")
            it.fetchPersonalTariffs(
                PoolId(poolId),
                StationId(stationId),
                EvseId(evseId),
                BuildConfig.CHARGE_PROVIDER_ID,
                PersonalTariffsFilterOptions()
            )
                ?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.timeout(TIMEOUT_IN_MIN, TimeUnit.MINUTES,
                    FetchChargingTariffSource<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
                )
                ?.subscribe(
                    FetchChargingTariffSuccessConsumer<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit),
                    FetchChargingTariffErrorConsumer<Any>(poolId, stationId, evseId, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
                )
        } ?: run {
            onError(LoginInvalidThrowable())
        }
    }

    /**
     * soc is passed unchanged to the backend, and to every consumer and the timeout source, so
     * results can be matched to the request.
     */
    override suspend fun fetchEstimatedCost(
        poolId: String, stationId: String, evseId: String, soc: Int,
        onSuccess: (estimatedCost: List<EstimatedCost>) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        getService()?.let {
            // Like the other priced calls, this switches to a fallback source, here
            // FetchEstimatedCostSource, after three minutes without an emission.
            it.fetchEstimatedCosts(
                PoolId(poolId),
                StationId(stationId),
                EvseId(evseId),
                BuildConfig.CHARGE_PROVIDER_ID,
                soc
            )?.toObservable()?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.timeout(
                TIMEOUT_IN_MIN, TimeUnit.MINUTES,
                FetchEstimatedCostSource<Any>(poolId, stationId, evseId, soc, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
            )?.subscribe(
                FetchEstimatedCostSuccessConsumer<Any>(poolId, stationId, evseId, soc, onError as (Any) -> Unit, onSuccess as (Any) -> Unit),
                EstimatedCostErrorConsumer<Any>(poolId, stationId, evseId, soc, onError as (Any) -> Unit, onSuccess as (Any) -> Unit)
            )
        } ?: run {
            onError(LoginInvalidThrowable())
        }
    }

    companion object {
        private const val DEFAULT_FETCH_SIZE = 30
        /**
         * Used for both coordinates of the placeholder POI location in
         * fetchChargingPoiDetails(poolId).
         */
        private const val DEFAULT_COORDINATES = 0.0
        /**
         * The unit is applied at each call site as TimeUnit.MINUTES, so every timed request waits
         * three minutes before its fallback source takes over.
         */
        private const val TIMEOUT_IN_MIN = 3L
    }
}

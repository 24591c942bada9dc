/*
 * Implements the EMSP2 backend protocol by turning each call into a request on a Retrofit service
 * and returning that request's RxJava Single. Most requests carry the ciam id, the vin id, or both
 * from the stored credentials. Every request also carries a subscription key looked up from the
 * base URL. Read calls pass values as separate arguments, while write calls first build a JSON
 * body from a map with JsonUtility. The two delete calls get a raw response back and turn it into
 * either a success marker or an error.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts.EMSP2EstimatedCosts
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Comment
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2DeleteCommentResult
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2DeleteRatingResult
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Rating
import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffResponse
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Station
import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2UserInformation
import com.rallerio.mmcharge.backend.emsp2.model.vehicle.EMSP2BasicVehicleInformation
import com.rallerio.mmcharge.backend.json.JsonUtility
import com.rallerio.mmcharge.backend.network.OkHttpClient
import io.reactivex.Single
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * When service is null, the constructor builds a Retrofit client from baseUrlString; a supplied
 * service is used as given. subscriptionKeys maps URL fragments to keys.
 */
class EMSP2Backend(
	private val baseUrlString: String,
	private val credentials: EMSP2BackendCredentials,
	private val subscriptionKeys: HashMap<String, String> = EMSP2Subscription.keys,
	service: EMSP2BackendService? = null
) : EMSP2BackendProtocol {

	/**
	 * Built once per instance. The Gson converter uses EMSP2Parser.gson, so every response is
	 * parsed with that configuration. The RxJava2 adapter lets service methods return Single.
	 * Retrofit's baseUrl rejects a malformed URL at construction.
	 */
	private val emsp2BackendService = service ?: Retrofit.Builder()
		.baseUrl(baseUrlString)
		.addConverterFactory(GsonConverterFactory.create(EMSP2Parser.gson))
		.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		.client(OkHttpClient.createClient())
		.build()
		.create(EMSP2BackendService::class.java)

	/**
	 * Keeps only the entries whose key occurs anywhere in baseUrlString and returns the first
	 * matching value, or null if none match. For example, with keys {"int"→"a", "prod"→"b"}, a
	 * base URL containing "prod" yields "b". If several keys match, HashMap iteration order
	 * decides the result, not insertion order. The lookup runs again on every request.
	 */
	private fun getSubscriptionKey(): String? = subscriptionKeys
		.filter { baseUrlString.contains(it.key) }
		.values
		.firstOrNull()

	/**
	 * Bounding-box search, with the bottom-left corner passed before the top-right corner. The
	 * nullable filter, sorting and resultSize are forwarded unchanged.
	 */
	override fun fetchChargingStations(
		latBottomLeft: Float,
		longBottomLeft: Float,
		latTopRight: Float,
		longTopRight: Float,
		filter: String?,
		sorting: String?,
		resultSize: Int?
	): Single<List<EMSP2ReducedPool>> {
		return emsp2BackendService.fetchChargingStationPools(
			latBottomLeft,
			longBottomLeft,
			latTopRight,
			longTopRight,
			credentials.vinId.id,
			credentials.ciamId.id,
			filter,
			sorting,
			resultSize,
			getSubscriptionKey()
		)
	}

	/**
	 * Point search around a single coordinate, forwarding the same optional filter, sorting and
	 * size.
	 */
	override fun fetchChargingStations(
		latitude: Float,
		longitude: Float,
		filter: String?,
		sorting: String?,
		resultSize: Int?
	): Single<List<EMSP2ReducedPool>> {
		return emsp2BackendService.fetchChargingStationPools(
			latitude,
			longitude,
			credentials.vinId.id,
			credentials.ciamId.id,
			filter,
			sorting,
			resultSize,
			getSubscriptionKey()
		)
	}

	override fun fetchChargingStationDetails(
		poolId: String,
		providerId: String
	): Single<List<EMSP2Station>> {
		return emsp2BackendService.fetchChargingStationDetails(
			poolId,
			providerId,
			credentials.vinId.id,
			credentials.ciamId.id,
			getSubscriptionKey()
		)
	}

	/**
	 * Unlike fetchChargingStationDetails, which yields only a list of stations, this call yields
	 * the pool with its stations attached.
	 */
	override fun fetchChargingStationPoolWithStations(
		poolId: String,
		providerId: String
	): Single<EMSP2Pool> {
		return emsp2BackendService.fetchChargingStationPoolWithStations(
			poolId,
			providerId,
			credentials.vinId.id,
			credentials.ciamId.id,
			getSubscriptionKey()
		)
	}

	/**
	 * Looks a pool up by a single charge point id instead of the pool and provider pair used by
	 * the overload below.
	 */
	override fun searchChargingStationPool(cpoEvseId: String): Single<EMSP2ReducedPool> {
		return emsp2BackendService.searchChargingStationPool(
			cpoEvseId,
			credentials.vinId.id,
			credentials.ciamId.id,
			getSubscriptionKey()
		)
	}

	override fun searchChargingStationPool(
		poolId: String,
		providerId: String
	): Single<EMSP2ReducedPool> {
		return emsp2BackendService.searchChargingStationPool(
			poolId,
			providerId,
			credentials.vinId.id,
			credentials.ciamId.id,
			getSubscriptionKey()
		)
	}

	/**
	 * Only the ciam id identifies the session; no vin is sent.
	 */
	override fun fetchChargingSession(): Single<EMSP2ChargingSession> {
		return emsp2BackendService.fetchChargingSession(
			credentials.ciamId.id,
			getSubscriptionKey()
		)
	}

	override fun startChargingSession(
		cpoEvseId: String?,
		emspEvseId: String?,
		poolId: String?,
		stationId: String?,
		providerId: String
	): Single<EMSP2ChargingSession> {
		// A null poolId or stationId becomes "not-set", so both keys are present in every body.
		val jsonObject = JsonUtility.jsonObjectFromMap(
			mapOf(
				"cspoolId" to (poolId ?: "not-set"),
				"stationId" to (stationId ?: "not-set"),
				"providerName" to providerId,
				"vin" to credentials.vinId.id
			)
		)

		// The evseId property is added only when cpoEvseId is also present. With cpoEvseId null
		// and emspEvseId "E1", neither property is sent.
		if (cpoEvseId != null) {
			jsonObject.addProperty("cpoId", cpoEvseId)
			if (emspEvseId != null) {
				jsonObject.addProperty("evseId", emspEvseId)
			}
		}

		// The ciam id travels as a separate argument, not inside the JSON body.
		return emsp2BackendService.startChargingSession(
			credentials.ciamId.id,
			getSubscriptionKey(),
			jsonObject
		)
	}

	/**
	 * Uses the ciamId argument rather than the one held in credentials.
	 */
	override fun stopChargingSession(ciamId: String): Single<EMSP2ChargingSession> {
		return emsp2BackendService.stopChargingSession(
			ciamId,
			getSubscriptionKey()
		)
	}

	override fun fetchPersonalTariffs(
		evseId: String,
		poolId: String,
		stationId: String,
		providerId: String,
		chargeModesToFilter: Set<EMSP2ChargeMode>
	): Single<EMSP2PersonalTariffResponse> {
		// The map is mutable so the optional filter key can be added after creation.
		val body = mutableMapOf<String, Any>(
			"evseId" to evseId,
			"cspoolId" to poolId,
			"ciamId" to credentials.ciamId.id,
			"stationId" to stationId,
			"vin" to credentials.vinId.id,
			"providerName" to providerId
		)

		// An empty set omits the key entirely instead of sending an empty list. Each mode is sent
		// as its enum constant name.
		if (chargeModesToFilter.isNotEmpty()) {
			body["chargingModesToFilter"] = chargeModesToFilter
				.map { it.name }
		}

		return emsp2BackendService.fetchPersonalTariffs(
			getSubscriptionKey(),
			JsonUtility.jsonObjectFromMap(body)
		)
	}

	override fun fetchEstimatedCosts(
		poolId: String,
		stationId: String,
		evseId: String,
		providerId: String
	): Single<EMSP2EstimatedCosts> {
		// Holds the same fields as the personal-tariff body, without the charge-mode filter.
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"evseId" to evseId,
				"cspoolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"stationId" to stationId,
				"vin" to credentials.vinId.id,
				"providerName" to providerId
			)
		)

		return emsp2BackendService.fetchEstimatedCosts(
			getSubscriptionKey(),
			body
		)
	}

	override fun fetchUserInformation(): Single<EMSP2UserInformation> {
		return emsp2BackendService.fetchUserInformation(
			getSubscriptionKey(),
			credentials.ciamId.id,
			credentials.vinId.id
		)
	}

	override fun fetchComments(
		poolId: String,
		providerId: String
	): Single<List<EMSP2Comment>> {
		return emsp2BackendService.fetchComments(
			getSubscriptionKey(),
			credentials.ciamId.id,
			credentials.vinId.id,
			poolId,
			providerId
		)
	}

	override fun createComment(
		poolId: String,
		providerId: String,
		comment: String
	): Single<EMSP2Comment> {
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"comment" to comment
			)
		)

		return emsp2BackendService.createComment(
			getSubscriptionKey(),
			body
		)
	}

	override fun updateComment(
		poolId: String,
		providerId: String,
		commentId: String,
		comment: String
	): Single<EMSP2Comment> {
		// The text goes under "newComment", and commentId names which comment to replace.
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"newComment" to comment,
				"commentId" to commentId
			)
		)

		return emsp2BackendService.updateComment(
			getSubscriptionKey(),
			body
		)
	}

	override fun deleteComment(
		poolId: String,
		providerId: String,
		commentId: String
	): Single<EMSP2DeleteCommentResult> {
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"commentId" to commentId
			)
		)

		// The service yields a raw response rather than a parsed body, so success is decided here.
		return emsp2BackendService.deleteComment(
			getSubscriptionKey(),
			body
		)
			.map { response ->
				if (response.isSuccessful) {
					EMSP2DeleteCommentResult.Successful
				} else {
					throw HttpException(response)
				}
			}
	}

	override fun fetchRatings(
		poolId: String,
		providerId: String
	): Single<List<EMSP2Rating>> {
		return emsp2BackendService.fetchRatings(
			getSubscriptionKey(),
			credentials.ciamId.id,
			credentials.vinId.id,
			poolId,
			providerId
		)
	}

	override fun createRating(
		poolId: String,
		providerId: String,
		rating: Int
	): Single<EMSP2Rating> {
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"rating" to rating
			)
		)

		return emsp2BackendService.createRating(
			getSubscriptionKey(),
			body
		)
	}

	override fun updateRating(
		poolId: String,
		providerId: String,
		ratingId: String,
		rating: Int
	): Single<EMSP2Rating> {
		// The value goes under "newRating", and ratingId selects which rating to replace.
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"newRating" to rating,
				"ratingId" to ratingId
			)
		)

		return emsp2BackendService.updateRating(
			getSubscriptionKey(),
			body
		)
	}

	override fun deleteRating(
		poolId: String,
		providerId: String,
		ratingId: String
	): Single<EMSP2DeleteRatingResult> {
		val body = JsonUtility.jsonObjectFromMap(
			mapOf(
				"poolId" to poolId,
				"ciamId" to credentials.ciamId.id,
				"vin" to credentials.vinId.id,
				"providerName" to providerId,
				"ratingId" to ratingId
			)
		)

		// Same success handling as deleteComment: a 2xx status yields Successful, and any other
		// status becomes an HttpException error.
		return emsp2BackendService.deleteRating(
			getSubscriptionKey(),
			body
		)
			.map { response ->
				if (response.isSuccessful) {
					EMSP2DeleteRatingResult.Successful
				} else {
					throw HttpException(response)
				}
			}
	}

	/**
	 * Only the vin id is sent; the ciam id is not used here.
	 */
	override fun fetchVehicleInformation(): Single<EMSP2BasicVehicleInformation> =
		emsp2BackendService.fetchVehicleInformation(
			getSubscriptionKey(),
			credentials.vinId.id
		)
}

package com.rallerio.mmcharge.backend.emsp2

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
import io.reactivex.Single

/**
 * EMSP2 backend protocol.
 */
interface EMSP2BackendProtocol {

    /**
     * Fetches charging pools including its stations containing EVSEs' within the specified
     * [latTopRight], [longTopRight], [latBottomLeft], [longBottomLeft]
     *
     * @param latBottomLeft The latitude value of the bottom left position of the bounding box.
     * @param longBottomLeft The longitude value of the bottom left position of the bounding box.
     * @param latTopRight The latitude value of the top right position of the bounding box.
     * @param longTopRight The longitude value of the top right position of the bounding box.
     * @param filter Filter type of returning [EMSP2Pool] objects.
     * @param sorting Sorting of returning [EMSP2Pool] objects.
     * @param resultSize Indicates the maximum number of returning [EMSP2Pool] objects.
     *
     * @return [Single] [List] of [EMSP2ReducedPool] objects
     */
    fun fetchChargingStations(
        latBottomLeft: Float,
        longBottomLeft: Float,
        latTopRight: Float,
        longTopRight: Float,
        filter: String?,
        sorting: String?,
        resultSize: Int?
    ): Single<List<EMSP2ReducedPool>>

    /**
     * Fetches charging stations with EVSEs' around a central position.
     *
     * @param latitude: The latitude value of the central position of the radius.
     * @param longitude: The longitude value of the central position of the radius.
     * @param filter Filter type of returning [EMSP2Pool] objects.
     * @param sorting Sorting of returning [EMSP2Pool] objects.
     * @param resultSize Indicates the maximum number of returning [EMSP2Pool] objects.
     *
     * @return [Single] [List] limited [EMSP2ReducedPool] object
     */
    fun fetchChargingStations(
        latitude: Float,
        longitude: Float,
        filter: String?,
        sorting: String?,
        resultSize: Int?
    ): Single<List<EMSP2ReducedPool>>

    /**
     * Fetches charging pools including its stations containing EVSEs for a specified [poolId]
     *
     * @param poolId ID of the [EMSP2Pool]
     * @param providerId ID of the provider of the [EMSP2Pool]
     *
     * @return [Single] [EMSP2Pool] object
     */
    fun fetchChargingStationPoolWithStations(
        poolId: String,
        providerId: String
    ): Single<EMSP2Pool>

    /**
     * Fetches station containing details of EVSEs for specific [EMSP2Pool]
     *
     * @param poolId ID of the [EMSP2Pool]
     * @param providerId ID of the provider of the [EMSP2Pool]
     *
     * @return [Single] [List] [EMSP2Station] objects
     */
    fun fetchChargingStationDetails(
        poolId: String,
        providerId: String
    ): Single<List<EMSP2Station>>

    /**
     * Search a charging station by [poolId] and [providerId] of the [EMSP2ReducedPool]
     *
     * @param [poolId] The id if the poi or charging pool
     * @param [providerId] id of the installer of the [EMSP2ReducedPool]
     *
     * @return [Single] [EMSP2ReducedPool] objects
     */
    fun searchChargingStationPool(
        poolId: String,
        providerId: String
    ): Single<EMSP2ReducedPool>

    /**
     * Search a charging station by [cpoEvseId]
     *
     * @param [cpoEvseId]
     *
     * @return [Single] [EMSP2ReducedPool] objects
     *
     */
    fun searchChargingStationPool(cpoEvseId: String): Single<EMSP2ReducedPool>

    /**
     * Fetches an estimated Costs object [EMSP2EstimatedCosts] for an EVSE
     **/
    fun fetchEstimatedCosts(
        poolId: String,
        stationId: String,
        evseId: String,
        providerId: String
    ): Single<EMSP2EstimatedCosts>

    /**
     * Starts a charging session.
     *
     * @return [Single] [EMSP2ChargingSession] object
     */
    fun startChargingSession(
        cpoEvseId: String?,
        emspEvseId: String?,
        poolId: String?,
        stationId: String?,
        providerId: String
    ): Single<EMSP2ChargingSession>

    /**
     * Stops the charging session.
     *
     * @return [Single] [EMSP2ChargingSession] object
     */
    fun stopChargingSession(ciamId: String): Single<EMSP2ChargingSession>

    /**
     * Fetches the current charging session.
     */
    fun fetchChargingSession(): Single<EMSP2ChargingSession>

    /**
     * Fetch a list of [EMSP2Rating] Objects attached to an [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerId The provider id of the [EMSP2Pool] object
     */
    fun fetchRatings(poolId: String, providerId: String): Single<List<EMSP2Rating>>

    /**
     * Edits an rating with id [ratingId] by given [rating] value. For an update the
     * [ratingId] of a rating must be not null.
     */
    fun updateRating(
        poolId: String,
        providerId: String,
        ratingId: String,
        rating: Int
    ): Single<EMSP2Rating>

    /**
     * Create a [EMSP2Rating] object in a [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerId The provider id of the [EMSP2Pool] object
     * @param rating The rating value of the [EMSP2Rating]
     */
    fun createRating(poolId: String, providerId: String, rating: Int): Single<EMSP2Rating>

    /**
     * Deletes an rating with id [ratingId]. For a delete the
     * [ratingId] of a rating must be not null.
     */
    fun deleteRating(poolId: String, providerId: String, ratingId: String): Single<EMSP2DeleteRatingResult>

    /**
     * Fetch a list of [EMSP2Comment]'s attached to an [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerId The provider id of the [EMSP2Pool] object
     */
    fun fetchComments(poolId: String, providerId: String): Single<List<EMSP2Comment>>

    /**
     * Edits an comment with id [commentId] by given [comment] value. For an update the
     * [commentId] of a comment must be not null.
     */
    fun updateComment(
        poolId: String,
        providerId: String,
        commentId: String,
        comment: String
    ): Single<EMSP2Comment>

    /**
     * Create a [EMSP2Comment] object in a [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerId The provider id of the [EMSP2Pool] object
     * @param comment The comment value of the [EMSP2Comment]
     */
    fun createComment(poolId: String, providerId: String, comment: String): Single<EMSP2Comment>

    /**
     * Deletes an comment with id [commentId]. For a delete the
     * [commentId] of a comment must be not null.
     */
    fun deleteComment(
        poolId: String,
        providerId: String,
        commentId: String
    ): Single<EMSP2DeleteCommentResult>

    /**
     * @return [Single] of the [EMSP2BasicVehicleInformation] response object.
     */
    fun fetchVehicleInformation(): Single<EMSP2BasicVehicleInformation>

    /**
     * Fetches [EMSP2UserInformation] object
     *
     * @return [Single] [EMSP2UserInformation] object
     */
    fun fetchUserInformation(): Single<EMSP2UserInformation>

    /**
     * Fetches [EMSP2PersonalTariffResponse] object.
     *
     * @param evseId The EVSE id on which the user wants to charge.
     * @return [Single] [EMSP2PersonalTariffResponse] object
     */
    fun fetchPersonalTariffs(
        evseId: String,
        poolId: String,
        stationId: String,
        providerId: String,
        chargeModesToFilter: Set<EMSP2ChargeMode>
    ): Single<EMSP2PersonalTariffResponse>
}

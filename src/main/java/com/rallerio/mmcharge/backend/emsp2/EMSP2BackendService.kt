package com.rallerio.mmcharge.backend.emsp2

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.estimatedCosts.EMSP2EstimatedCosts
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Comment
import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Rating
import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffResponse
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Station
import com.rallerio.mmcharge.backend.emsp2.model.userInformation.EMSP2UserInformation
import com.rallerio.mmcharge.backend.emsp2.model.vehicle.EMSP2BasicVehicleInformation
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * EMSP2 backend service.
 */
interface EMSP2BackendService {

    /**
     * Fetches charging pools including its stations containing EVSEs' within the specified
     * [latTopRight], [longTopRight], [latBottomLeft], [longBottomLeft]
     *
     * @param subscriptionKey The subscription key.
     * @param latBottomLeft The latitude value of the bottom left position of the bounding box.
     * @param longBottomLeft The longitude value of the bottom left position of the bounding box.
     * @param latTopRight The latitude value of the top right position of the bounding box.
     * @param longTopRight The longitude value of the top right position of the bounding box.
     * @param vin The vin of the vehicle.
     * @param ciamId The ciamId of the user.
     * @param filter Filter type of returning [EMSP2Pool] objects.
     * @param sorting Sorting of returning [EMSP2Pool] objects.
     * @param resultSize Indicates the maximum number of returning [EMSP2Pool] objects.
     *
     * @return [Single] [List] of [EMSP2ReducedPool] objects
     */
    @GET("poi/v2/cspools")
    fun fetchChargingStationPools(
        @Query("latBottomLeft") latBottomLeft: Float,
        @Query("lonBottomLeft") longBottomLeft: Float,
        @Query("latTopRight") latTopRight: Float,
        @Query("lonTopRight") longTopRight: Float,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Query("filter") filter: String?,
        @Query("sortOrder") sorting: String?,
        @Query("resultSize") resultSize: Int?,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<List<EMSP2ReducedPool>>

    /**
     * Fetches charging stations with EVSEs' around a central position.
     *
     * @param subscriptionKey The subscription key
     * @param latitude: The latitude value of the central position of the radius.
     * @param longitude: The longitude value of the central position of the radius.
     * @param vin The vin of the vehicle.
     * @param ciamId The ciamId of the user.
     * @param filter Filter type of returning [EMSP2Pool] objects.
     * @param sorting Sorting of returning [EMSP2Pool] objects.
     * @param resultSize Indicates the maximum number of returning [EMSP2Pool] objects.
     *
     * @return [Single] [List] limited [EMSP2ReducedPool] object
     */
    @GET("poi/v2/cspools/searchcoordinate")
    fun fetchChargingStationPools(
        @Query("latitude") latitude: Float,
        @Query("longitude") longitude: Float,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Query("filter") filter: String?,
        @Query("sortOrder") sorting: String?,
        @Query("resultSize") resultSize: Int?,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<List<EMSP2ReducedPool>>

    /**
     * Fetches charging pools including its stations containing EVSEs for a specified [poolId]
     *
     * @param subscriptionKey The subscription key
     * @param poolId ID of the [EMSP2Pool]
     * @param providerName name of the provider of the [EMSP2Pool]
     * @param vin The vin of the vehicle.
     * @param ciamId The ciamId of the user.
     *
     * @return [Single] [EMSP2Pool] object
     */
    @GET("poi/v2/cspools/{identifier}/poolandstations")
    fun fetchChargingStationPoolWithStations(
        @Path("identifier") poolId: String,
        @Query("providerName") providerName: String,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<EMSP2Pool>

    /**
     * Search a charging station by [poolId] and [providerName] of the [EMSP2ReducedPool]
     *
     * @param subscriptionKey The subscription key
     * @param [poolId] The id if the poi or charging pool
     * @param [providerName] id of the installer of the [EMSP2ReducedPool]
     * @param vin The vin of the vehicle.
     * @param ciamId The ciamId of the user.
     *
     * @return [Single] [EMSP2ReducedPool] objects
     */
    @GET("poi/v2/cspools/{identifier}")
    fun searchChargingStationPool(
        @Path("identifier") poolId: String,
        @Query("providerName") providerName: String,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<EMSP2ReducedPool>

    /**
     * Search a charging station by [cpoEvseId]
     *
     * @param subscriptionKey The subscription key
     * @param [cpoEvseId]
     * @param vin The vin of the vehicle.
     * @param ciamId The ciamId of the user.
     *
     * @return [Single] [EMSP2ReducedPool] objects
     */
    @GET("poi/v2/cspools/cpoevse/{identifier}")
    fun searchChargingStationPool(
        @Path("identifier") cpoEvseId: String,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<EMSP2ReducedPool>

    /**
    * Fetches station containing details of EVSEs for specific [EMSP2Pool]
    *
    * @param subscriptionKey The subscription key
    * @param poolId ID of the [EMSP2Pool]
    * @param providerName name of the provider of the [EMSP2Pool]
    * @param vin The vin of the vehicle.
    * @param ciamId The ciamId of the user.
    *
    * @return [Single] [List] [EMSP2Station] objects
    */
    @GET("poi/v2/cspools/{identifier}/details")
    fun fetchChargingStationDetails(
        @Path("identifier") poolId: String,
        @Query("providerName") providerName: String,
        @Query("vin") vin: String,
        @Query("ciamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<List<EMSP2Station>>

    /**
     * Fetches an estimated Costs object [EMSP2EstimatedCosts]
     * @param subscriptionKey The subscription key
     * @param estimatedCostsRequestBody The request body object for estimated costs
     * */
    @POST("estimated-costs/v1/estimated-costs")
    fun fetchEstimatedCosts(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body estimatedCostsRequestBody: JsonObject
    ): Single<EMSP2EstimatedCosts>

    /**
     * Starts a charging session.
     *
     * @return [Single] [EMSP2ChargingSession] object
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("charging/v1/charging-session/start")
    fun startChargingSession(
        @Header("CiamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body chargingSessionRequestBody: JsonObject
    ): Single<EMSP2ChargingSession>

    /**
     * Stops the charging session.
     *
     * @return [Single] [EMSP2ChargingSession] object
     */
    @POST("charging/v1/charging-session/stop")
    fun stopChargingSession(
        @Header("CiamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<EMSP2ChargingSession>

    /**
     * Fetches the current charging session.
     *
     * @param ciamId The ciamId of the user.
     * @param subscriptionKey The subscription key.
     *
     * @return [Single] [EMSP2ChargingSession] object
     */
    @GET("charging/v1/charging-session")
    fun fetchChargingSession(
        @Header("CiamId") ciamId: String,
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?
    ): Single<EMSP2ChargingSession>

    /**
     * Fetch a list of [EMSP2Rating] Objects attached to an [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerName The provider id of the [EMSP2Pool] object
     */
    @GET("feedback/v1/rating/read")
    fun fetchRatings(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Query("ciamId") ciamId: String,
        @Query("vin") vin: String,
        @Query("cspoolId") poolId: String,
        @Query("providerName") providerName: String
    ): Single<List<EMSP2Rating>>

    /**
     * Edits an rating with id [ratingId] by given [rating] value. For an update the
     * [ratingId] of a rating must be not null.
     */
    @POST("feedback/v1/rating/update")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun updateRating(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body updateRatingRequest: JsonObject
    ): Single<EMSP2Rating>

    /**
     * Create a [EMSP2Rating] object in a [EMSP2Pool] object.
     */
    @POST("feedback/v1/rating/create")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createRating(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body createRatingRequest: JsonObject
    ): Single<EMSP2Rating>

    /**
     * Deletes an rating with id [ratingId]. For a delete the
     * [ratingId] of a rating must be not null.
     */
    @HTTP(method = "DELETE", path = "feedback/v1/rating/delete", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun deleteRating(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body deleteRatingRequest: JsonObject
    ): Single<Response<Any>>

    /**
     * Fetch a list of [EMSP2Comment]'s attached to an [EMSP2Pool] object.
     *
     * @param poolId The pool id of the [EMSP2Pool] object
     * @param providerName The provider id of the [EMSP2Pool] object
     */
    @GET("feedback/v1/comment/read")
    fun fetchComments(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Query("ciamId") ciamId: String,
        @Query("vin") vin: String,
        @Query("cspoolId") poolId: String,
        @Query("providerName") providerName: String
    ): Single<List<EMSP2Comment>>

    /**
     * Edits an comment with id [commentId] by given [comment] value. For an update the
     * [commentId] of a comment must be not null.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("feedback/v1/comment/update")
    fun updateComment(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body updateCommentRequest: JsonObject
    ): Single<EMSP2Comment>

    /**
     * Create a [EMSP2Comment] object in a [EMSP2Pool] object.
     */
    @POST("feedback/v1/comment/create")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun createComment(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body createCommentRequest: JsonObject
    ): Single<EMSP2Comment>

    /**
     * Deletes an comment with id [commentId]. For a delete the
     * [commentId] of a comment must be not null.
     */
    @HTTP(method = "DELETE", path = "feedback/v1/comment/delete", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun deleteComment(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body deleteCommentRequest: JsonObject
    ): Single<Response<Any>>

    /**
     * @return [Single] of the [EMSP2BasicVehicleInformation] response object.
     */
    @GET("vehicle/vehicle/{vin}/information")
    fun fetchVehicleInformation(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Path("vin") vin: String
    ): Single<EMSP2BasicVehicleInformation>

    /**
     * Fetches [EMSP2UserInformation] object
     */
    @GET("customer/v1/information/{CiamId}")
    fun fetchUserInformation(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Path("CiamId") ciamId: String,
        @Query("vin") vin: String
    ): Single<EMSP2UserInformation>

    /*
    * Fetches [EMSP2PersonalTariffResponse] object
    */
    @POST("tariff/v1/tariff")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun fetchPersonalTariffs(
        @Header("Ocp-Apim-Subscription-Key") subscriptionKey: String?,
        @Body tariffRequestBody: JsonObject
    ): Single<EMSP2PersonalTariffResponse>
}

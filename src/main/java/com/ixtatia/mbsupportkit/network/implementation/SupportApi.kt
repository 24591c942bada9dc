/*
 * Declares the support back end's HTTP endpoints relative to the base URL that
 * RetrofitSupportService hands to Retrofit. There is a GET for phone numbers and POSTs with JSON
 * bodies for mail, feedback, call data and bot questions.
 */
package com.ixtatia.mbsupportkit.network.implementation

import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The call centre support back end and its bot. A null token sends no Authorization header.
 */
internal interface SupportApi {

    /**
     * A null appKey leaves the appKey query parameter out. The answer is read as plain text.
     */
    @GET("phone-number")
    fun fetchPhoneNumber(@Query("locale") locale: String, @Query("appKey") appKey: String?): Call<String>

    /**
     * The raw body is kept. RetrofitSupportService ignores it and reports true on success.
     */
    @POST("support-mail")
    fun sendSupportMail(@Header("Authorization") authorization: String?, @Body question: MessageQuestion): Call<ResponseBody>

    @POST("feedback")
    fun sendFeedback(@Header("Authorization") authorization: String?, @Body feedback: FeedbackDto): Call<ResponseBody>

    @POST("call-data")
    fun sendCallData(@Header("Authorization") authorization: String?, @Body callData: CompassDto): Call<ResponseBody>

    /**
     * Unlike the other POSTs, this one takes a non-null token.
     */
    @POST("bot/answer")
    fun fetchBotAnswer(@Header("Authorization") authorization: String, @Body question: MessageQuestion): Call<String>
}

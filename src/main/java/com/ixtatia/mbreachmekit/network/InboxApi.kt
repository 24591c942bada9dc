/*
 * Declares the inbox back end's endpoints for Retrofit, which builds the implementation. Each
 * method only returns an unstarted Call, so the caller decides whether to execute or enqueue it
 * and maps the reply. Paths are relative to the base URL that the Retrofit instance is built with.
 * The three header values are passed as parameters on every call, and the header names are kept in
 * the companion so that they are spelled once.
 */
package com.ixtatia.mbreachmekit.network

import com.ixtatia.mbreachmekit.network.model.ActionRequestBody
import com.ixtatia.mbreachmekit.network.model.ApiMessageCountResponse
import com.ixtatia.mbreachmekit.network.model.ApiMessageDetailResponse
import com.ixtatia.mbreachmekit.network.model.ApiReadRequest
import com.ixtatia.mbreachmekit.network.model.MessageListResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The inbox back end. Every request carries the user's token, the app's api key and its own id.
 */
internal interface InboxApi {

    /**
     * One page of messages. Retrofit leaves a null filter out of the query, so the list comes back
     * unfiltered; page, size and channel are always sent.
     */
    @GET("messages")
    fun fetchList(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("channel") channel: String,
        @Query("filter") filter: String?
    ): Call<MessageListResponse>

    /**
     * Here the filter cannot be null, so every count is asked for a filtered set, such as
     * "read:false".
     */
    @GET("messages/count")
    fun messagesCount(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Query("filter") filter: String
    ): Call<ApiMessageCountResponse>

    /**
     * Head data of one message: subject, sender, attachments and folder. Its body comes from
     * fetchDetails.
     */
    @GET("messages/{messageKey}")
    fun fetchMessage(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String
    ): Call<ApiMessageDetailResponse>

    /**
     * The body comes back as a bare String, so the Retrofit instance needs a converter that can
     * produce one.
     */
    @GET("messages/{messageKey}/body")
    fun fetchDetails(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String
    ): Call<String>

    /**
     * The body carries the flag, so the same PUT sets a message either read or unread.
     */
    @PUT("messages/{messageKey}/read")
    fun markAsRead(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String,
        @Body body: ApiReadRequest
    ): Call<Unit>

    @DELETE("messages/{messageKey}")
    fun deleteMessage(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String
    ): Call<Unit>

    @POST("messages/{messageKey}/actions")
    fun doAction(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String,
        @Body body: ActionRequestBody
    ): Call<Unit>

    /**
     * A raw ResponseBody, so the file arrives as bytes with no conversion; the caller must read it
     * and close it.
     */
    @GET("messages/{messageKey}/attachments/{attachmentKey}")
    fun downloadAttachment(
        @Header(AUTHORIZATION) authorization: String,
        @Header(API_KEY) apiKey: String,
        @Header(REQUEST_ID) requestId: String,
        @Path("messageKey") messageKey: String,
        @Path("attachmentKey") attachmentKey: String
    ): Call<ResponseBody>

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val API_KEY = "X-Api-Key"
        const val REQUEST_ID = "X-Request-Id"
    }
}

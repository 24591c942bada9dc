/*
 * Implements the support and bot services over one Retrofit client. Each method makes a SupportApi
 * call and turns it into a FutureTask through toTask. Tokens are put into the Bearer form before
 * they go into the Authorization header, and a null token stays null. Text answers, such as phone
 * numbers and bot answers, turn a null body into an empty string.
 */
package com.ixtatia.mbsupportkit.network.implementation

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.BotService
import com.ixtatia.mbsupportkit.network.SupportApiService
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The support api and its bot over HTTP, below [baseUrl]. Sending mails, feedback and call data
 * completes with true on any successful status (their answers have no body); an error status fails
 * with the mapped error.
 */
class RetrofitSupportService(baseUrl: String) : SupportApiService, BotService {

    /**
     * The scalars converter comes first, so String answers are read as plain text. Gson, tried
     * after it, writes the DTO bodies as JSON.
     */
    private val api: SupportApi = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build()
        .create(SupportApi::class.java)

    override fun fetchPhoneNumbers(locale: String, appKey: String?): FutureTask<String, ResponseError<out RequestError>> =
        api.fetchPhoneNumber(locale, appKey).toTask { it.orEmpty() }

    override fun sendSupportMail(jwtToken: String?, messageQuestion: MessageQuestion): FutureTask<Boolean, ResponseError<out RequestError>> =
        api.sendSupportMail(jwtToken?.asBearerToken(), messageQuestion).toTask { true }

    override fun sendFeedback(jwtToken: String?, feedbackDto: FeedbackDto): FutureTask<Boolean, ResponseError<out RequestError>> =
        api.sendFeedback(jwtToken?.asBearerToken(), feedbackDto).toTask { true }

    override fun sendCACCallData(jwtToken: String?, compassDto: CompassDto): FutureTask<Boolean, ResponseError<out RequestError>> =
        api.sendCallData(jwtToken?.asBearerToken(), compassDto).toTask { true }

    override fun fetchBotAnswer(jwtToken: String, question: String, locale: String): FutureTask<String, ResponseError<out RequestError>> =
        api.fetchBotAnswer(jwtToken.asBearerToken(), MessageQuestion(question, locale)).toTask { it.orEmpty() }

    /**
     * Returns the task at once and settles it later from Retrofit's callback. On completion it
     * applies map to the possibly null body; on failure it fails with defaultErrorMapping of the
     * failure.
     */
    private fun <T, R> Call<T>.toTask(map: (T?) -> R): FutureTask<R, ResponseError<out RequestError>> {
        val task = TaskObject<R, ResponseError<out RequestError>>()
        enqueue(RetrofitTask<T>()
            .onComplete { task.complete(map(it)) }
            .onFailure { task.fail(defaultErrorMapping(it)) })
        return task.futureTask()
    }

    /**
     * A token that already starts with Bearer is left as it is; "abc" becomes "Bearer abc".
     */
    private fun String.asBearerToken() = if (startsWith(TOKEN_PREFIX)) this else "$TOKEN_PREFIX $this"

    private companion object {
        const val TOKEN_PREFIX = "Bearer"
    }
}

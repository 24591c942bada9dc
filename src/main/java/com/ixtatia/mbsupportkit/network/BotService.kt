package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Interface for the support bot api
 */
interface BotService {

    /**
     * Asks the bot a question; completes with its answer
     */
    fun fetchBotAnswer(
        jwtToken: String,
        question: String,
        locale: String
    ): FutureTask<String, ResponseError<out RequestError>>
}

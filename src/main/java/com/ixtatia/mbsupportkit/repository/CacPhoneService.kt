package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbsupportkit.common.CompassDto

/**
 * Interface for the CAC Phone-Number-Service
 */
interface CacPhoneService {

    /**
     * Provides the phone number depending on the locale and with a specified or default appKey
     */
    fun fetchCacPhoneNumber(
        locale: String,
        appKey: String? = null
    ): FutureTask<String, ResponseError<out RequestError>>

    /**
     * Sends the compass data to the backend
     */
    fun sendCacCallData(
        jwtToken: String,
        compassDto: CompassDto
    ): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Provides default phone numbers as a fallback
     */
    fun getDefaultPhoneNumbers(appKey: String? = null): Map<String, String>
}

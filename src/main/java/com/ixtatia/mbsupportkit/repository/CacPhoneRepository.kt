package com.ixtatia.mbsupportkit.repository

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.LocalizedPhoneNumber
import com.ixtatia.mbsupportkit.common.SupportPhoneNumberHelper
import com.ixtatia.mbsupportkit.network.SupportApiService
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * Default implementation of CacPhoneService
 */
class CacPhoneRepository(
    private val supportApiService: SupportApiService,
    private val context: Context
) : CacPhoneService {

    /**
     * Fetches the phone number from the support api for the given locale.
     * If successful it completes the returned task with a String (phone number) object.
     */
    override fun fetchCacPhoneNumber(
        locale: String,
        appKey: String?
    ): FutureTask<String, ResponseError<out RequestError>> {
        val cacPhoneNumberTask = TaskObject<String, ResponseError<out RequestError>>()
        supportApiService.fetchPhoneNumbers(locale, appKey)
            .onComplete { cacPhoneNumberTask.complete(it) }
            .onFailure { e -> cacPhoneNumberTask.fail(e) }
        // Callers get the read-only future view, so only this class completes or fails the task.
        return cacPhoneNumberTask.futureTask()
    }

    /**
     * Calls the supports API to send the compass data in backend.
     * Returns Boolean True if task is successful.
     */
    override fun sendCacCallData(
        jwtToken: String,
        compassDto: CompassDto
    ): FutureTask<Boolean, ResponseError<out RequestError>> {
        // The api task is returned as is, with no mapping of its result or error.
        return supportApiService.sendCACCallData(jwtToken, compassDto)
    }

    /**
     * Loads the default phone number from a json file from assets, depending on the app key.
     * This method returns a Map of locales and phone numbers.
     */
    override fun getDefaultPhoneNumbers(appKey: String?): Map<String, String> {
        val fileName = SupportPhoneNumberHelper.phoneNumberFileForApp(appKey)
        try {
            val inputStream = context.assets.open(fileName)
            // Closing the reader through use also closes the asset stream it wraps.
            val jsonData = inputStream.bufferedReader().use {
                 it.readText()
            }
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // LocalizedPhoneNumber items instead of untyped maps.
            val list: List<LocalizedPhoneNumber> = Gson().fromJson(
                jsonData,
                object : TypeToken<List<LocalizedPhoneNumber>>() {}.type
            )
            // If two entries share a locale, toMap keeps the later one. For example, two entries
            // for the same locale yield a single entry holding the second number.
            return list.map { Pair(it.locale, it.phoneNumber) }.toMap()
        } catch (e: IOException) {
            e.printStackTrace()
            MBLoggerKit.d("Failed to load default phone numbers: " + e.localizedMessage)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            MBLoggerKit.d("Failed to load default phone numbers: " + e.localizedMessage)
        }
        // An unreadable asset or malformed JSON yields an empty map rather than an exception.
        // Other exception types still propagate.
        return mapOf()
    }
}

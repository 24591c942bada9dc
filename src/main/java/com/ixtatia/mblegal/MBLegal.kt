package com.ixtatia.mblegal

import android.content.Context
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mblegal.network.LegalApi
import com.ixtatia.mblegal.network.RetrofitLegalService
import com.ixtatia.mblegal.network.RetrofitLegalService.Companion.LDSSO
import com.ixtatia.mblegal.network.RetrofitLegalService.Companion.SOE
import com.ixtatia.mblegal.network.RetrofitLegalService.Companion.TOAS
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The legal documents of the app and the user's acceptance of them. [init] points the kit at the
 * legal service; the last fetched agreements of each kind
 * are kept and read back by the cached calls.
 */
object MBLegal {

    @Volatile
    private var service: RetrofitLegalService? = null

    private val current: RetrofitLegalService
        get() = checkNotNull(service) { "MBLegal.init has not been called." }

    fun init(context: Context, baseUrl: String) {
        val api = Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LegalApi::class.java)
        service = RetrofitLegalService(api, File(context.filesDir, "mblegal"))
    }

    fun legalService(): LegalService = current

    /**
     * The app documents last fetched for the locale and country; none if they were not fetched.
     */
    fun cachedLdssoAgreements(locale: String, countryCode: String): UserAgreements<LdssoUserAgreement> =
        current.cached(LDSSO, locale, countryCode) ?: UserAgreements(locale, countryCode, emptyList())

    fun cachedToasAgreements(locale: String, countryCode: String): UserAgreements<ToasUserAgreement>? =
        current.cached(TOAS, locale, countryCode)

    fun cachedSoeAgreements(locale: String, countryCode: String): UserAgreements<SoeUserAgreement>? =
        current.cached(SOE, locale, countryCode)
}

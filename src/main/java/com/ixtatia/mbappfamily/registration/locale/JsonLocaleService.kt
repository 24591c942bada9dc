/*
 * Serves country and language choices for registration from Countries data that readCountries
 * loads the first time it is needed. loadCountries ignores its region and completes the task
 * before returning it. Unknown country codes give an empty language list and false for the NatCon
 * check.
 */
package com.ixtatia.mbappfamily.registration.locale

import android.content.Context
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.toLocaleModel
import com.ixtatia.mbingresskit.common.Countries
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class JsonLocaleService(
        context: Context
): LocaleService {


    /**
     * The first call to any public method triggers the read, and every later call reuses the same
     * Countries.
     */
    private val countries: Countries by lazy { readCountries(context) }


    override fun loadCountries(region: Region): FutureTask<List<LocaleModel>, ResponseError<out RequestError>> {
        return TaskObject<List<LocaleModel>, ResponseError<out RequestError>>()
                .apply { complete(mapCountries()) }
                .futureTask()
    }

    override fun loadLanguagesForCountry(countryCode: String): List<LocaleModel> {
        return countries.countries
                .firstOrNull { country -> country.countryCode == countryCode }?.locales
                ?.mapNotNull { locale -> locale.toLocaleModel() }
                ?: emptyList()
    }

    override fun isNatconCountry(countryCode: String): Boolean {
        return countries.countries
                .firstOrNull { country -> country.countryCode == countryCode }?.natconCountry ?: false
    }

    private fun mapCountries(): List<LocaleModel> {
        return countries.countries
                .map { country -> country.toLocaleModel() }
                .sortedBy { localeModel -> localeModel.name }
    }
}

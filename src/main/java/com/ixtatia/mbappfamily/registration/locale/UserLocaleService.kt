/*
 * Supplies the country and language choices for registration, preferring the country list from the
 * user service and turning to a fallback LocaleService when that fails. loadCountries keeps only
 * the countries of the requested region's instance, caches them, and completes its future with
 * their models. If the fetch fails, the fallback's result is used instead. The language and natcon
 * lookups read only the cache, so they see server data only after a successful loadCountries;
 * before then, or for uncached codes, they ask the fallback.
 */
package com.ixtatia.mbappfamily.registration.locale

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.toLocaleModel
import com.ixtatia.mbingresskit.common.Countries
import com.ixtatia.mbingresskit.common.Country
import com.ixtatia.mbingresskit.common.CountryInstance
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class UserLocaleService (
        private val userService: UserService,
        private val fallback: LocaleService
) : LocaleService {
    /**
     * Empty until the first successful fetch, then replaced on each one; a fallback load leaves it
     * untouched.
     */
    private val countries = mutableListOf<Country>()

    override fun loadCountries(region: Region): FutureTask<List<LocaleModel>, ResponseError<out RequestError>> {
        val future = TaskObject<List<LocaleModel>, ResponseError<out RequestError>>()

        userService.fetchCountries()
                .onComplete { countryList ->
                    val filteredCountries = filterCountriesByRegion(countryList, region)

                    // Clearing first stops countries from a region loaded earlier from answering
                    // later lookups.
                    countries.clear()
                    countries.addAll(filteredCountries)

                    future.complete(mapCountries(filteredCountries))
                }
                .onFailure { errorCause -> loadCountriesFromFallback(region, future, errorCause) }

        return future.futureTask()
    }

    override fun loadLanguagesForCountry(countryCode: String): List<LocaleModel> {
        // A cached country whose locales are null goes to the fallback, but an empty list is
        // returned as is; locales that fail to convert are dropped.
        return countries.firstOrNull { it.countryCode == countryCode }
                ?.locales
                ?.mapNotNull { it.toLocaleModel() }
                ?: fallback.loadLanguagesForCountry(countryCode).orEmpty()
    }

    override fun isNatconCountry(countryCode: String): Boolean {
        return countries.firstOrNull { it.countryCode == countryCode }
                ?.natconCountry
                ?: fallback.isNatconCountry(countryCode)
    }

    private fun loadCountriesFromFallback(
            region: Region,
            future: TaskObject<List<LocaleModel>, ResponseError<out RequestError>>,
            errorCause: ResponseError<out RequestError>) {
        // If the fallback also fails, the caller still gets the fetch error rather than the
        // fallback's own.
        fallback.loadCountries(region)
                .onComplete { future.complete(it) }
                // The original error is reported, not the one from the fallback
                .onFailure { future.fail(errorCause) }
    }

    private fun filterCountriesByRegion(countries: Countries, region: Region): List<Country> {
        val countryInstance = region.toCountryInstance()
        return countries.countries.filter { it.instance == countryInstance }
    }

    private fun mapCountries(countries: List<Country>): List<LocaleModel> {
        return countries.map { it.toLocaleModel() }
    }

    private fun Region.toCountryInstance() = when (this) {
        // AP and AMAP both select the AMAP instance, so either region yields the same countries.
        Region.AP -> CountryInstance.AMAP
        Region.AMAP -> CountryInstance.AMAP
        Region.CN -> CountryInstance.CN
        Region.ECE -> CountryInstance.ECE
    }
}

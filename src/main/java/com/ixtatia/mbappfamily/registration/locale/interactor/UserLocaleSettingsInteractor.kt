/*
 * Declares what a locale settings flow needs: an asynchronous load of countries with a preselected
 * option, a country's locale options, and its natcon flag.
 */
package com.ixtatia.mbappfamily.registration.locale.interactor

import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface UserLocaleSettingsInteractor {
    fun loadCountriesAndLocales(): FutureTask<LoadLocalesResult, ResponseError<out RequestError>>
    fun getLocalesForCountry(countryCode: String, currentLocale: String): UserLocaleOption?
    fun shouldShowNatconForCountry(countryCode: String): Boolean

    data class LoadLocalesResult(val countries: List<LocaleModel>, val selectedLocale: UserLocaleOption)

    /**
     * Bundles a country with its selectable locales and the locale to preselect; LoadLocalesResult
     * reuses it as the selection.
     */
    data class UserLocaleOption(
            val country: LocaleModel,
            val locales: List<LocaleModel>,
            val initialLocale: LocaleModel)
}

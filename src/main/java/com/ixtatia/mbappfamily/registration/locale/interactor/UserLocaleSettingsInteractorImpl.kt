/*
 * Loads the country list for the configured region, caches it, and picks an initial country and
 * language from the user's stored locale settings. It then completes the returned future task with
 * both, or fails it. getLocalesForCountry reads only that cached list, so it returns null until a
 * load has succeeded. Country and language matching each fall back to the first list entry when
 * the stored value is not found.
 */
package com.ixtatia.mbappfamily.registration.locale.interactor

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.registration.locale.LocaleService
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import java.util.Locale

class UserLocaleSettingsInteractorImpl(
    private val region: Region,
    private val localeService: LocaleService,
    private val featureService: FeatureService,
    private val userLocaleSettings: UserLocaleSettings
) : UserLocaleSettingsInteractor {

    /**
     * Replaced on each successful load; a failed load leaves the previous contents untouched.
     */
    private val countries: MutableList<LocaleModel> = mutableListOf()

    override fun loadCountriesAndLocales():
        FutureTask<UserLocaleSettingsInteractor.LoadLocalesResult, ResponseError<out RequestError>> {
        val task = TaskObject<UserLocaleSettingsInteractor.LoadLocalesResult, ResponseError<out RequestError>>()
        localeService
            .loadCountries(region)
            .onComplete { result ->
                countries.clear()
                countries.addAll(result)

                val initialCountry = result.findInitialCountry()
                if (initialCountry != null) {
                    // A null language list is treated as empty, which makes findInitialLanguage
                    // return null and the task fail with NoLocaleAvailableError.
                    val locales = localeService.loadLanguagesForCountry(initialCountry.code).orEmpty()
                    val locale = locales.findInitialLanguage()
                    if (locale != null) {
                        MBLoggerKit.d("Initial locale = ${initialCountry.code} -> ${locale.code}.")
                        task.complete(getLoadLocalesResult(result, initialCountry, locales, locale))
                    } else {
                        task.failNoLocale()
                    }
                } else {
                    task.failNoLocale()
                }
            }
            .onFailure { error ->
                MBLoggerKit.re("Failed to load countries.", error)
                task.fail(error)
            }
        return task.futureTask()
    }

    override fun getLocalesForCountry(
        countryCode: String,
        currentLocale: String
    ): UserLocaleSettingsInteractor.UserLocaleOption? {
        // Looks only at countries cached by loadCountriesAndLocales, so an unknown code or a call
        // made before loading yields null.
        val country = countries.find { it.code == countryCode } ?: return null
        val locales = localeService.loadLanguagesForCountry(countryCode).orEmpty()
        if (locales.isEmpty()) {
            return null
        }

        // Prefers the language the caller has currently selected. If the country does not offer
        // it, this falls back to the stored locale, then to the first language. For example,
        // switching to a country without the current language picks that country's first entry
        // unless the stored locale matches one of its languages.
        val locale = when (currentLocale) {
            null -> locales.findInitialLanguage()
            else -> locales.find { it.code == currentLocale } ?: locales.findInitialLanguage()
        } ?: return null

        return UserLocaleSettingsInteractor.UserLocaleOption(country, locales, locale)
    }

    override fun shouldShowNatconForCountry(countryCode: String): Boolean {
        return featureService.isToggleEnabled(NATCON_TOGGLE_NAME) && localeService.isNatconCountry(countryCode)
    }

    private fun List<LocaleModel>.findInitialCountry(): LocaleModel? {
        return find {
            // Both sides are upper-cased with Locale.ENGLISH, so "de" matches "DE" regardless of
            // the device's default locale.
            it.code.toUpperCase(Locale.ENGLISH) == userLocaleSettings.countryCode.toUpperCase(Locale.ENGLISH)
        } ?: firstOrNull()
    }

    private fun List<LocaleModel>.findInitialLanguage(): LocaleModel? {
        return find { it.code == userLocaleSettings.locale.format() } ?: firstOrNull()
    }

    private fun getLoadLocalesResult(
        allCountries: List<LocaleModel>,
        initialCountry: LocaleModel,
        locales: List<LocaleModel>,
        initialLocale: LocaleModel
    ) = UserLocaleSettingsInteractor.LoadLocalesResult(
        allCountries,
        UserLocaleSettingsInteractor.UserLocaleOption(initialCountry, locales, initialLocale)
    )

    /**
     * Wraps NoLocaleAvailableError as a request error, so callers receive the same error type as
     * for a network failure.
     */
    private fun TaskObject<*, ResponseError<out RequestError>>.failNoLocale() =
        fail(ResponseError.requestError(NoLocaleAvailableError()))

    private class NoLocaleAvailableError : RequestError

    companion object {
        private const val NATCON_TOGGLE_NAME = "ris-sdk-show-nat-con"
    }
}

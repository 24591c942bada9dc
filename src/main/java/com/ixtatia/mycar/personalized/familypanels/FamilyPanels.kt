/*
 * Keeps a LiveData map from each registered panel provider to its list of panels and fills it from
 * the network. initialize registers the feature-enabled providers with the shared registry and
 * posts empty lists. refreshFamilyPanels clears the lists again, waits for app family information,
 * then refreshes the token and fetches the user before asking every provider for panels. Each
 * provider's callback writes its own entry into the current map and reposts it, so providers fill
 * in independently. A token or user failure resets all lists to empty.
 */
package com.ixtatia.mycar.personalized.familypanels

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant.DigitalAssistantDataProvider
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.MyStoreDataProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import java.util.Locale

class FamilyPanels(
    private val registry: FamilyPanelDataProviderRegistry,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider
) {

    /**
     * One key per registered provider id; each provider's callback replaces only its own entry.
     */
    val elementsData = MutableLiveData<MutableMap<FamilyPanelProvider, List<FamilyPanel>>>()

    var isInitialized: Boolean = false
        private set

    /**
     * Registration runs before emptyPanels so the first posted map already holds a key for every
     * enabled provider. A repeated call builds new providers, but the registry skips any id that
     * is already registered.
     */
    fun initialize() {
        isInitialized = true
        registerDataProviders()
        emptyPanels()
    }

    fun refreshFamilyPanels() {
        emptyPanels()

        appFamilyProvider.fetchAllAppFamilyAppsInformation().onComplete {
            fetchPanelsForAllProviders()
        }
    }

    private fun registerDataProviders() {
        // MyAssistant family panel
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels-my-assistant")) {
            registry.registerDataProvider(
                DigitalAssistantDataProvider(
                    FamilyPanelProvider.MY_ASSISTANT,
                    MBAppFamily.selectedStage()
                ).init()
            )
        }
        // MyStore family panel
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels-my-store")) {
            registry.registerDataProvider(
                MyStoreDataProvider(
                    FamilyPanelProvider.MY_STORE,
                    MBAppFamily.selectedStage()
                ).init()
            )
        }
    }

    private fun fetchPanelsForAllProviders() {
        val selectedDeviceLocale = Locale.getDefault()
        val selectedDeviceLanguage = selectedDeviceLocale.language
        val selectedDeviceRegion = selectedDeviceLocale.country
        val deviceLocale = mapToLocale(selectedDeviceLanguage, selectedDeviceRegion)
        val vin = MBCarKit.selectedFinOrVin()

        // Null when no vehicle is selected, the vehicle cannot be loaded or it has no dealers;
        // providers receive it as an optional dealership id.
        var dealerId = vin?.let { MBCarKit.loadVehicleByVin(it)?.dealers?.firstOrNull()?.dealerId }

        MBIngressKit.refreshTokenIfRequired().onComplete { ingressToken ->
            UserTask().fetchUser().onComplete { userResult ->
                registry.getAll().forEach { dataProvider ->
                    val profile = userResult.user
                    // The account locale comes from the user profile, while the device locale
                    // comes from the system default, so the two can differ.
                    val userLocale = mapToLocale(profile.languageCode, profile.countryCode)
                    dataProvider.getPanelsForLocaleAndVin(
                        ingressToken.accessToken, vin, deviceLocale, userLocale, dealerId
                    ) { updateProviderData(dataProvider.id, it) }
                }
            }.onFailure {
                MBLoggerKit.e("User couldn't be fetched: $it")
                emptyPanels()
            }
        }.onFailure {
            MBLoggerKit.e("Token couldn't be refreshed/fetched: $it")
            emptyPanels()
        }
    }

    private fun emptyPanels() {
        val fpData = mutableMapOf<FamilyPanelProvider, List<FamilyPanel>>()
        registry.getAll().forEach { fpData[it.id] = listOf() }
        elementsData.postValue(fpData)
    }

    /**
     * The entry is written into the map currently held, so other providers' entries are kept, and
     * that same map is reposted to notify observers.
     */
    private fun updateProviderData(providerId: FamilyPanelProvider, family: List<FamilyPanel>) {
        elementsData.value?.set(providerId, family)
        elementsData.postValue(elementsData.value)
    }

    /**
     * Two-letter language, underscore, two-letter region, capped at five characters: "de" and "DE"
     * give "de_DE". With no region the upper-cased language is used instead, so "en" gives
     * "en_EN".
     */
    private fun mapToLocale(language: String, region: String?): String =
        "${language.take(2)}_${region?.take(2) ?: language.take(2).toUpperCase()}".take(5)
}

/*
 * Decides whether the survey card shows and which app link it uses. First, a feature-flag check
 * runs synchronously. If the flag is on, the app family list is fetched asynchronously, reduced to
 * the internal survey app, and posted. featureEnabled can later be lowered to false when nothing
 * matches or the fetch fails, and contentsLoaded reports whether loading actually ran.
 */
package com.ixtatia.mycar.screen.home.items.survey

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * [SurveyItemRepository] for US RIS Feedback
 */
class SurveyItemRepository(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider,
    launchDarklyFeatureService: FeatureService
) : AppSwitcherItemRepository(
    myCarProvider,
    featureVisibilityChecker,
    appFamilyProvider,
    launchDarklyFeatureService
) {
    override fun initData() {
        setEnabled()
        // This works because setEnabled() uses a direct value assignment, so the flag is readable
        // on the next line; a postValue would not be visible yet.
        if (featureEnabled.value == true) {
            appFamilyProvider.fetchAllAppFamilyAppsInformation().onComplete { familyApps ->
                val filteredFamilyApps = filterMapSurveyDeepLinks(familyApps)
                apps.postValue(filteredFamilyApps)
                // Hides the card when no survey app came back. For example, a list of three apps
                // with none matching the survey appId filters to empty, which posts false.
                featureEnabled.postValue(filteredFamilyApps.isNotEmpty())
                contentsLoaded.postValue(true)
            }.onFailure {
                MBLoggerKit.e("failed to load app family information")
                apps.postValue(emptyList())
                contentsLoaded.postValue(true)
                featureEnabled.postValue(false)
            }
        } else {
            // When the flag is off, nothing is fetched and apps keeps its previous value.
            contentsLoaded.postValue(false)
        }
    }

    /**
     * Keeps only apps whose appId equals the survey app's id. Each is mapped to a card entry that
     * uses its first deep link as the link; the last two constructor arguments are passed
     * positionally as null.
     */
    private fun filterMapSurveyDeepLinks(familyApps: List<FamilyApp>): List<HomeFamilyApp> {
        return familyApps
            .filter { app ->
                app.appId == DeepLinkApp.US_INTERNAL_SURVEY.appId
            }
            .map { app ->
                HomeFamilyApp(
                    name = app.name,
                    iconUrl = app.iconUrl,
                    description = app.description,
                    link = app.deepLinks.first(),
                    null,
                    null
                )
            }
    }

    /**
     * The flag key checked by setEnabled() through the visibility checker.
     */
    override val ldFlag: String
        get() = "ris-usa-f-f-beta-internal-survey"

    /**
     * Uses setValue, not postValue, so it must run on the main thread, as LiveData requires.
     */
    private fun setEnabled() {
        featureEnabled.value = featureVisibilityChecker.isFeatureVisible(ldFlag)
    }
}

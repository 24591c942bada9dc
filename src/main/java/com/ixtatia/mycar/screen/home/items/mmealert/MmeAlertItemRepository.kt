/*
 * Decides whether the older-vehicle deep-link panel is shown and which apps it lists. initData
 * first sets featureEnabled from a feature flag and the vehicle's age. When enabled, it fetches
 * family apps, then the user, and posts the filtered list. If either step fails, it posts an empty
 * list and disables the feature. contentsLoaded becomes true on every path that ran the fetch and
 * false when the feature is off. onVehicleChanged reruns the same flow.
 */
package com.ixtatia.mycar.screen.home.items.mmealert

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.addMmeParams
import com.ixtatia.mycar.shared.extension.isMmeDeepLink
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.MyCarProvider

class MmeAlertItemRepository(myCarProvider: MyCarProvider,
                             private val featureVisibilityChecker: FeatureVisibilityChecker,
                             private val appFamilyProvider: AppFamilyProvider,
                             launchDarklyFeatureService: FeatureService)
    : AppSwitcherItemRepository(myCarProvider,
        featureVisibilityChecker,
        appFamilyProvider,
        launchDarklyFeatureService
) {

    override val ldFlag: String
        get() = "ris-usa-2018-older-vin-deep-link-home-panel"

    override fun initData() {
        // setEnabled assigns value directly, so the check on the next line sees the new result.
        // Later updates from callbacks use postValue instead.
        setEnabled()
        if (featureEnabled.value == true) {
            appFamilyProvider.fetchAllAppFamilyAppsInformation().onComplete { familyApps ->
                UserTask().fetchUser().onComplete {
                    val newApps = filterMapMmeDeepLinks(familyApps, it.user)
                    apps.postValue(newApps)
                    // The panel stays enabled only if at least one app passed the filter. An empty
                    // result turns it off even though loading succeeded.
                    featureEnabled.postValue(newApps.isNotEmpty())
                    contentsLoaded.postValue(true)
                }.onFailure {
                    MBLoggerKit.e("failed to load user")
                    apps.postValue(emptyList())
                    contentsLoaded.postValue(true)
                    featureEnabled.postValue(false)
                }
            }.onFailure {
                MBLoggerKit.e("failed to load app family information")
                apps.postValue(emptyList())
                contentsLoaded.postValue(true)
                featureEnabled.postValue(false)
            }
        } else {
            contentsLoaded.postValue(false)
        }
    }

    /**
     * Keeps apps whose id matches MME_US and whose first deep link is an MME link. Each kept app
     * becomes a HomeFamilyApp whose link is that first deep link with parameters added from the
     * vehicle and the user. For example, with three apps where only one has the MME_US id and a
     * matching first link, the result has one element.
     */
    internal fun filterMapMmeDeepLinks(familyApps: List<FamilyApp>, user: User): List<HomeFamilyApp> {
        val newFamilyApps = arrayListOf<FamilyApp>()
        familyApps.forEach {
            // The emptiness check runs before first(), so first() is never called on an empty
            // deep-link list.
            if (it.appId == DeepLinkApp.MME_US.appId
                    && it.deepLinks.isNotEmpty()
                    && it.deepLinks.first().isMmeDeepLink()) {
                newFamilyApps.add(it)
            }
        }
        return newFamilyApps.map {
            HomeFamilyApp(it.name,
                    it.iconUrl,
                    it.description,
                    it.deepLinks.first().addMmeParams(myCarProvider, user),
                    null,
                    null)
        }
    }

    override fun onVehicleChanged() {
        initData()
    }

    private fun setEnabled() {
        // Both must hold: the flag is visible and the current car is 2018 or older.
        featureEnabled.value = featureVisibilityChecker.isFeatureVisible(launchDarklyKey = ldFlag)
                && myCarProvider.isCar2018OrOlder()
    }
}

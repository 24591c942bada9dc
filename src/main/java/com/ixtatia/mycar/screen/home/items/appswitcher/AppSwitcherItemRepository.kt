/*
 * Loads the app family backend's apps for the home app switcher card and publishes them through
 * three LiveData values: the app list, whether the feature shows, and whether contents loaded.
 * Loading runs only while featureEnabled is true. That value starts false and is set from the
 * visibility checker when the feature service reports a change to ldFlag, which is listened for
 * only between resume and pause. Each load posts the whole list at once.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys

/**
 * Repository to fetch all information about all available apps
 */
open class AppSwitcherItemRepository(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider,
    private val launchDarklyFeatureService: FeatureService
) : HomeItemRepository(myCarProvider), OnFeatureChangedListener {
    val apps = MutableLiveData<List<HomeFamilyApp>>()

    /**
     * Open so a subclass can use another flag key; registration, the key check and the visibility
     * lookup all read it.
     */
    open val ldFlag = "ris-mycar-app-switcher"

    override fun onFragmentPaused() {
        super.onFragmentPaused()

        unregisterForFeatureKeys(
            launchDarklyFeatureService,
            ldFlag
        )
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()

        // Registered on resume and removed on pause, so flag changes while paused never trigger a
        // reload.
        registerForFeatureKeys(
            launchDarklyFeatureService,
            ldFlag
        )
    }

    override fun initData() {
        // Covers both false and an unset null; with the initial false, the call from the item's
        // init only posts contentsLoaded false.
        if (featureEnabled.value != true) {
            contentsLoaded.postValue(false)
            return
        }

        // use a temp list to make sure we post it only once
        val appsList = arrayListOf<HomeFamilyApp>()

        appFamilyProvider.fetchAllAppFamilyAppsInformation()
            .onComplete { allFamilyApps: List<FamilyApp> ->
                // filter out my CAR and apps that have no deep links
                val apps =  allFamilyApps
                    .filter { app ->
                        !((app.appId == DeepLinkApp.ME_CAR.appId) || app.deepLinks.isEmpty())
                    }

                // Example: of three fetched apps, one being the my car app and one with no deep
                // links, only the third is mapped; its link is its first deep link.
                apps.forEach { familyApp ->
                    appsList.add(
                        HomeFamilyApp(
                            familyApp.name,
                            familyApp.iconUrl,
                            familyApp.description,
                            familyApp.deepLinks.first(),
                            null,
                            getHeadlineImage(familyApp.appId)
                        )
                    )
                }

                // post all apps at once
                this.apps.postValue(appsList)
                // An empty result also hides the card, and later initData calls return early until
                // the flag changes again.
                featureEnabled.postValue(appsList.isNotEmpty())
                contentsLoaded.postValue(appsList.isNotEmpty())
            }
            .onFailure {
                // A failed fetch clears any earlier list so no stale apps remain.
                MBLoggerKit.e("failed to load app family information")
                apps.postValue(listOf())
                contentsLoaded.postValue(false)
                featureEnabled.postValue(false)
            }
    }

    /**
     * Gives a drawable id for the three apps with their own headline image, and null for all
     * others, including a null appId.
     */
    @DrawableRes
    @SuppressWarnings("ComplexCondition")
    private fun getHeadlineImage(appId: String?) = when {
        appId == DeepLinkApp.ME_STORE.appId -> R.drawable.app_switcher_store
        appId == DeepLinkApp.ME_SERVICE.appId -> R.drawable.app_switcher_service
        appId == DeepLinkApp.REMOTE_PARKING.appId -> R.drawable.app_switcher_remote_parking
        else -> null
    }

    override fun onFeatureChanged(key: String) {
        if (key.contentEquals(ldFlag)) {
            // Set with value, not postValue, so the following initData already sees the new state;
            // this needs a main thread caller.
            featureEnabled.value = featureVisibilityChecker.isFeatureVisible(ldFlag)
            initData()
        }
    }

    override val featureEnabled = MutableLiveData<Boolean>(false)

    override fun onVehicleChanged() {
        // do nothing
    }
}

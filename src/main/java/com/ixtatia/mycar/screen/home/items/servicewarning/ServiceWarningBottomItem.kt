/*
 * Home item for a service-warning card backed by its own ServiceWarningRepository, whose flags it
 * exposes and whose initData it calls in init.
 */
package com.ixtatia.mycar.screen.home.items.servicewarning

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class ServiceWarningBottomItem(
        val myCarProvider: MyCarProvider,
        appPreferences: AppPreferences,
        featureVisibilityChecker: FeatureVisibilityChecker
) : HomeItem() {
    /**
     * Passing true makes the repository ignore the stored dismissal, so this card can still show
     * after the top warning was dismissed.
     */
    override val repo = ServiceWarningRepository(myCarProvider, appPreferences, featureVisibilityChecker, true)

    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded = repo.contentsLoaded

    init {
        repo.initData()
    }

    /**
     * The hash is built only from the current values of the two flags, so it follows their state
     * rather than the item's identity.
     */
    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash0(featureEnabled.value)
        result = result.addHash0(contentsLoaded.value)
        return result
    }
}

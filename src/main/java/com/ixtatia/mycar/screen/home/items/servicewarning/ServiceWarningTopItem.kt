/*
 * Presents a service-activation warning as a home top item by handing its enabled, loaded and
 * display state to a ServiceWarningRepository built from the same dependencies. Creating the item
 * starts the repository's data load, so the exposed LiveData fill without further calls. Showing,
 * closing and tapping each send one tracking event; closing also has the repository dismiss the
 * item, and tapping opens the service activation overview.
 */
package com.ixtatia.mycar.screen.home.items.servicewarning

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.screen.home.items.topitem.TopItem
import com.ixtatia.mycar.screen.home.items.topitem.TopItemState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class ServiceWarningTopItem(
    val myCarProvider: MyCarProvider,
    appPreferences: AppPreferences,
    featureVisibilityChecker: FeatureVisibilityChecker
) : TopItem() {

    override val repo = ServiceWarningRepository(
        myCarProvider,
        appPreferences,
        featureVisibilityChecker,
        false
    )

    /**
     * Declared after repo, so Kotlin's top-down property initialization guarantees repo already
     * exists here; the item keeps these same LiveData instances for its whole lifetime.
     */
    override val featureEnabled = repo.featureEnabled

    override val contentsLoaded = repo.contentsLoaded

    /**
     * A getter rather than a stored copy, so each read goes through the repository.
     */
    override val itemState: MutableLiveData<TopItemState>
        get() = repo.itemState

    /**
     * Runs after the property initializers above, so repo is set before initData is called.
     */
    init {
        repo.initData()
    }

    override fun onItemShowed() = MBTrackingService.trackEvent(
        MyStarEvent.HomeServiceActivationSnackShown
    )

    override fun onItemClosed() {
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationSnackClosed)
        repo.dismissServiceWarningTopItem()
    }

    override fun onItemClicked(context: Context, commandQueue: SingleLiveEvent<Command>?) {
        MBTrackingService.trackEvent(MyStarEvent.HomeServiceActivationSnackTapped)
        MBCarKit.openServiceActivationOverview(context)
    }

    /**
     * Hashes the current flag values, so the result changes as those LiveData update.
     */
    override fun hashCode(): Int = initHash()
        .addHash0(featureEnabled.value)
        .addHash0(contentsLoaded.value)
}

/*
 * Top-of-home banner for stolen vehicle help that mirrors its repository's item state and its
 * enabled and loaded flags. It loads the repository's data on construction. A tap sends a
 * navigation command to the stolen vehicle help leaf page, and closing the banner asks the
 * repository to dismiss it.
 */
package com.ixtatia.mycar.screen.home.items.stolenvehiclehelp

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.screen.home.items.topitem.TopItem
import com.ixtatia.mycar.screen.home.items.topitem.TopItemState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class StolenVehicleHelpTopItem(
        val myCarProvider: MyCarProvider,
        val appPreferences: AppPreferences,
        val featureVisibilityChecker: FeatureVisibilityChecker,
        override val repo: StolenVehicleHelpTopRepository
) : TopItem() {

    /**
     * A getter, so each read returns the repository's current LiveData instead of a copy stored at
     * construction.
     */
    override val itemState: MutableLiveData<TopItemState>
        get() = repo.itemState
    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded = repo.contentsLoaded

    init {
        repo.initData()
    }

    override fun onItemClicked(context: Context, commandQueue: SingleLiveEvent<Command>?) {
        // With a null queue the tap has no effect.
        commandQueue?.send(Command.Navigation.LeafPage.StolenVehicleHelp())
    }

    override fun onItemClosed() {
        repo.dismissStolenVehicleTopItem()
    }

    /**
     * The hash combines the repository status with the current enabled and loaded values instead
     * of the constructor properties.
     */
    override fun hashCode(): Int =
        initHash().addHash(repo.status).addHash0(featureEnabled.value).addHash0(contentsLoaded.value)

    override fun onItemShowed() {
        // no-op
    }
}

/*
 * Turns the repository's app list into info card items for the dialog. observeApps attaches
 * appsObserver with observeForever, which is bound to no lifecycle, so it stays attached until
 * removeAppsObserver is called.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.dialog

import androidx.lifecycle.Observer

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp
import com.ixtatia.mycar.screen.home.shared.infocard.InfoCardItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class AppSwitcherViewModel(
    myCarProvider: MyCarProvider,
    private val appSwitcherItemRepository: AppSwitcherItemRepository
) : BaseDialogViewModel(myCarProvider) {

    val cardItems = MutableLiveArrayList<InfoCardItem>()

    private val appsObserver = Observer<List<HomeFamilyApp>> { homeFamilyApps ->
        cardItems.clearAndDispatch()
        cardItems.addAllAndDispatch(homeFamilyApps.map { it.convertToCardItem() })
        cardItems.dispatchChange()
    }

    fun observeApps() {
        appSwitcherItemRepository.apps.observeForever(appsObserver)
    }

    fun removeAppsObserver() {
        appSwitcherItemRepository.apps.removeObserver(appsObserver)
    }
}

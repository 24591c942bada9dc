/*
 * Home item that reuses its repository's live data as its own and starts loading by calling
 * initData once, when it is constructed.
 */
package com.ixtatia.mycar.screen.home.items.mmealert

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp

class MmeAlertItem(mmeAlertItemRepository: MmeAlertItemRepository) : HomeItem() {
    override val repo = mmeAlertItemRepository
    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded

    init {
        repo.initData()
    }

    /**
     * Points to the repository's own instance, so values the repository posts reach observers of
     * this item.
     */
    val apps: MutableLiveData<List<HomeFamilyApp>> = repo.apps
}

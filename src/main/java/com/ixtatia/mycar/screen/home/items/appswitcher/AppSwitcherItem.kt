package com.ixtatia.mycar.screen.home.items.appswitcher

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appswitcher.model.HomeFamilyApp

/**
 * Home item containing a list of all apps provided by the app family backend
 */
data class AppSwitcherItem(
    val appSwitcherItemRepository: AppSwitcherItemRepository
) : HomeItem() {
    /**
     * Declared before the lines that read repo, so its backing field is already set when they run.
     */
    override val repo: AppSwitcherItemRepository = appSwitcherItemRepository
    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded
    val apps = repo.apps

    init {
        // Runs on every construction; while the flag is still off this only posts false to
        // contentsLoaded.
        repo.initData()
    }
}

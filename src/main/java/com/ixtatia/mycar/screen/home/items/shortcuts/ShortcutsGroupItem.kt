/*
 * Exposes a ShortcutsItemRepository as a home item, sharing its enabled, loaded and
 * favourite-shortcut LiveData and starting its data load on construction.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.shared.model.FavoriteShortcuts
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class ShortcutsGroupItem(shortcutsItemRepository: ShortcutsItemRepository) : HomeItem() {

    override val repo = shortcutsItemRepository

    override val featureEnabled = repo.featureEnabled

    override val contentsLoaded = repo.contentsLoaded

    val shortcutsList: MutableLiveData<FavoriteShortcuts> = repo.favShortcuts

    init {
        repo.initData()
    }

    /**
     * Combines the current values of all three LiveData, so the hash follows changes to the
     * shortcut list as well as the flags.
     */
    override fun hashCode(): Int = initHash()
        .addHash0(shortcutsList.value)
        .addHash0(contentsLoaded.value)
        .addHash0(featureEnabled.value)
}

/*
 * Home-screen item for family panels that builds a FamilyPanelsItemRepository and exposes that
 * repository's LiveData fields directly, so the item and the repository share one set of
 * observable state. Creating the item starts the first load through the repository.
 */
package com.ixtatia.mycar.screen.home.items.familypanels

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.familypanels.panels.FamilyPanelCardItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class FamilyPanelsItem(myCarProvider: MyCarProvider) : HomeItem() {
    override val repo = FamilyPanelsItemRepository(myCarProvider)
    override val featureEnabled: MutableLiveData<Boolean> = repo.featureEnabled
    override val contentsLoaded: MutableLiveData<Boolean> = repo.contentsLoaded

    val familyPanelElements: MutableLiveArrayList<FamilyPanelCardItem> = repo.familyPanelElements

    /**
     * Runs after the property initializers above, so repo already exists; initData refreshes for
     * the currently selected car.
     */
    init {
        repo.initData()
    }

    override fun hashCode(): Int {
        return initHash()
            .addHash0(featureEnabled.value)
            .addHash0(contentsLoaded.value)
            .addHash(familyPanelElements.value)
    }

    /**
     * featureEnabled and contentsLoaded are compared as LiveData objects, while the panel list is
     * compared by its current value.
     */
    override fun equals(other: Any?): Boolean {
        return other is FamilyPanelsItem &&
                featureEnabled == other.featureEnabled &&
                contentsLoaded == other.contentsLoaded &&
                familyPanelElements.value == other.familyPanelElements.value
    }
}

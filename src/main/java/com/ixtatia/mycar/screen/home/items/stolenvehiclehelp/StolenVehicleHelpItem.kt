/*
 * Home screen card for stolen vehicle help. It exposes its repository's enabled and loaded state
 * and loads the repository's data once, when the card is constructed.
 */
package com.ixtatia.mycar.screen.home.items.stolenvehiclehelp

import com.ixtatia.mycar.screen.home.items.HomeItem

data class StolenVehicleHelpItem(
    val stolenVehicleHelpItemRepository: StolenVehicleHelpItemRepository
) : HomeItem() {

    override val repo = stolenVehicleHelpItemRepository
    override val featureEnabled = repo.featureEnabled
    override val contentsLoaded = repo.contentsLoaded

    init {
        repo.initData()
    }
}

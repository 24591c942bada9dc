/*
 * Works out which shortcuts the home screen shows for the selected vehicle and publishes them
 * through LiveData. Every load, whether from initData, a vehicle switch, a status update or a
 * feature flag change, asks ShortcutsProvider for all available shortcuts. It then splits them
 * into favourites and the remainder. Listening for feature flags is active only between
 * onFragmentResumed and onFragmentPaused.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.shared.ShortcutsProvider
import com.ixtatia.mycar.screen.home.shared.model.FavoriteShortcuts
import com.ixtatia.mycar.screen.home.shared.model.Shortcut
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys

class ShortcutsItemRepository(
    myCarProvider: MyCarProvider,
    private val carInfoHelper: CarInfoHelper,
    private val shortcutsProvider: ShortcutsProvider,
    private val launchDarklyFeatureService: FeatureService,
    private val viewMapper: ShortcutsViewMapper
) : HomeItemRepository(myCarProvider), OnFeatureChangedListener {

    /**
     * Holds the favourites plus the flag that tells the view whether to append the "more" tile.
     */
    val favShortcuts = MutableLiveData<FavoriteShortcuts>()

    /**
     * Holds the shortcuts that did not fit into the favourite slots; it is empty when all of them
     * fit.
     */
    val nonFavShortcuts = MutableLiveData<List<Shortcut>>()

    /**
     * Emits Unit after each change to signal that both lists were refreshed.
     */
    val itemsUpdated = MutableLiveData<Unit>()

    override fun onFeatureChanged(key: String) {
        loadByVin(myCarProvider.selectedCar?.finOrVin)
    }

    /**
     * Empty lists are posted first so the old vehicle's shortcuts disappear before the new ones
     * are computed. postValue keeps only the latest pending value, so observers may see only the
     * final lists.
     */
    override fun onVehicleChanged() {
        super.onVehicleChanged()
        favShortcuts.postValue(FavoriteShortcuts(listOf(), false))
        nonFavShortcuts.postValue(listOf())
        itemsUpdated.postValue(Unit)
        loadByVin(myCarProvider.selectedCar?.finOrVin)
    }

    override fun initData() {
        loadByVin(myCarProvider.selectedCar?.finOrVin)
    }

    /**
     * When no VIN is present, loading is skipped and the current values stay as they are.
     */
    private fun loadByVin(vin: String?) {
        if (!vin.isNullOrEmpty()) {
            getShortcuts(carInfoHelper.loadCurrentVehicleState(vin))
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        getShortcuts(status)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // Paired with the unregister call in onFragmentPaused, so onFeatureChanged triggers
        // reloads only while the fragment is resumed.
        registerForFeatureKeys(
            launchDarklyFeatureService,
            *ShortcutsProvider.FEATURE_KEYS
        )
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        unregisterForFeatureKeys(
            launchDarklyFeatureService,
            *ShortcutsProvider.FEATURE_KEYS
        )
    }

    /**
     * For example, 8 shortcuts give a quantity of 5: 5 favourites, 3 non-favourites and showMore
     * set to true, and the view fills the sixth slot with the "more" tile. With 6 or fewer
     * shortcuts, all of them are favourites and nonFav stays empty.
     */
    private fun getShortcuts(status: VehicleStatus) {
        val allAvailableShortcuts = shortcutsProvider.getAllAvailableShortcuts(status, viewMapper)
        val size = allAvailableShortcuts.size
        val fav: MutableList<Shortcut> = mutableListOf()
        val nonFav: MutableList<Shortcut> = mutableListOf()
        // One favorite slot is left free for the "more" button when not all shortcuts fit
        val quantity = if (allAvailableShortcuts.size > MAX_FAVORITE_SHORTCUTS) {
            MAX_FAVORITE_SHORTCUTS - 1
        } else {
            MAX_FAVORITE_SHORTCUTS
        }
        allAvailableShortcuts.take(quantity).forEach {
            fav.add(it)
        }
        if (size > MAX_FAVORITE_SHORTCUTS) {
            allAvailableShortcuts.drop(quantity).forEach {
                nonFav.add(it)
            }
        }

        favShortcuts.postValue(FavoriteShortcuts(fav, size > MAX_FAVORITE_SHORTCUTS))
        nonFavShortcuts.postValue(nonFav)
        itemsUpdated.postValue(Unit)
        // Set on every computation, even when the provider returns no shortcuts.
        contentsLoaded.postValue(true)
    }

    companion object {

        /**
         * This is also the total number of tiles the grid shows, counting the "more" tile.
         */
        const val MAX_FAVORITE_SHORTCUTS = 6
    }
}

/*
 * Builds the ordered shortcut list for one vehicle and stores the order the user picks. The saved
 * favorite and non-favorite orders are merged first, then the default order is appended for the
 * types that were not saved. Only types visible for the given status are kept, and each is mapped
 * into a Shortcut. Reads are keyed by the status's finOrVin, while writes use the selected car's
 * finOrVin.
 */
package com.ixtatia.mycar.screen.home.shared

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsViewMapper
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.home.shared.model.Shortcut
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import kotlin.math.min

/**
 * Provides the shortcut model and saves the user's shortcut order.
 */
class ShortcutsProvider(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val myCarProvider: MyCarProvider
) : SaveShortcutsOrderCallback {

    companion object {

        val FEATURE_KEYS = arrayOf(
            "ris-mycar-vehiclelock",
            "ris-mycar-windows",
            "ris-mycar-sunroof",
            "ris-mycar-remoteengine",
            "ris-mycar-zev-vehiclebattery",
            "ris-mycar-auxheating",
            "ris-mycar-precondition",
            "ris-mycar-caralarm",
            "ris-mycar-vehicleaccess",
            "ris-mycar-vehicleservice",
            "ris-mycar-wallbox",
            "ris-mycar-vehiclefinder",
            "ris-mycar-journey",
            "ris-mycar-eco2",
            "ris-mycar-eco",
            "ris-mycar-eco3",
            "ris-mycar-individual-consumption",
            "ris-mycar-speedalert",
            "ris-mycar-valetprotect",
            "ris-mycar-geofence",
            "ris-mystar-rcp-stylesndisplay",
            "ris-mystar-rcp-ambientlight",
            "ris-mystar-rcp-timendate",
            "ris-mystar-rcp-routesettings",
            "ris-mystar-rcp-vehiclesettings",
            "ris-mystar-rcp-lightsettings",
            "ris-mystar-automated-valet-parking",
            "ris-mycar-key-activation",
            "ris-mystar-homepage-show-windows-shortcut"
        )
    }

    /**
     * Generate all shortcuts that are supported by the vehicle. The shortcuts
     * are checked and filtered according to {@param status}.
     */
    fun getAllAvailableShortcuts(
        status: VehicleStatus,
        viewMapper: ShortcutsViewMapper
    ): List<Shortcut> {
        val itemsList: MutableList<Shortcut> = ArrayList()

        // Get shortcut order.
        val favoriteShortcutOrderList: MutableList<ShortcutType>? = featureVisibilityChecker
            .getShortcutsFavoriteOrder(status.finOrVin)?.toMutableList()
        // Non-favorites are appended after the favorites. If no favorite order was saved, the
        // merged list stays null and this second list is ignored.
        val additionalShortcutsNoList: List<ShortcutType>? = featureVisibilityChecker
            .getShortcutsNoFavoriteOrder(status.finOrVin)
        if (additionalShortcutsNoList != null) {
            favoriteShortcutOrderList?.addAll(additionalShortcutsNoList)
        }

        // Reorder comes first. Add last saved order (if user did reorder).
        favoriteShortcutOrderList?.forEach { orderedShortcut ->
            if (featureVisibilityChecker.isShortcutItemVisible(status, orderedShortcut)) {
                addShortcutByType(orderedShortcut, itemsList, viewMapper)
            }
        }

        // Add default ordering. If user didn't reorder, this will always be added here.
        val defaultList = SHORTCUTS_DEFAULT_ORDER.filter { favoriteShortcutOrderList?.contains(it) != true }
        // The filter keeps every default type missing from the saved lists; with nothing saved,
        // null != true holds and all defaults stay. For example, a saved order of [ENGINE,
        // WINDOWS] puts the visible ones first, followed by VEHICLE_LOCK, SUNROOF and the rest in
        // default order.
        defaultList.forEach { defaultShortcut ->
            if (featureVisibilityChecker.isShortcutItemVisible(status, defaultShortcut)) {
                addShortcutByType(defaultShortcut, itemsList, viewMapper)
            }
        }

        // Remove duplicate shortcuts.
        val distinctShortcutList = itemsList.distinct()

        // take(6) and the subList starting at min(6, size) split the list at index 6, or at its
        // size when it is shorter. With 4 items the rest is empty; with 9 items it holds indices 6
        // to 8. The joined result has the same items in the same order.
        val distinctShortcutListMutable = distinctShortcutList.toMutableList()

        // Get the first 6 shortcuts.
        val firstSix = distinctShortcutListMutable.take(6)

        // Get the rest of the shortcuts.
        val remaining = distinctShortcutListMutable.subList(
            min(
                6,
                distinctShortcutListMutable.size
            ), distinctShortcutListMutable.size
        )

        // Combine the results.
        return firstSix + remaining
    }

    /**
     * Appends the type together with the mapper's caption, icon and shadow icon; the callers
     * filter for visibility beforehand.
     */
    private fun addShortcutByType(
        shortcut: ShortcutType,
        itemsList: MutableList<Shortcut>,
        shortcutsViewMapper: ShortcutsViewMapper
    ) {
        itemsList.add(
            Shortcut(
                shortcut,
                shortcutsViewMapper.mapToCaption(shortcut),
                shortcutsViewMapper.mapToShortcutIcon(shortcut),
                shortcutsViewMapper.mapToShortcutIconWithShadow(shortcut)
            )
        )
    }

    override fun saveFavoriteShortcutsOrder(list: List<ShortcutType>) {
        // With no selected car, or no finOrVin, the order is dropped and the caller gets no
        // signal.
        myCarProvider.selectedCar?.finOrVin?.let {
            featureVisibilityChecker.saveShortcutsFavoriteOrder(it, list)
        }
    }

    override fun saveNoFavoriteShortcutsOrder(list: List<ShortcutType>) {
        myCarProvider.selectedCar?.finOrVin?.let {
            featureVisibilityChecker.saveShortcutsNoFavoriteOrder(it, list)
        }
    }

    /**
     * Only notifies the observers and stores nothing itself, so the save methods above have to run
     * first if the notification is to reflect the new order.
     */
    override fun onShortcutsSaved() {
        // Notify the vehicleStatusObservers about the update.
        myCarProvider.notifyVehicleStatusUpdateObservers()
    }
}

/*
 * Supplies family-panel cards for the home screen by reloading panel data when the selected car's
 * finOrVin changes. While the fragment is resumed, it also observes FamilyPanels elementsData and
 * flattens each provider's panels into cards. Visibility of the "ris-mycar-family-panels" feature
 * gates both loading and observing, and it also drives featureEnabled.
 */
package com.ixtatia.mycar.screen.home.items.familypanels

import androidx.lifecycle.Observer

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.familypanels.panels.FamilyPanelCardItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.KoinComponent
import org.koin.core.inject

class FamilyPanelsItemRepository(myCarProvider: MyCarProvider) : HomeItemRepository(myCarProvider), KoinComponent {

    private val familyPanels: FamilyPanels by inject()
    private val featureVisibilityChecker: FeatureVisibilityChecker by inject()
    private var loadedForVin: String? = null

    /**
     * Kept in a field so that onFragmentPaused can remove this same instance. Each emission
     * replaces the whole card list and then marks the contents as loaded.
     */
    private val elementsDataObserver = Observer<Map<FamilyPanelProvider, List<FamilyPanel>>> {
        familyPanelElements.postValue(convertToView(it))
        contentsLoaded.postValue(true)
    }
    val familyPanelElements = MutableLiveArrayList<FamilyPanelCardItem>()

    override fun initData() {
        refresh()
    }

    override fun onVehicleChanged() {
        refresh()
    }

    /**
     * Status updates only reload when the selected car differs from loadedForVin.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        refresh()
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        setIsFeatureEnabled()
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels")) {
            // observeForever ignores lifecycle, so the observer stays registered until
            // onFragmentPaused removes it.
            familyPanels.elementsData.observeForever(elementsDataObserver)
        }
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        familyPanels.elementsData.removeObserver(elementsDataObserver)
    }

    // Reloads only when the selected vehicle has changed since the last load
    private fun refresh() {
        val finOrVin = myCarProvider.selectedCar?.finOrVin
        // Example: with no car selected, finOrVin is null and matches the initial loadedForVin of
        // null, so nothing loads until a car is selected.
        if (loadedForVin != finOrVin) {
            loadedForVin = finOrVin
            setIsFeatureEnabled()
            // Stays false until elementsData emits and the observer posts true.
            contentsLoaded.postValue(false)
            loadFamilyPanels()
        }
    }

    /**
     * Flattens in the map's iteration order. For example, provider A with two panels and provider
     * B with one yields three cards, with A's two first; each card carries its panel and provider.
     */
    private fun convertToView(elements: Map<FamilyPanelProvider, List<FamilyPanel>>): ArrayList<FamilyPanelCardItem> {
        val result = arrayListOf<FamilyPanelCardItem>()
        elements.forEach { item ->
            item.value.forEach {
                result.add(FamilyPanelCardItem(it, item.key))
            }
        }
        return result
    }

    private fun loadFamilyPanels() {
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels")) {
            familyPanels.refreshFamilyPanels()
        }
    }

    private fun setIsFeatureEnabled() {
        featureEnabled.postValue(featureVisibilityChecker.isFeatureVisible("ris-mycar-family-panels"))
    }
}

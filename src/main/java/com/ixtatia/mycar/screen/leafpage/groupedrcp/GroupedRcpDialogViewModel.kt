/*
 * Gives the grouped settings dialog the leaf pages the selected car offers for one group, and
 * turns a tapped page into a navigation command. fetchAvailableLeafPagesForGroup maps the dialog's
 * type to a LeafPageGroup. It then reads that group's pages from the repository by the car's
 * finOrVin, keeps only the pages the feature checker reports visible and posts the result to
 * availableLeafPages. leafPageListListener handles the taps from the dialog's list.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType.GROUP_LIGHTS_SETTINGS
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType.GROUP_VEHICLE_DISPLAY
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.AMBIENT_LIGHT
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.DIGITAL_LIGHTS
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.FAVORITES
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.ROUTE_SETTINGS
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.STYLE_AND_DISPLAY
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.TIME_AND_DATE
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage.VEHICLE_SETTINGS
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup

class GroupedRcpDialogViewModel(
    private val myCarProvider: MyCarProvider,
    private val extraDataRepository: CarExtraDataRepository,
    private val featureChecker: FeatureVisibilityChecker
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Written with postValue, so it may be set from any thread. It holds null when no car is
     * selected or when the repository has no entry for the group.
     */
    val availableLeafPages = MutableLiveData<List<LeafPage>>()

    fun fetchAvailableLeafPagesForGroup(type: GroupedRcpType) {
        val finOrVin = myCarProvider.getSelectedCar()?.finOrVin
        if (finOrVin != null) {
            val group = when (type) {
                GROUP_LIGHTS_SETTINGS -> LeafPageGroup.LIGHT_SETTINGS
                GROUP_VEHICLE_DISPLAY -> LeafPageGroup.VEHICLE_DISPLAYS
            }
            // If get(group) yields null, null is posted rather than an empty list. Otherwise each
            // page is kept only if its feature key is visible, so a group of three pages with one
            // hidden posts a two-item list.
            availableLeafPages.postValue(extraDataRepository.getRcpAvailableSettings(finOrVin).get(group)
                ?.filter { leafPage -> getFeatureAvailability(leafPage) })
        } else {
            availableLeafPages.postValue(null)
        }
    }

    fun leafPageListListener(leafPage: LeafPage) {
        // Every LeafPage value has its own branch and there is no else, so adding a value to
        // LeafPage stops this from compiling until a command is mapped for it. The command is sent
        // on commandQueue.
        commandQueue.send(
            when (leafPage) {
                STYLE_AND_DISPLAY -> Command.Navigation.LeafPage.StylesAndDisplay()
                AMBIENT_LIGHT -> Command.Navigation.LeafPage.AmbientLighting()
                TIME_AND_DATE -> Command.Navigation.LeafPage.TimeAndDate()
                INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> Command.Navigation.LeafPage.InteriorExteriorLightSettings()
                DIGITAL_LIGHTS -> Command.Navigation.LeafPage.DigitalLights()
                ROUTE_SETTINGS -> Command.Navigation.LeafPage.RouteSettings()
                VEHICLE_SETTINGS -> Command.Navigation.LeafPage.VehicleSettings()
                FAVORITES -> Command.Navigation.LeafPage.Favorites()
            }
        )
    }

    /**
     * Maps each leaf page to the feature key string passed to the visibility checker and returns
     * its answer. This when has no else either, so each new LeafPage also needs a key here.
     */
    private fun getFeatureAvailability(leafPage: LeafPage) = featureChecker.isFeatureVisible(
        when (leafPage) {
            STYLE_AND_DISPLAY -> "ris-mystar-rcp-stylesndisplay"
            AMBIENT_LIGHT -> "ris-mystar-rcp-ambientlight"
            TIME_AND_DATE -> "ris-mystar-rcp-timendate"
            INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> "ris-mystar-rcp-lightsettings"
            DIGITAL_LIGHTS -> "ris-mystar-rcp-digitallight"
            ROUTE_SETTINGS -> "ris-mystar-rcp-routesettings"
            VEHICLE_SETTINGS -> "ris-mystar-rcp-vehiclesettings"
            FAVORITES -> "ris-mystar-rcp-favourites"
        }
    )
}

/*
 * Builds a list of the geofence functionalities that are not yet linked to an area, tracks which
 * one the user picks, and on Next sends a navigation command to that functionality's setup page.
 * setAreaData must run before onNextClicked, because it sets selectedElement and posts the first
 * viewState. Row taps then go through onElementClicked, which rebuilds the list with only the
 * tapped type selected. When the opened sub-page reports a successful link, this leaf page is
 * closed through the same command queue.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityType
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

class GeofenceOnboardFunctionalityLinkViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Being lateinit, reading this before setAreaData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedElement: GeofenceOnboardFunctionalityType

    val viewState: MutableLiveData<GeofenceOnboardFunctionalityLinkViewState> =
        MutableLiveData<GeofenceOnboardFunctionalityLinkViewState>()

    fun setAreaData(area: GeofenceOnboardModel) {
        // Turns each linked model into its enum type, so an area that already holds a SpeedAlert
        // yields [SPEED_ALERT].
        var availableFunctionalities = area.functionalities.map { getType(it) }

        // Offer only the functionalities that are not yet linked to the area; preselect the first one
        val availableFunctionalitiesConfig = GeofenceOnboardFunctionalityType.values().toList()
            .minus(availableFunctionalities).map { getFunctionalityConfig(it) }.toMutableList()
        // With SPEED_ALERT already linked, the list holds only AREA_SURVEILLANCE, which becomes
        // the selected row. If both types are linked, the list is empty and indexing 0 throws
        // IndexOutOfBoundsException, so this code needs at least one unlinked type.
        availableFunctionalitiesConfig[0] =
            availableFunctionalitiesConfig[0].copy(isSelected = true)
        // Keeps selectedElement in step with the preselected row, so Next works even if the user
        // never taps a row.
        selectedElement = availableFunctionalitiesConfig[0].functionalityType
        viewState.value =
            GeofenceOnboardFunctionalityLinkViewState(availableFunctionalitiesConfig)
    }

    fun onNextClicked(area: GeofenceOnboardModel) {
        // The when covers every enum value, so each selected type maps to exactly one navigation
        // command, opened as a sub leaf page with this area.
        commandQueue.send(
            when (selectedElement) {
                GeofenceOnboardFunctionalityType.SPEED_ALERT -> Command.Navigation.LeafPage
                    .GeofenceOnboardFunctionalitySpeedAlert(
                        area = area,
                        asSubLeafPage = true
                    ) {
                        // The sub-page calls this callback after a successful link, and the
                        // callback closes this leaf page.
                        onLinkingSuccess()
                    }

                GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE -> Command.Navigation.LeafPage
                    .GeofenceOnboardFunctionalityAreaSurveillance(
                        area = area,
                        asSubLeafPage = true
                    ) {
                        onLinkingSuccess()
                    }
            }
        )
    }

    private fun onLinkingSuccess() {
        commandQueue.send(Command.Navigation.CloseLeafPage())
    }

    private fun getFunctionalityConfig(
        functionalityType: GeofenceOnboardFunctionalityType
    ): GeofenceOnboardFunctionalityItemConfig {
        // Items start unselected, and setAreaData or onElementClicked marks the selected one. The
        // onClicked lambda captures its own type, so a tap reports which row it came from.
        return GeofenceOnboardFunctionalityItemConfig(
            icon = getFunctionalityIcon(functionalityType),
            title = getFunctionalityTitle(functionalityType),
            description = getFunctionalityDescription(functionalityType),
            isSelected = false,
            functionalityType = functionalityType,
            onClicked = {
                onElementClicked(functionalityType)
            }
        )
    }

    private fun onElementClicked(clickedElement: GeofenceOnboardFunctionalityType) {
        selectedElement = clickedElement
        val currentViewState = viewState.value

        // The state is null only before setAreaData has posted one. In that case only
        // selectedElement changes.
        if (currentViewState != null) {
            val newList = currentViewState.functionalities.toMutableList()

            // Each row is copied with isSelected true only for the tapped type, which clears the
            // previous selection. A new state object is then posted, so observers receive an
            // updated value.
            for ((listIndex, oldListItem) in newList.withIndex()) {
                newList[listIndex] =
                    oldListItem.copy(isSelected = oldListItem.functionalityType == clickedElement)
            }

            viewState.value = GeofenceOnboardFunctionalityLinkViewState(newList)
        }
    }

    /**
     * The when over the sealed model has no else branch, so a new model subtype would need its own
     * mapping here.
     */
    private fun getType(model: GeofenceOnboardFunctionalityModel): GeofenceOnboardFunctionalityType {
        return when (model) {
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> GeofenceOnboardFunctionalityType.SPEED_ALERT
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE
        }
    }

    @DrawableRes
    private fun getFunctionalityIcon(functionalityType: GeofenceOnboardFunctionalityType): Int {
        return when (functionalityType) {
            GeofenceOnboardFunctionalityType.SPEED_ALERT -> viewMapper.iconSpeedAlert()
            GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE -> viewMapper.iconAreaSurveillance()
        }
    }

    private fun getFunctionalityTitle(functionalityType: GeofenceOnboardFunctionalityType): String {
        return when (functionalityType) {
            GeofenceOnboardFunctionalityType.SPEED_ALERT -> viewMapper.titleSpeedAlert()
            GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE -> viewMapper.titleAreaSurveillance()
        }
    }

    private fun getFunctionalityDescription(functionalityType: GeofenceOnboardFunctionalityType): String {
        return when (functionalityType) {
            GeofenceOnboardFunctionalityType.SPEED_ALERT -> viewMapper.descriptionSpeedAlert()
            GeofenceOnboardFunctionalityType.AREA_SURVEILLANCE -> viewMapper.descriptionAreaSurveillance()
        }
    }

    /**
     * Returns null, so no vehicle status ever blocks this dialog.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }
}

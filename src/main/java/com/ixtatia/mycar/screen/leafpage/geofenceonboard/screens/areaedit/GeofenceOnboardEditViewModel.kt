/*
 * Holds the area being edited as LiveData and turns the edit page's clicks into repository calls
 * and commands for the page. setData must come first; until then the save, clear and delete
 * handlers do nothing. Save refuses an empty name with an error pop-up; otherwise it starts the
 * repository edit in viewModelScope and asks the page to close without waiting for the edit to
 * finish.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import kotlinx.coroutines.launch

/**
 * Edits one area: its name, and its centre and radius as the map shows them; or deletes it after
 * the user confirms.
 */
class GeofenceOnboardEditViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    private val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /** The area as it is being edited; only the name changes before saving. */
    val viewState = MutableLiveData<GeofenceOnboardModel>()

    fun setData(area: GeofenceOnboardModel) {
        viewState.value = area
    }

    fun onClearNameClicked() {
        // With no area set yet the value stays null; the mapper supplies the empty name.
        viewState.value = viewState.value?.copy(name = viewMapper.emptyString())
    }

    fun onSaveClicked(centerPointAndRadius: Pair<GeoCoordinate, Int>, fenceName: String) {
        val area = viewState.value ?: return
        // Only a name of length zero is refused; a name made of spaces passes.
        if (fenceName.isEmpty()) {
            commandQueue.send(
                Command.PopUp.Error(text = viewMapper.getEditAreaDialogMessage(), titleRes = viewMapper.getEditAreaDialogTitleResource())
            )
            return
        }
        // The edited copy takes the centre and radius from the map and the typed name; the stored
        // state itself is not updated.
        viewModelScope.launch {
            repository.editGeofenceArea(
                area.copy(name = fenceName, coordinate = centerPointAndRadius.first, radius = centerPointAndRadius.second)
            )
        }
        // Sent right after the launch, so the page closes while the repository call may still be
        // running.
        commandQueue.send(Command.Navigation.CloseLeafPage())
    }

    /**
     * The area goes only when the user confirms; then the page closes and the caller learns of it.
     */
    fun onDeleteClicked(onAreaDeleted: () -> Unit) {
        // The area is captured here, so a confirmed delete removes this area even if the state
        // changes while the pop-up is open.
        val area = viewState.value ?: return
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.deleteAreaPopupTitle(area.name),
                text = viewMapper.deleteAreaPopupDescription(),
                btnNegativeText = viewMapper.deleteAreaPopupCancel(),
                btnPositiveText = viewMapper.deleteAreaPopupDelete(),
                onPositiveDismiss = {
                    viewModelScope.launch { repository.removeGeofenceArea(area) }
                    commandQueue.send(Command.Navigation.CloseLeafPage())
                    onAreaDeleted()
                }
            )
        )
    }

    /**
     * Editing does not depend on the vehicle's status, so nothing blocks this page.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}

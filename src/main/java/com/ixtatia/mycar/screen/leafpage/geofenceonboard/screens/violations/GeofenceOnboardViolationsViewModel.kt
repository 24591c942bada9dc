/*
 * Shows the recorded violations of one geofence functionality within one area, and lets the user
 * open or delete them. setData must be called first: it stores the area and subscribes viewState
 * to the repository's area list. On each emission it finds the matching area and functionality,
 * caches their violations, and rebuilds the title, the rows and the deleting flag. Row taps and
 * deletions read the cached area and violations, and the repository's next emission refreshes the
 * list.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

import androidx.lifecycle.MediatorLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceOnboardViolationsViewModel(
    private val viewMapper: GeofenceOnboardViewMapper,
    private val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Fed only by the repository source added in setData, so it holds no value until the first
     * emission.
     */
    val viewState = MediatorLiveData<GeofenceOnboardViolationsViewState>()
    private var area: GeofenceOnboardModel? = null
    /**
     * Last violation list taken from the repository. It is null before the first emission and
     * empty when the area or functionality is no longer found.
     */
    private var violations: List<GeofenceOnboardFunctionalityViolationModel>? = null

    fun setData(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel) {
        this.area = area
        // Each call (a recreated page makes it again) replaces the source. The observer re-runs on
        // every repository emission and rebuilds the list from the latest areas.
        viewState.removeSource(repository.getGeofenceAreas())
        viewState.addSource(repository.getGeofenceAreas()) {
            // Matches the area and the functionality by id. If either is gone, this is null and
            // the page shows an empty list under the usual title.
            val violationFunctionality =
                it.firstOrNull { areaModel -> areaModel.id == area.id }
                    ?.functionalities
                    ?.firstOrNull { functionalityModel ->
                        functionalityModel.id == functionality.id
                    }
            violations = getViolations(violationFunctionality)
            val title = mapTitle(functionality)
            val violationsConfig =
                violations?.map { violation -> mapViolationToConfig(area, violation) }
                    ?.toMutableList() ?: mutableListOf()
            // isDeletingAll is always reset to false here, so the emission that follows a
            // delete-all clears the flag.
            viewState.value = GeofenceOnboardViolationsViewState(title, violationsConfig, false)
        }
    }

    private fun mapTitle(functionality: GeofenceOnboardFunctionalityModel): String {
        return when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance ->
                viewMapper.areaSurveillanceViolations()
            is GeofenceOnboardFunctionalityModel.SpeedAlert ->
                viewMapper.speedAlertViolations()
        }
    }

    /**
     * Both subtypes carry their own violations list; null (no match) yields an empty list.
     */
    private fun getViolations(functionality: GeofenceOnboardFunctionalityModel?): List<GeofenceOnboardFunctionalityViolationModel> {
        return when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> functionality.violations
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> functionality.violations
            else -> emptyList()
        }
    }

    /**
     * Each row captures its own violation in the click lambda, so a tap opens the details of that
     * entry.
     */
    private fun mapViolationToConfig(
        area: GeofenceOnboardModel,
        violation: GeofenceOnboardFunctionalityViolationModel
    ) = GeofenceOnboardViolationConfig(violation.id,
        mapIcon(violation),
        viewMapper.mapDateAndTime(violation.time),
        getDescription(area, violation),
        { onViolationClick(violation) })

    private fun getDescription(
        area: GeofenceOnboardModel,
        violation: GeofenceOnboardFunctionalityViolationModel
    ): String {
        // Only ENTER gets the on-enter text; LEAVE and LEAVE_AND_ENTER both get the on-leave text.
        // A speed alert passes its threshold, such as 120, as "120" to mapValueWithUnit together
        // with UnitProvider.speedUnit.
        return when (violation) {
            is GeofenceOnboardFunctionalityViolationModel.AreaSurveillance ->
                if (violation.violationType == GeofenceViolationType.ENTER) viewMapper.areaSurveillanceViolationOnEnter()
                else viewMapper.areaSurveillanceViolationOnLeave()

            is GeofenceOnboardFunctionalityViolationModel.SpeedAlert ->
                viewMapper.speedAlertViolationExceeded(
                    viewMapper.mapValueWithUnit(
                        violation.speedAlertTreshold.toString(),
                        UnitProvider.speedUnit
                    )
                )
        }

    }

    /**
     * Does nothing while area is unset; setData sets it before any row can exist.
     */
    private fun onViolationClick(violation: GeofenceOnboardFunctionalityViolationModel) =
        area?.let {
            commandQueue.send(
                Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolationDetails(
                    true,
                    violation,
                    it
                )
            )
        }

    /**
     * The class of the first cached violation is passed as the violation type, so the cached list
     * must hold at least one entry.
     */
    fun deleteViolation(violationId: Int): Unit? =
        ifNotNull(area, violations) { area, violations ->
            repository.removeViolations(area, listOf(violationId), violations[0]::class.java)
        }

    /**
     * Deletion waits for the popup's positive button. It then flags isDeletingAll on the current
     * state and removes every cached id in one call.
     */
    fun deleteAllViolations(): Unit? =
        ifNotNull(area, violations) { area, violations ->
            commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.mapToDeleteAllViolationsPopupTitle(),
                    text = viewMapper.mapToDeleteAllViolationsPopupMessage(),
                    btnNegativeText = viewMapper.mapToDeleteAllViolationsPopupNegativeLabel(),
                    btnPositiveText = viewMapper.mapToDeleteAllViolationsPopupPositiveLabel(),
                    onPositiveDismiss = {
                        viewState.value = viewState.value?.copy(isDeletingAll = true)
                        repository.removeViolations(area, violations.map { violation -> violation.id }, violations[0]::class.java)
                    }
                )
            )
        }

    /**
     * Each violation type maps to one drawable, with a combined icon for LEAVE_AND_ENTER.
     */
    private fun mapIcon(functionality: GeofenceOnboardFunctionalityViolationModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityViolationModel.AreaSurveillance -> when (functionality.violationType) {
                GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
                GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
                GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
            }
            is GeofenceOnboardFunctionalityViolationModel.SpeedAlert -> R.drawable.ic_speed_alert
        }

    /**
     * Returns no blocking state for any vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

}

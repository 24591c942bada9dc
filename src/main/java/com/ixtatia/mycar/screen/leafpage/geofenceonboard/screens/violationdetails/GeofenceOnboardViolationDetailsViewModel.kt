/*
 * Drives a detail dialog for one geofence violation. setData must be called first: it stores the
 * area and violation, publishes a view state with a title, formatted time, optional speed
 * description and placeholder address lines, and then starts an address lookup. The lookup
 * callback copies that published state and fills in or clears only the address fields.
 * deleteViolation relies on the stored area and violation and asks for confirmation before
 * removing anything.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel.AreaSurveillance
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel.SpeedAlert
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceOnboardViolationDetailsViewModel(
    private val viewMapper: GeofenceOnboardViewMapper,
    private val addressRepository: AddressRepository,
    internal val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<GeofenceOnboardViolationDetailsViewState>()
    /**
     * Kept from setData so that deleteViolation can act on them later.
     */
    private var area: GeofenceOnboardModel? = null
    private var violation: GeofenceOnboardFunctionalityViolationModel? = null

    fun setData(area: GeofenceOnboardModel, violation: GeofenceOnboardFunctionalityViolationModel) {
        this.area = area
        this.violation = violation
        // The address lines start as placeholders and are replaced once fetchAddress finishes.
        viewState.value = GeofenceOnboardViolationDetailsViewState(
            area.name,
            when (violation) {
                is AreaSurveillance -> {
                    viewMapper.areaSurveillanceViolation()
                }
                is SpeedAlert -> {
                    viewMapper.speedAlertViolation()
                }
            },
            viewMapper.mapDateAndTime(violation.time),
            formatDescription(violation),
            viewMapper.placeholder(),
            viewMapper.placeholder()
        )
        // Runs after viewState is set, because both address paths copy the current state and would
        // leave it null otherwise.
        fetchAddress(violation)
    }

    /**
     * Area surveillance violations have no description; speed alerts show the threshold mapped
     * with the current speed unit, followed by " limit exceeded".
     */
    private fun formatDescription(violation: GeofenceOnboardFunctionalityViolationModel): String? {
        return when (violation) {
            is AreaSurveillance -> null
            is SpeedAlert -> {
                viewMapper.mapValueWithUnit(
                    violation.speedAlertTreshold.toString(),
                    UnitProvider.speedUnit
                ) + " limit exceeded"
            }
        }
    }

    private fun fetchAddress(violation: GeofenceOnboardFunctionalityViolationModel) {
        violation.coordinate?.let {
            // A callback result that is not an Address is ignored, so the placeholders stay.
            addressRepository.getAddress(it) {
                (it as? Address)?.let { formatAddress(it) }
            }
        } ?: run {
            // Without a coordinate there is nothing to look up, so both address lines are cleared.
            viewState.value = viewState.value?.copy(addressStreet = null, addressCity = null)
        }
    }

    private fun formatAddress(address: Address) {
        // Blank street or city text is stored as null, so the view is not handed empty strings.
        viewState.value =
            viewState.value?.copy(
                addressStreet = address.streetAndNumber.ifBlank { null },
                addressCity = address.cityAndPostalCode.ifBlank { null }
            )
    }

    fun deleteViolation(): Unit? =
        ifNotNull(area, violation) { area: GeofenceOnboardModel, violation: GeofenceOnboardFunctionalityViolationModel ->
            commandQueue.send(
                Command.PopUp.Info(
                    "Delete violation",
                    "Are you sure you want to permanently delete this violation?",
                    "Cancel",
                    "Delete violation",
                    onPositiveDismiss = {
                        repository.removeViolations(
                            area,
                            listOf(violation.id),
                            violation::class.java
                        )

                        commandQueue.send(Command.Navigation.CloseLeafPage())
                    }
                )
            )
        }

    /**
     * This dialog never reports a blocking state, whatever the vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

}

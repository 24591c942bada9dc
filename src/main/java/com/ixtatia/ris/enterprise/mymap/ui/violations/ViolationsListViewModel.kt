/*
 * Loads the vehicle's geofence violations through the geofencing API, turns them into list rows
 * sorted newest first and keeps the raw violations in geofencingHelper.violationsList. Single and
 * bulk deletes update that stored list and the shown rows together. Loading, refreshing and
 * deleting each have a flag that is set before its request and cleared in both its success and
 * failure handlers. A missing finOrVin ends every request before it is sent.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violations

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

/**
 * The violations of the selected vehicle's areas: listed newest first; a swipe deletes one, the
 * delete button (after asking) all of them, a tap opens one.
 */
class ViolationsListViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    val recyclerItemList = MutableLiveArrayList<MultipleRecyclerItem>(arrayListOf())
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isDeleting = MutableLiveData(false)
    /**
     * Set only by showViolations, so a failed fetch leaves it as it was.
     */
    val isListEmpty = MutableLiveData(false)

    /**
     * A swipe at a position that holds no violation row (out of range or another item type) is
     * ignored; otherwise that row's violation is deleted.
     */
    val swipeTouchHelper = ItemTouchHelper(geofencingHelper.getSwipeToDeleteCallback { position ->
        (recyclerItemList.value.getOrNull(position) as? ViolationsViewItem)?.let { deleteViolation(it.id) }
    })

    init {
        title.value = geofencingMapper.titleViolationsList
        subtitle.value = licensePlate
        // The first load reports through isLoading and later reloads from onRefresh report through
        // isRefreshing; fetchViolations clears both whatever the outcome.
        isLoading.value = true
        fetchViolations()
    }

    fun onRefresh() {
        isRefreshing.value = true
        fetchViolations()
    }

    private fun fetchViolations() {
        // Without a vehicle id nothing is requested, but both progress flags are still cleared so
        // no spinner stays on.
        val vin = finOrVin ?: run {
            isLoading.value = false
            isRefreshing.value = false
            return
        }
        geofencingApi.fetchAllViolations(vin)
            .onComplete { violations ->
                isLoading.value = false
                isRefreshing.value = false
                // Stored on the shared helper because deleteViolation looks the fence id up there,
                // not in the rows.
                geofencingHelper.violationsList.value = violations
                showViolations(violations)
            }
            .onFailure {
                isLoading.value = false
                isRefreshing.value = false
                // On failure the rows and the stored list keep their previous content.
                showMessage(geofencingMapper.messageFailedViolationsFetching)
            }
    }

    private fun showViolations(violations: List<GeofenceViolation>) {
        recyclerItemList.clearAndDispatch()
        // Violations without a time count as 0 and so come last: times 300, null and 500 are
        // listed as 500, 300, null.
        recyclerItemList.addAllAndDispatch(violations.sortedByDescending { it.time ?: 0L }.map { createItem(it) })
        isListEmpty.value = violations.isEmpty()
    }

    /**
     * The time is multiplied by 1000, so it is read as seconds and formatted as milliseconds: 90
     * becomes 90000. The click handler stores the violation and fence ids on the shared helper
     * before it navigates to the details screen.
     */
    private fun createItem(violation: GeofenceViolation) = ViolationsViewItem(
        id = violation.id,
        time = geofencingMapper.getFormattedDateAndTime((violation.time ?: 0L) * 1000, is24HourFormat()),
        violationType = geofencingHelper.getFenceState(violation.type),
        violationTypeImageRes = geofencingHelper.getFenceTypeDrawable(violation.type),
        fenceName = violation.name.orEmpty(),
        clicked = {
            geofencingHelper.violationId = violation.id
            geofencingHelper.fenceId = violation.fenceId
            navigator.showViolationDetailsFragment()
        }
    )

    private fun deleteViolation(violationId: Int) {
        val vin = finOrVin ?: return
        // The back end deletes a violation by the id of its fence.
        val fenceId = geofencingHelper.violationsList.value?.firstOrNull { it.id == violationId }?.fenceId ?: return
        isDeleting.value = true
        geofencingApi.deleteViolation(vin, fenceId)
            .onComplete {
                isDeleting.value = false
                // Passing the filtered stored list through showViolations re-sorts the rows and
                // updates isListEmpty, so deleting the last violation shows the empty state.
                val remaining = geofencingHelper.violationsList.value.orEmpty().filterNot { it.id == violationId }
                geofencingHelper.violationsList.value = remaining
                showViolations(remaining)
                showMessage(geofencingMapper.messageSuccessViolationDelete)
            }
            .onFailure {
                isDeleting.value = false
                // The list is redrawn from the unchanged stored violations so the rows match them
                // again after the swipe.
                showViolations(geofencingHelper.violationsList.value.orEmpty())
                showMessage(geofencingMapper.messageFailedViolationDelete)
            }
    }

    fun onDeleteAllClicked(view: View) {
        // Without a support fragment manager for the view's context no dialog is shown and nothing
        // is deleted.
        val fragmentManager = view.context.getSupportFragmentManager() ?: return
        MBDialogFragment.Builder().apply {
            withTitle(geofencingMapper.violationsDialogDeleteTitle)
            withMessage(geofencingMapper.violationsDialogContent)
            // Only the positive button starts the bulk delete; the negative one has no action
            // attached.
            withPositiveButton(geofencingMapper.violationsDialogDeleteButton) { deleteAllViolations() }
            withNegativeButton(geofencingMapper.violationsDialogCancelButton)
        }.build().show(fragmentManager, null)
    }

    private fun deleteAllViolations() {
        val vin = finOrVin ?: return
        isDeleting.value = true
        geofencingApi.deleteAllViolations(vin)
            .onComplete {
                isDeleting.value = false
                // Cleared locally only once the back end confirms, so after a failed request the
                // stored list and rows stay as they were.
                geofencingHelper.violationsList.value = emptyList()
                showViolations(emptyList())
                showMessage(geofencingMapper.messageSuccessViolationDelete)
            }
            .onFailure {
                isDeleting.value = false
                showMessage(geofencingMapper.messageFailedViolationDelete)
            }
    }
}

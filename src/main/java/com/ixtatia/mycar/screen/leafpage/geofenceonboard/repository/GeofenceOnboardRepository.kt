/*
 * Keeps the onboard geofence areas in one LiveData list, and every change writes a whole new list.
 * A change is applied locally first; then settle waits for the remote call's Job and marks the
 * item synchronised or failed, or starts the single polling loop. fetchGeofenceAreas rebuilds the
 * list from five remote loads joined by ids. New areas and functionalities get the next id above
 * the largest in use, and two one-time flags in SharedPreferences record which introduction
 * screens were shown.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcommonkit.extensions.replace
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds the onboard geofence areas with their functionalities and violations. Changes are shown
 * at once (pending until the car has taken them) and handed to the remote data source; the remote
 * state replaces the local one whenever the remote has areas.
 */
class GeofenceOnboardRepository(
    private val sharedPreferences: SharedPreferences,
    internal val apiRepo: GeofenceOnboardRemoteDataSource
) {

    /**
     * SupervisorJob keeps one failing launch from cancelling the others; Dispatchers.Main runs
     * them on the main thread, where LiveData values may be set.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts as an empty list, so currentAreas and the id helpers work before any fetch.
     */
    private val areas = MutableLiveData<List<GeofenceOnboardModel>>(emptyList())
    /**
     * Set by settle when remote work ends normally and no loop has been stored yet.
     */
    internal var pollingJob: Job? = null

    fun getGeofenceAreas(): LiveData<List<GeofenceOnboardModel>> = areas

    fun fetchGeofenceAreasAndViolations() {
        scope.launch { fetchGeofenceAreas() }
    }

    /**
     * Loads areas, functionalities and violations from the remote and joins them by id. Returns
     * the areas that are shown afterwards.
     */
    internal suspend fun fetchGeofenceAreas(): List<GeofenceOnboardModel> {
        // Entries that mapIfValid rejects are dropped. With no valid remote areas the other four
        // loads are skipped and the local list stays as it is.
        val remoteAreas = DeferredFences(this).load().mapNotNull { it.mapIfValid() }
        if (remoteAreas.isNotEmpty()) {
            val areaSurveillanceViolations = DeferredCustomerFenceViolations(this).load().mapNotNull { it.mapIfValid() }
            val speedAlertViolations = DeferredSpeedFenceViolations(this).load().mapNotNull { it.mapIfValid() }
            val areaSurveillances = DeferredCustomerFences(this).load().mapNotNull { it.mapIfValid() }
                .map { fence -> fence.copy(violations = areaSurveillanceViolations.filter { it.customerfenceId == fence.id }) }
            val speedAlerts = DeferredSpeedFences(this).load().mapNotNull { it.mapIfValid() }
                .map { fence -> fence.copy(violations = speedAlertViolations.filter { it.speedfenceId == fence.id }) }
            // Each area then takes the fences whose geofenceId equals its id: area surveillances
            // first, then speed alerts.
            areas.value = remoteAreas.map { area ->
                area.copy(functionalities = areaSurveillances.filter { it.geofenceId == area.id } +
                        speedAlerts.filter { it.geofenceId == area.id })
            }
        }
        // Returns the list as it now stands, whether rebuilt from the remote or kept from before.
        return currentAreas()
    }

    suspend fun addGeofenceArea(area: GeofenceOnboardModel) {
        // An area without an id gets one: with ids 1 and 4 in use it becomes 5, and with none it
        // becomes 1.
        val newArea = area.copy(id = area.id ?: nextAreaId())
        // Shown at once with the status the model already carries; settle updates that status when
        // the remote job ends.
        areas.value = currentAreas() + newArea
        apiRepo.addGeofenceArea(newArea.map()).settle { synchronised ->
            updateArea(newArea.id) { it.copy(synchronizationStatus = synchronised) }
        }
    }

    suspend fun editGeofenceArea(area: GeofenceOnboardModel) {
        // Marked pending before the swap, so the list shows it as not yet synchronised until
        // settle runs.
        val edited = area.copy(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
        areas.value = currentAreas().toMutableList().apply { replace(edited, EditGeofenceAreaMatcher(edited)) }
        apiRepo.editGeofenceArea(edited.map()).settle { synchronised ->
            updateArea(edited.id) { it.copy(synchronizationStatus = synchronised) }
        }
    }

    suspend fun removeGeofenceArea(area: GeofenceOnboardModel) {
        // The area leaves the list before the remote call, and its status is not tracked
        // afterwards; when the call gives no job, the method returns at once.
        areas.value = currentAreas().filterNot(DeleteGeofenceAreaMatcher(area))
        apiRepo.removeGeofenceArea(area.map())?.join()
    }

    fun addFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel): Job? {
        // Functionality ids come from one counter over all areas, so a new id is above every
        // functionality id in use.
        val added = when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> functionality.copy(id = functionality.id ?: nextFunctionalityId())
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> functionality.copy(id = functionality.id ?: nextFunctionalityId())
        }
        // Appended locally before the remote call; the Job returned belongs to
        // settleFunctionality, not to the remote request.
        updateArea(area.id) { it.copy(functionalities = it.functionalities + added) }
        val job = when (added) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> apiRepo.addFunctionalityCustomerFence(added.map())
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> apiRepo.addFunctionalitySpeedFence(added.map())
        }
        return settleFunctionality(area, added, job)
    }

    fun editFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel): Job? {
        // copyModel sets pending on either kind; the result then replaces the entry that
        // EditFunctionalityMatcher finds.
        val edited = functionality.copyModel(synchronizationStatus = GeofenceOnboardSynchronizationStatus.PENDING)
        updateArea(area.id) {
            it.copy(functionalities = it.functionalities.toMutableList().apply { replace(edited, EditFunctionalityMatcher(edited)) })
        }
        val job = when (edited) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> apiRepo.editFunctionalityCustomerFence(edited.map())
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> apiRepo.editFunctionalitySpeedFence(edited.map())
        }
        return settleFunctionality(area, edited, job)
    }

    fun deleteFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel): Job? {
        // The local removal always happens; without an id, no remote delete is made and null is
        // returned.
        updateArea(area.id) { it.copy(functionalities = it.functionalities.filterNot(DeleteFunctionalityMatcher(functionality))) }
        val id = functionality.id ?: return null
        return when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> apiRepo.deleteFunctionalityCustomerFence(id)
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> apiRepo.deleteFunctionalitySpeedFence(id)
        }
    }

    /**
     * Removes the violations with the given ids from the area's functionalities of the given kind.
     */
    fun removeViolations(
        area: GeofenceOnboardModel,
        violationIds: List<Int>,
        violationType: Class<out GeofenceOnboardFunctionalityViolationModel>
    ) {
        // Any class other than the area surveillance violation is treated as a speed alert
        // violation, both for the remote call and for the local filter.
        if (violationType == GeofenceOnboardFunctionalityViolationModel.AreaSurveillance::class.java) {
            // The remote call is made first and its result is not used; the local list is filtered
            // right after.
            apiRepo.removeAreaSurveillanceViolations(violationIds)
        } else {
            apiRepo.removeSpeedAlertViolations(violationIds)
        }
        updateArea(area.id) {
            // Only functionalities of the matching kind lose the listed violation ids; the other
            // kind is kept unchanged.
            it.copy(functionalities = it.functionalities.map { functionality ->
                when (functionality) {
                    is GeofenceOnboardFunctionalityModel.AreaSurveillance ->
                        if (violationType != GeofenceOnboardFunctionalityViolationModel.AreaSurveillance::class.java) functionality
                        else functionality.copy(violations = functionality.violations.filterNot { violation -> violation.id in violationIds })
                    is GeofenceOnboardFunctionalityModel.SpeedAlert ->
                        if (violationType == GeofenceOnboardFunctionalityViolationModel.AreaSurveillance::class.java) functionality
                        else functionality.copy(violations = functionality.violations.filterNot { violation -> violation.id in violationIds })
                }
            })
        }
    }

    /**
     * Both flags read false until their setter has run once; apply writes the change in the
     * background.
     */
    fun wasWelcomeScreenShown() = sharedPreferences.getBoolean(KEY_WELCOME_SCREEN_SHOWN, false)

    fun setWelcomeScreenShown() = sharedPreferences.edit().putBoolean(KEY_WELCOME_SCREEN_SHOWN, true).apply()

    fun wasFunctionalityLinkDialogShown() = sharedPreferences.getBoolean(KEY_FUNCTIONALITY_LINK_DIALOG_SHOWN, false)

    fun setFunctionalityLinkDialogShown() =
        sharedPreferences.edit().putBoolean(KEY_FUNCTIONALITY_LINK_DIALOG_SHOWN, true).apply()

    private fun settleFunctionality(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel, job: Job?): Job =
        scope.launch {
            // Runs in the repository's own scope, so the status update still happens if the
            // caller's scope ends.
            job.settle { synchronised ->
                updateArea(area.id) {
                    it.copy(functionalities = it.functionalities.map { existing ->
                        if (existing.id == functionality.id) existing.copyModel(synchronizationStatus = synchronised) else existing
                    })
                }
            }
        }

    /**
     * Waits for the remote work. Without remote work nothing is left pending; failed work is
     * marked failed; started work stays pending until polling finds the car's state.
     */
    private suspend fun Job?.settle(update: (GeofenceOnboardSynchronizationStatus) -> Unit) {
        if (this == null) {
            update(GeofenceOnboardSynchronizationStatus.SYNCHRONISED)
            return
        }
        join()
        // Completion is checked only after join; isCancelled is also true for a job that ended
        // with an exception.
        if (isCancelled) {
            update(GeofenceOnboardSynchronizationStatus.FAILED)
        } else if (pollingJob == null) {
            // Started at most once while pollingJob is set; a later success starts nothing more.
            pollingJob = scope.launch { startPollingLoop(this@GeofenceOnboardRepository) }
        }
    }

    private fun updateArea(areaId: Int?, update: (GeofenceOnboardModel) -> GeofenceOnboardModel) {
        // Rewrites the whole list; a null areaId matches every area whose id is null.
        areas.value = currentAreas().map { if (it.id == areaId) update(it) else it }
    }

    private fun currentAreas() = areas.value.orEmpty()

    /**
     * Largest area id plus one, or 1 when no area has an id.
     */
    private fun nextAreaId() = (currentAreas().mapNotNull { it.id }.maxOrNull() ?: 0) + 1

    private fun nextFunctionalityId() =
        (currentAreas().flatMap { it.functionalities }.mapNotNull { it.id }.maxOrNull() ?: 0) + 1

    private companion object {
        const val KEY_WELCOME_SCREEN_SHOWN = "geofence_onboard_welcome_screen_shown"
        const val KEY_FUNCTIONALITY_LINK_DIALOG_SHOWN = "geofence_onboard_functionality_link_dialog_shown"
    }
}

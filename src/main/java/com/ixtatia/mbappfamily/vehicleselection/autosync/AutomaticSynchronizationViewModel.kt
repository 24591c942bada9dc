/*
 * Loads the vehicle's automatic profile synchronization state as soon as the ViewModel is created,
 * lets the user switch it on or off, and exposes the outcome as LiveData flags plus one-shot error
 * events. The initial load drives progressVisible and reports failures through
 * loadStatusErrorEvent, while a toggle drives syncProgressVisible and reports request failures
 * through errorEvent. Both paths pass the returned status to handleSyncStatus, which sets the
 * content, warning and active flags together so the screen never shows a mixed state. A toggle
 * updates autoSyncActive before the request is sent and puts it back if the request fails.
 */
package com.ixtatia.mbappfamily.vehicleselection.autosync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleselection.autosync.interactor.UserManagementAutoSyncInteractor
import com.ixtatia.mbcarkit.business.model.vehicleusers.ProfileSyncStatus
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class AutomaticSynchronizationViewModel(
        private val autoSyncInteractor: UserManagementAutoSyncInteractor,
        private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    val progressVisible = MutableLiveData<Boolean>()

    val syncProgressVisible = MutableLiveData<Boolean>()

    val synchronizationContentVisible = MutableLiveData<Boolean>()

    val headUnitWarningVisible = MutableLiveData<Boolean>()

    val autoSyncActive = MutableLiveData<Boolean>()

    val errorEvent = MutableLiveEvent<String>()

    val loadStatusErrorEvent = MutableLiveEvent<String>()

    init {
        // Loading starts in the constructor, so the interactor must be ready to use when the
        // ViewModel is built.
        loadSyncState()
    }

    fun onSyncStateChanged(enabled: Boolean) {
        // A value equal to the current one sends no request. While autoSyncActive is still null,
        // before the first load finishes, both true and false differ from it and pass.
        if (enabled != autoSyncActive.value) {
            autoSyncActive.value = enabled

            onSyncLoading()
            autoSyncInteractor.changeAutoSyncState(enabled)
                    .onComplete { handleSyncStatus(it) }
                    .onFailure {
                        // Undoes the change made before the request was sent.
                        autoSyncActive.value = !enabled
                        notifyDefaultError(it)
                    }
                    .onAlways { _, _, _ -> onSyncLoadingFinished() }
        }
    }

    private fun loadSyncState() {
        onLoading()
        autoSyncInteractor.fetchCurrentSyncState()
                .onComplete { handleSyncStatus(it) }
                .onFailure { handleInvalidSyncStatus(it) }
                .onAlways { _, _, _ -> onLoadingFinished() }
    }

    private fun handleSyncStatus(
            syncStatus: ProfileSyncStatus?
    ) {
        // A null status is handled like SERVICE_NOT_ACTIVE, UNKNOWN and UNSUPPORTED.
        if (syncStatus == null) {
            handleInvalidSyncStatus()
        } else {
            when (syncStatus) {
                // Both head-unit statuses hide the toggle content, show the warning and force
                // autoSyncActive to false.
                ProfileSyncStatus.ACTIVATE_IN_HEAD_UNIT,
                ProfileSyncStatus.MANAGE_IN_HEAD_UNIT -> setHeadUnitWarning()
                ProfileSyncStatus.OFF -> setAutoSyncActivated(false)
                ProfileSyncStatus.ON -> setAutoSyncActivated(true)
                // These statuses send loadStatusErrorEvent with a null error, even when they come
                // back from a toggle request.
                ProfileSyncStatus.SERVICE_NOT_ACTIVE -> handleInvalidSyncStatus()
                ProfileSyncStatus.UNKNOWN -> handleInvalidSyncStatus()
                ProfileSyncStatus.UNSUPPORTED -> handleInvalidSyncStatus()
            }
        }
    }

    private fun handleInvalidSyncStatus(error: ResponseError<out RequestError>? = null) {
        setInvalidStatus()
        notifyLoadStatusError(error)
    }

    private fun setAutoSyncActivated(active: Boolean) {
        autoSyncActive.value = active
        headUnitWarningVisible.value = false
        synchronizationContentVisible.value = true
    }

    private fun setHeadUnitWarning() {
        autoSyncActive.value = false
        headUnitWarningVisible.value = true
        synchronizationContentVisible.value = false
    }

    /**
     * autoSyncActive is left unchanged, so it keeps the last value that was set.
     */
    private fun setInvalidStatus() {
        headUnitWarningVisible.value = false
        synchronizationContentVisible.value = false
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    private fun onSyncLoading() {
        syncProgressVisible.value = true
    }

    private fun onSyncLoadingFinished() {
        syncProgressVisible.value = false
    }
    /**
     * Toggle failures use this event and load failures use loadStatusErrorEvent. Both take their
     * text from defaultErrorMessage.
     */
    private fun notifyDefaultError(responseError: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(
                errorMessageProvider.defaultErrorMessage(responseError)
        )
    }

    private fun notifyLoadStatusError(responseError: ResponseError<out RequestError>?) {
        loadStatusErrorEvent.sendEvent(
                errorMessageProvider.defaultErrorMessage(responseError)
        )
    }
}

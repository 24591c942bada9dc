/*
 * Backs the auto-sync screen, which has an auto-sync switch and a manual sync trigger that must
 * wait five minutes after each successful trigger. fetchAutoSyncState builds the first
 * AutoSyncViewState, and setAutoSyncState and triggerSync then copy it, so they leave _viewState
 * null if no state was fetched first. Each request sets isLoading to true and clears it in
 * onAlways, or at once when there is no vehicle number. The trigger time is kept per vehicle in
 * carExtraDataRepository, and each fetch turns it into the remaining wait. Result popups go out
 * through commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class AutoSyncViewModel(
    private val myCarProvider: MyCarProvider,
    private val viewMapper: AutoSyncViewMapper,
    internal val carExtraDataRepository: CarExtraDataRepository,
    featureChecker: FeatureVisibilityChecker
) : BaseNbsDialogViewModel(myCarProvider) {

    companion object {
        /**
         * The wait after a trigger is 5 × 60 × 1000 = 300000 ms.
         */
        const val SYNC_TRIGGER_WAIT_DURATION_MILLIS = 5 * 60 * 1000L
    }

    /**
     * When true, the fetch makes no provider call and the switch is hidden. Being lazy, it is
     * checked once for each ViewModel.
     */
    private val isNtg55 by lazy {
        featureChecker.isFeatureWithServiceVisible(633)
    }

    private val isTriggerSyncVisible by lazy {
        featureChecker.isFeatureVisible("ris-mystar-rcp-sync-now")
    }

    /**
     * Read from the repository on each use, so a trigger made later from this ViewModel is seen;
     * triggerSync still sets the countdown state itself.
     */
    private val triggerSyncTimestamp
        get() = carExtraDataRepository.getTriggerSyncTimestamp(getVehicleNumber() ?: "")

    val _viewState = MutableLiveData<AutoSyncViewState>()
    val viewState : LiveData<AutoSyncViewState>
        get() = _viewState

    init {
        isLoading.value = false
    }

    /**
     * The remaining time is worked out once, before the request, so the timer starts from the
     * moment of the fetch and not from when the response arrives.
     */
    fun fetchAutoSyncState() {
        val remainingTime = calculateRemainingTime()
        if (isNtg55) {
            _viewState.value = AutoSyncViewState(
                isAutoSyncControlAvailable = false,
                triggerSyncViewState = TriggerSyncViewState(
                    isVisible = isTriggerSyncVisible,
                    timerDuration = remainingTime,
                    isEnabled = remainingTime == 0L
                )
            )
        } else {
            isLoading.value = true
            getVehicleNumber()?.let { vehicleNumber ->
                this.myCarProvider.getAutoSyncState(vehicleNumber)
                    .onComplete { data ->
                        _viewState.value = AutoSyncViewState(isAutoSyncControlAvailable = true,
                            isAutoSyncOn = data.active,
                            triggerSyncViewState = TriggerSyncViewState(
                                isVisible = isTriggerSyncVisible,
                                timerDuration = remainingTime,
                                isEnabled = remainingTime == 0L
                            ))
                    }.onFailure {
                        // On failure the switch is still shown, but isAutoSyncOn keeps its null
                        // default because the value is unknown.
                        _viewState.value = AutoSyncViewState(isAutoSyncControlAvailable = true,
                            triggerSyncViewState = TriggerSyncViewState(
                                isVisible = isTriggerSyncVisible,
                                timerDuration = remainingTime,
                                isEnabled = remainingTime == 0L
                            ))
                    }.onAlways  { _, _, _ ->
                        isLoading.value = false
                    }
            } ?: run {
                // With no vehicle number, loading is cleared and no view state is published.
                isLoading.value = false
            }
        }
    }

    /**
     * For example, if 120000 ms have passed since a stored trigger, the result is 300000 − 120000
     * = 180000. A timestamp of zero or less, or 300000 ms or more elapsed, gives 0, which enables
     * the button. Each use of triggerSyncTimestamp reads the repository again.
     */
    private fun calculateRemainingTime() =
        if (triggerSyncTimestamp > 0) {
            val elapsedTime =
                TimeUtils.Current.getTimeInMilliseconds() - triggerSyncTimestamp
            if (elapsedTime < SYNC_TRIGGER_WAIT_DURATION_MILLIS) {
                SYNC_TRIGGER_WAIT_DURATION_MILLIS - elapsedTime
            } else {
                0L
            }
        } else {
            0L
        }

    fun setAutoSyncState(newState : Boolean) {
        isLoading.value = true
        getVehicleNumber()?.let {
            this.myCarProvider.setAutoSyncState(it, newState)
                .onComplete {
                    // The switch changes only after the call succeeds. If no state exists yet, the
                    // safe call leaves _viewState null.
                    _viewState.value = viewState.value?.copy(isAutoSyncOn = newState)
                }.onFailure {
                    // On failure the opposite of the requested value is shown, so the switch
                    // returns to its previous position.
                    _viewState.value = viewState.value?.copy(isAutoSyncOn = !newState)
                }.onAlways  { _, _, _ ->
                    isLoading.value = false
                }
        } ?: run {
            isLoading.value = false
        }
    }

    private fun showSyncTriggerErrorPopup() {
        commandQueue.send(Command.PopUp.Error(
            viewMapper.mapToErrorPopupMessage(),
            viewMapper.errorPopupTitleResId)
        )
    }

    internal fun showSyncTriggeredPopup() {
        commandQueue.send(Command.PopUp.Info(
            viewMapper.mapToSuccessPopupTitle(),
            viewMapper.mapToSuccessPopupMessage()
        ))
    }

    fun triggerSync() {
        isLoading.value = true
        getVehicleNumber()?.let { carIdentificationNumber ->
            this.myCarProvider.postTriggerSync(carIdentificationNumber)
                .onComplete {
                    // The timestamp is stored under the same vehicle number that
                    // triggerSyncTimestamp reads, so the next fetch resumes the countdown.
                    carExtraDataRepository.setTriggerSyncTimestamp(
                        carIdentificationNumber, TimeUtils.Current.getTimeInMilliseconds())
                    showSyncTriggeredPopup()
                    // Starts the full wait directly, without re-reading the stored timestamp
                    // here.
                    _viewState.value = viewState.value?.copy(triggerSyncViewState =
                        TriggerSyncViewState(isVisible = true,
                            isEnabled = false,
                            timerDuration = SYNC_TRIGGER_WAIT_DURATION_MILLIS
                        )
                    )
                }.onFailure {
                    showSyncTriggerErrorPopup()
                    // On failure the button is enabled again with no timer, whatever wait was
                    // shown before.
                    _viewState.value = viewState.value?.copy(triggerSyncViewState =
                        TriggerSyncViewState(isVisible = true,
                            isEnabled = true,
                            timerDuration = 0L
                        )
                    )
                }.onAlways  { _, _, _ ->
                    isLoading.value = false
                }
        } ?: run {
            isLoading.value = false
        }
    }
}

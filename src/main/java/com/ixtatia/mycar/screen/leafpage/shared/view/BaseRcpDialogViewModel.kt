/*
 * Loads a settings object of type S for the current vehicle, keeps it as the current state and
 * turns it into a view state V, then sends a patch P back to the vehicle when saving.
 * retrieveSettings and applyPatch each run a task supplied by a subclass with the vehicle number,
 * set isLoading while the task is running, and report every outcome as commands on commandQueue.
 * Failures go through processError, which picks a network popup, the profile wizard, or a fallback
 * popup chosen by the caller. After a successful load, and only when a feature flag is on and S is
 * a LeafPageSetting, the last car sync time is fetched to build one or three status lines.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import java.util.Calendar

/**
 * Abstract [BaseRcpDialogViewModel] as a base view model for RCP.
 *
 * @param S specified settings data class
 * @param P patch data class
 * @param V specified view state data class
 * @param myCarProvider provider handed to the base view model and used to retrieve the last car sync time
 */
abstract class BaseRcpDialogViewModel<S, P, V>(
    private val myCarProvider: MyCarProvider,
    open val viewMapper: BaseRcpViewMapper,
    private val featureChecker: FeatureVisibilityChecker,
) : BaseNbsDialogViewModel(myCarProvider), PawActionListener {

    /**
     * Set only when retrieveSettings succeeds; retrieveLastCarSyncTime casts it to LeafPageSetting
     * to read lastModified.
     */
    var currentSettings: S? = null
    val viewState = MutableLiveData<V>()
    val settingsRetrieved = MutableLiveEvent<S>()

    /**
     * applyPatch calls this on every save to build the request body.
     */
    abstract fun getPatch(): P

    /**
     * When no profile is connected, the dialog is closed instead of loading settings.
     */
    override fun onProfileNotConnected() {
        commandQueue.send(Command.RcpCommand.Dismiss())
    }

    override fun onProfileConnected() {
        getSettings()
    }

    /** Retrieves the settings. */
    abstract fun getSettings()

    /**
     * Compares the two times. Sync at 10:05 and patch at 10:00 give one line, because the sync is
     * newer. Patch at 10:05 and sync at 10:00 give three lines, and so do equal times, because the
     * test uses a strict >. The run branch covers cases where at least one time is missing: both
     * null give a single line with no date, and one null gives three lines with the missing time
     * passed as null.
     */
    private fun setLeafPageStatus(lastPatchedTime: Calendar?, lastSyncTime: Calendar?) {
        ifNotNull(lastPatchedTime, lastSyncTime) { lastPatchedTime, lastSyncTime ->
            if (lastSyncTime > lastPatchedTime) {
                setupSingleLineStatus(lastSyncTime)
            } else {
                setupMultiLineStatus(lastPatchedTime, lastSyncTime)
            }
        } ?: run {
            if (lastPatchedTime == null && lastSyncTime == null) {
                setupSingleLineStatus(null)
            } else {
                setupMultiLineStatus(lastPatchedTime, lastSyncTime)
            }
        }
    }

    /**
     * A single line showing that changes were sent; its Next action opens automatic
     * synchronization.
     */
    private fun setupSingleLineStatus(date: Calendar?) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary =  viewMapper.mapToStatusChangesSentPrimary(),
                textSecondary = viewMapper.mapToStatusChangesSentSecondary(date),
                action = StatusLineConfig.Action.Next {
                    sendAutomaticSynchronizationCommand()
                }
            )
        )
    }

    /**
     * Three lines: a warning that changes are not sent yet, with an info popup; the changes-sent
     * line with the sync time; and a data-saved line with the patch time.
     */
    private fun setupMultiLineStatus(lastPatchedTime: Calendar?, lastSyncTime: Calendar?) {
        setupStatusLine(
            listOf(
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesNotSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesNotSentSecondary(),
                    isWarning = true,
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.mapToStatusInfoPopupTitle(),
                        content = viewMapper.mapToStatusInfoPopupContent(),
                        callback = { sendStatusInfoPopupCommand() }
                    )
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(lastSyncTime),
                    action = StatusLineConfig.Action.Next {
                        sendAutomaticSynchronizationCommand()
                    }
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusDataSavedPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(lastPatchedTime),
                )
            )
        )
        // Sent after the lines are set so the view can adjust its layout for several status lines.
        commandQueue.send(Command.RcpCommand.AdjustForMultiStatusLine())
    }

    private fun sendAutomaticSynchronizationCommand() {
        commandQueue.send(
            Command.Navigation.LeafPage.AutomaticSynchronization()
        )
    }

    /**
     * The positive button leads to the same automatic synchronization screen as the Next action.
     */
    private fun sendStatusInfoPopupCommand() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToStatusInfoPopupTitle(),
                text = viewMapper.mapToStatusInfoPopupContent(),
                buttonOrientation = DialogButtonOrientation.VERTICAL,
                btnPositiveText = viewMapper.mapToStatusInfoPopupButton(),
                btnNegativeText = viewMapper.mapToStatusInfoPopupCloseButton(),
                onPositiveDismiss = { sendAutomaticSynchronizationCommand() }
            )
        )
    }

    /** Called when settings are successfully retrieved. */
    abstract fun onSettingsRetrieved()

    /** Called when save button is clicked */
    abstract fun onSaveSettingsClicked()

    /** Applies patch request from the given task implementation. */
    protected fun applyPatch(task: (vin: String, patch: P) -> FutureTask<Unit, ResponseError<LeafPageError>>) {
        // Without a vehicle number, only the general error popup is shown; isLoading is never set,
        // so it needs no reset.
        val finOrVin = getVehicleNumber() ?: return sendGeneralErrorCommand()
        isLoading.value = true
        // Success closes the dialog, failure falls back to the patch-failure popup, and onAlways
        // clears loading; the trailing run shows the general error if the chain evaluates to null.
        task(finOrVin, getPatch())
            .onComplete { commandQueue.send(Command.RcpCommand.Dismiss()) }
            .onFailure { error -> processError(error) { sendPatchFailureCommand() } }
            .onAlways { _, _, _ -> isLoading.value = false }
            ?: run { sendGeneralErrorCommand() }
    }

    /** Send patch pop up */
    fun sendPatchFailureCommand() {
        // Dismissing this popup also closes the dialog.
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToSynchronizationErrorPopUpTitle(),
                text = viewMapper.mapToSynchronizationErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToSynchronizationErrorPopUpButton(),
                onPositiveDismiss = {
                    commandQueue.send(Command.RcpCommand.Dismiss())
                }
            )
        )
    }

    /**
     * Reached from processError whenever the response carries a networkError.
     */
    private fun sendNetworkErrorCommand() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToGeneralErrorPopUpTitle(),
                text = viewMapper.mapToNetworkErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToGeneralErrorPopUpButton(),
                onPositiveDismiss = {
                    commandQueue.send(Command.RcpCommand.Dismiss())
                }
            )
        )
    }

    /** Sends general error command to show general error pop up. */
    fun sendGeneralErrorCommand() {
        // A null title or message from the mapper becomes an empty string.
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToGeneralErrorPopUpTitle() ?: "",
                text = viewMapper.mapToGeneralErrorPopUpMessage() ?: "",
                btnPositiveText = viewMapper.mapToGeneralErrorPopUpButton(),
                onPositiveDismiss = {
                    commandQueue.send(Command.RcpCommand.Dismiss())
                }
            )
        )
    }

    /**
     * Passes this view model, as the PawActionListener, to the wizard navigation command; its
     * onProfileConnected and onProfileNotConnected overrides then either reload the settings or
     * close the dialog.
     */
    private fun sendNoConnectedProfileErrorCommand() {
        commandQueue.send(
            Command.Navigation.LeafPage.ProfileAssignmentWizard(this)
        )
    }

    /**
     * Retrieves settings from the given task implementation.
     *
     * @param task implementation of settings retrieving
     */
    protected fun retrieveSettings(task: (vin: String) -> FutureTask<S, ResponseError<LeafPageError>>) {
        // Same guard as applyPatch: with no vehicle number, nothing is loaded and the general
        // error popup is shown.
        val finOrVin = getVehicleNumber() ?: return sendGeneralErrorCommand()
        isLoading.value = true
        task(finOrVin)
            .onComplete { settings ->
                currentSettings = settings
                settingsRetrieved.sendEvent(settings)
                onSettingsRetrieved()
                viewState.value = getViewStateFromSettings()
                retrieveLastCarSyncTime(finOrVin)
                // Sends a retrieval status of true only after the view state and the status fetch
                // have been started.
                commandQueue.send(Command.RcpCommand.RetrievalStatus(true))
            }
            .onFailure { error -> processError(error) { sendGeneralErrorCommand() } }
            .onAlways { _, _, _ -> isLoading.value = false }
            ?: run { sendGeneralErrorCommand() }
    }

    /**
     * Does nothing unless the flag is on and the current settings are a LeafPageSetting; called
     * before any successful load, it does nothing.
     */
    fun retrieveLastCarSyncTime(finOrVin: String) {
        // if the system doesn't contain the flag or the flag is not on don't fetch
        if (featureChecker.isFeatureVisible("ris-mystar-rcp-statusbar") &&
            currentSettings is LeafPageSetting
        ) {
            // Both outcomes build a status. On failure the sync time is treated as null, so a
            // known lastModified gives three lines and a null one gives a single line with no
            // date.
            myCarProvider.getLastCarSyncTime(finOrVin)
                .onComplete { lastCarSyncTime ->
                    setLeafPageStatus(
                        lastPatchedTime = (currentSettings as LeafPageSetting).lastModified,
                        lastSyncTime = lastCarSyncTime
                    )
                }
                .onFailure {
                    setLeafPageStatus(
                        lastPatchedTime = (currentSettings as LeafPageSetting).lastModified,
                        lastSyncTime = null
                    )
                }
        }
    }

    /** Returns instance of view state out of given settings. */
    abstract fun getViewStateFromSettings(): V

    /**
     * Processes general error with given existing [ResponseError] and fallback
     * errorAction. When the error cannot be handled by this function, fallback callback
     * takes care of rest.
     */
    fun processError(error: ResponseError<LeafPageError>?, fallbackErrorAction: () -> Unit) =
        when {
            // A null error uses the caller's fallback. A network error takes precedence over any
            // request error.
            error == null -> fallbackErrorAction()
            error.networkError != null -> sendNetworkErrorCommand()
            else -> {
                processLeafPageError(error.requestError) {
                    fallbackErrorAction()
                }
            }
        }

    /**
     * Only NoConnectedProfileError gets special handling; any other LeafPageError, or none, runs
     * the fallback.
     */
    private fun processLeafPageError(leafPageError: LeafPageError?, fallbackErrorAction: () -> Unit) = when {
        leafPageError != null -> {
            if (leafPageError is LeafPageError.NoConnectedProfileError) {
                sendNoConnectedProfileErrorCommand()
            } else {
                fallbackErrorAction()
            }
        }
        else -> fallbackErrorAction()
    }
}

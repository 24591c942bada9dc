/*
 * Drives the park damage page from vehicle status updates. Each update rebuilds
 * ParkDamageDetectionState from the collision data and sets the status line. It fetches picture
 * metadata when a collision is held without metadata, and may schedule the head-unit popup. It
 * then rebuilds the view state. The mutable fields damageState, fileMetadata and isDeleting all
 * feed updateViewState, so any change to them is followed by a call to it. Deleting runs in three
 * steps: a confirmation popup, resetDamageDetection, and a fresh status request once the car
 * answers.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.FileMetadata
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * The park damage page: the last collision the car detected while parked (direction, level and
 * time), its pictures when the car sent some, and the deletion of the event.
 */
class ParkDamageDetectionViewModel internal constructor(
    internal val viewMapper: ParkDamageDetectionViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val featureService: FeatureService,
    private val myCarProvider: MyCarProvider,
    private val damagePicturesHelper: DamagePicturesHelper
) : BaseDialogViewModel(myCarProvider) {

    /**
     * A popup is scheduled only from NOT_SHOWED. SCHEDULED stops later statuses from queuing a
     * second one. In this class, SHOWED is reached only through setPopupState.
     */
    enum class PopupState { NOT_SHOWED, SCHEDULED, SHOWED }

    /**
     * Built once, with the vehicle number known at construction.
     */
    val topViewState: TopViewLiveData = TopViewLiveData(getVehicleNumber(), true)
    val viewState: MutableLiveData<ParkDamageDetectionViewState> = MutableLiveData()

    /**
     * Internal so that code outside the class can clear it. Inside this class, only the dialog's
     * negative button clears it.
     */
    internal var isCurrentlyDisplayingQrScan = false
    private var popupState = PopupState.NOT_SHOWED
    /**
     * Stays null until the first status arrives, and updateViewState does nothing until then.
     */
    private var damageState: ParkDamageDetectionState? = null
    /**
     * Set by the metadata fetch and cleared after a successful delete. When it is present, the
     * pictures control is enabled and openDamagePicturesLeafpage navigates; when it is null, that
     * method returns at once.
     */
    private var fileMetadata: FileMetadata? = null
    /**
     * True from the start of a delete request until it ends in either way. It is copied into the
     * view state so the page can show progress.
     */
    private var isDeleting = false

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val state = ParkDamageDetectionState.create(status.theft.collision, viewMapper)
        damageState = state
        setupStatusLine(
            StatusLineConfig(
                textPrimary = when {
                    // A detected collision wins over an UNKNOWN park event state, which in turn
                    // wins over the no-collision text.
                    state.isCollisionDetected -> viewMapper.getStatusLineTitleForCollision()
                    state.lastParkEventState == LastParkEventState.UNKNOWN -> viewMapper.getStatusLineTitleForUnknownCollision()
                    else -> viewMapper.getStatusLineTitleForNoCollision()
                },
                textSecondary = viewMapper.getStatusLineSubtitleForLastUpdate(state.lastParkEvent?.times(1000L)),
                isWarning = state.isCollisionDetected
            )
        )
        if (state.isCollisionDetected && fileMetadata == null) {
            fetchPicturesMetadata()
        }
        // The popup is queued only when the last event is NOT_CONFIRMED and no popup is pending or
        // shown. Moving to SCHEDULED first keeps the next status from queuing it again.
        if (state.lastParkEventState == LastParkEventState.NOT_CONFIRMED && popupState == PopupState.NOT_SHOWED) {
            popupState = PopupState.SCHEDULED
            commandQueue.send(Command.PopUp.DelayedInfo(headUnitPopup(), HEAD_UNIT_POPUP_DELAY))
        }
        // This runs last, so the view state reads the damageState just stored and the current
        // delete flag.
        updateViewState()
    }

    fun setPopupState(state: PopupState) {
        popupState = state
    }

    /**
     * A popup that was scheduled but not shown yet is scheduled again on the next status.
     */
    fun resetPopupStateIfNeeded() {
        // A popup that was shown, or was never scheduled, keeps its state.
        if (popupState == PopupState.SCHEDULED) {
            popupState = PopupState.NOT_SHOWED
        }
    }

    /**
     * Asks first; the event is deleted in the car only after the user confirmed.
     */
    fun deleteDamage() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getDeleteDamagePopupTitle(),
                text = viewMapper.getDeleteDamagePopupContent(),
                btnNegativeText = viewMapper.getDeleteDamagePopupNegativeButton(),
                btnPositiveText = viewMapper.getDeleteDamagePopupPositiveButton(),
                onNegativeDismiss = SendDeleteDamageCallback,
                onPositiveDismiss = { resetDamageDetection() }
            )
        )
    }

    fun openQrScanConfirmationDialog(wasOpenedFromPicturesList: Boolean = false) {
        // The flag stops a second QR dialog from being queued while one is already up.
        if (isCurrentlyDisplayingQrScan) return
        isCurrentlyDisplayingQrScan = true
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.dialogQrScanTitle(),
                text = viewMapper.dialogQrScanMessage(),
                btnNegativeText = viewMapper.dialogQrScanButtonNegative(),
                btnPositiveText = viewMapper.dialogQrScanButtonPositive(),
                onNegativeDismiss = { isCurrentlyDisplayingQrScan = false },
                onPositiveDismiss = OpenQrScanNavigation(this, wasOpenedFromPicturesList)
            )
        )
    }

    /**
     * Opens the pictures of the event; pictures that cannot be decoded with the stored key lead
     * to a new scan of the key.
     */
    fun openDamagePicturesLeafpage() {
        // Without metadata there is nothing to show, so the call returns quietly.
        val metadata = fileMetadata ?: return
        commandQueue.send(
            Command.Navigation.LeafPage.DamagePictures(true, metadata) {
                // The pictures page calls back here, and the flag tells the dialog that it was
                // opened from the pictures list.
                openQrScanConfirmationDialog(wasOpenedFromPicturesList = true)
            }
        )
    }

    private fun resetDamageDetection() {
        // Without a vehicle number, nothing changes: no flag is set, no status line is shown and
        // no request is sent.
        val finOrVin = getVehicleNumber() ?: return
        isDeleting = true
        // The view state is redrawn before the request, so the deleting state appears at once.
        updateViewState()
        // This pending line stays until the next status replaces it through onVehicleStatusUpdate.
        setupStatusLine(StatusLineConfig(textPrimary = viewMapper.mapToDeletingDamageDetection(), isPending = true))
        myCarProvider.resetDamageDetection(finOrVin)
            .onComplete {
                // The metadata is cleared so that a later collision fetches its own pictures. The
                // status is then reloaded to show the deleted event.
                fileMetadata = null
                triggerVehicleStatusUpdate()
            }
            .onFailure {
                commandQueue.send(Command.PopUp.Error(viewMapper.mapToDeletingDamageDetectionError()))
                // The status is reloaded after a failure as well, so the status line leaves its
                // pending text.
                triggerVehicleStatusUpdate()
            }
            .onAlways { _, _, _ ->
                isDeleting = false
                // This runs after success or failure alike and ends the deleting state in the
                // view.
                updateViewState()
            }
    }

    private fun fetchPicturesMetadata() {
        val finOrVin = getVehicleNumber() ?: return
        myCarProvider.fetchDamagePicturesMetadata(finOrVin)
            .onComplete {
                // Only a successful fetch stores metadata. A failed fetch leaves it null, so the
                // next status with a collision tries again.
                fileMetadata = it.fileMetadata
                updateViewState()
            }
    }

    private fun updateViewState() {
        // Nothing is drawn before the first status has set damageState.
        val state = damageState ?: return
        val vin = getVehicleNumber()
        val hasPictures = fileMetadata != null
        viewState.value = ParkDamageDetectionViewState(
            direction = state.parkEventType,
            level = state.parkEventLevel,
            source = AdditionalControlConfig(title = viewMapper.mapSourceTitle(), value = state.source),
            dateTime = AdditionalControlConfig(title = viewMapper.mapDetectedTitle(), value = state.detected),
            pictures = if (state.isCollisionDetected) {
                // The pictures control exists only for a detected collision. Without metadata it
                // shows the unavailable label, is disabled and has no action.
                AdditionalControlConfig(
                    title = if (hasPictures) viewMapper.getParkingDamagePicturesLabel() else viewMapper.getParkingDamagePicturesUnavailableLabel(),
                    isDisabled = !hasPictures,
                    action = if (hasPictures) AdditionalControlConfig.Action.Next { openDamagePicturesLeafpage() } else null
                )
            } else null,
            isDeleteActionEnabled = state.isCollisionDetected,
            isDeletingDamageDetection = isDeleting,
            isEncryptionNeedsToBeConfigured = vin != null && damagePicturesHelper.getQrCode(vin) == null
        )
    }

    /**
     * Only the negative button has a handler here. It returns the state to NOT_SHOWED, so the next
     * NOT_CONFIRMED status schedules the popup again.
     */
    private fun headUnitPopup() = Command.PopUp.Info(
        title = viewMapper.mapToHeadUnitPopupTitle(),
        text = viewMapper.mapToHeadUnitPopupText(),
        btnNegativeText = viewMapper.mapToHeadUnitPopupAgain(),
        btnPositiveText = viewMapper.mapToHeadUnitPopupConfirm(),
        onNegativeDismiss = { popupState = PopupState.NOT_SHOWED }
    )

    private companion object {
        // Milliseconds passed to DelayedInfo before the head-unit popup appears.
        const val HEAD_UNIT_POPUP_DELAY = 1000L
    }
}

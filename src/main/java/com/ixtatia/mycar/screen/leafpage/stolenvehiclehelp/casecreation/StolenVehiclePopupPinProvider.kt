/*
 * Shows the PIN prompt for the stolen vehicle help flow from a process-wide singleton pin
 * provider. A PinRequest enters through doRequestPin, which loads the cached user and then, on a
 * fragment activity, shows either a PIN setup prompt or a PIN entry dialog. The request is held in
 * shared state so that later dialog buttons can confirm, retry or cancel it, and every cancel
 * button also clears it. init registers callbacks with the application once, and repeated calls do
 * nothing.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbingresskit.common.UserPinStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mycar.R

/**
 * Pin provider for stolen vehicle help popup.
 */
object StolenVehiclePopupPinProvider : BasePinProvider(null) {

    /**
     * Used only as the format argument for the description string in the PIN entry dialog.
     */
    private const val USER_PIN_DIGITS = 4

    /**
     * Keeps init from registering callbacks a second time, since the object lives for the whole
     * process.
     */
    private var initialized = false
    /**
     * The request that the open dialogs act on; button handlers read it, and cancel paths set it
     * back to null.
     */
    private var currentPinRequest: PinRequest? = null

    fun init(app: Application) {
        if (initialized) {
            return
        }
        initialized = true
        initCallbacks(app)
    }

    /**
     * Public entry that calls doRequestPin directly with the given request.
     */
    fun doNewRequestPin(pinRequest: PinRequest) {
        doRequestPin(pinRequest)
    }

    /**
     * Returns true in every case, so this provider accepts any PIN request it is asked about.
     */
    override fun isEligibleForPinRequests(): Boolean = true

    override fun doRequestPin(pinRequest: PinRequest) {
        UserTask().getCachedUser()
            .onComplete { result ->
                withFragmentActivity { activity ->
                    currentPinRequest = pinRequest

                    // Only a user whose PIN status is NOT_SET gets the setup prompt; any other
                    // status goes to PIN entry.
                    if (result.user.pinStatus == UserPinStatus.NOT_SET) {
                        showNoPinDialog(activity)
                    } else {
                        showPinDialog(activity)
                    }
                }
            }
            .onFailure { ex ->
                MBLoggerKit.e("Failed to get cached user.", throwable = ex)
                // On a failed lookup no dialog appears: the request is cancelled and any stored one dropped.
                pinRequest.cancel("Failed to get cached user.")
                clearCurrentPinRequest()
            }
    }

    /**
     * Each of these handlers ignores its arguments and returns true; none of them opens
     * showInvalidPinDialog.
     */
    override fun handlePinAccepted(pin: String): Boolean {
        return true
    }

    override fun handlePinInvalid(pin: String, attempts: Int): Boolean {
        return true
    }

    override fun handleUserBlocked(
        pin: String,
        attempts: Int,
        blockingTimeSeconds: Long
    ): Boolean {
        return true
    }

    fun showInvalidPinDialog() {
        withFragmentActivity { activity ->
            MBDialogFragment.Builder()
                .withTitle(activity.getString(R.string.pin_popup_wrong_pin_title))
                .withMessage(activity.getString(R.string.pin_popup_wrong_pin_msg))
                .withPositiveButton(activity.getString(R.string.pin_popup_button_again)) {
                    // Retry sends the same stored request back through requestPin; if it has
                    // already been cleared, nothing happens.
                    currentPinRequest?.let { requestPin(it) }
                }
                .withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                    currentPinRequest?.cancel("Cancelled by user.")
                    clearCurrentPinRequest()
                }
                .withOrientation(DialogButtonOrientation.VERTICAL)
                .build()
                .show(activity.supportFragmentManager, null)
        }
    }

    private fun showNoPinDialog(activity: FragmentActivity) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(activity.getString(R.string.pin_popup_no_pin_message))
            .withPositiveButton(activity.getString(R.string.pin_popup_button_setup)) {
                // Setup opens the initial PIN screen but leaves the request stored and not
                // cancelled.
                val startIntent = UserPinActivity.getStartIntent(activity, PinCategory.INITIAL)
                activity.startActivity(startIntent)
            }
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                currentPinRequest?.cancel("Cancelled by user.")
                clearCurrentPinRequest()
            }
            .build()
            .show(activity.supportFragmentManager, null)
    }

    private fun showPinDialog(activity: FragmentActivity) {
        MBPinDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(String.format(activity.getString(R.string.pin_popup_description), USER_PIN_DIGITS))
            .withConfirmPinButton(activity.getString(R.string.pin_popup_send)) { pin ->
                currentPinRequest?.confirmPin(pin)
            }
            .withCancelButton(activity.getString(R.string.pin_popup_cancel)) {
                currentPinRequest?.cancel("Cancelled by user.")
                clearCurrentPinRequest()
            }
            .build()
            .show(activity.supportFragmentManager, null)
    }

    private fun clearCurrentPinRequest() {
        currentPinRequest = null
    }
}

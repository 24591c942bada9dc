/*
 * Collects the user's PIN through popup dialogs. A request first loads the cached user, and the
 * request being served is kept in currentPinRequest until a PIN is accepted, a blocked user cannot
 * be shown a dialog, or it is cleared explicitly. init hooks callbacks into the Application once,
 * and later calls do nothing.
 */
package com.ixtatia.mbappfamily.app

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation

object PopupPinProvider : BasePinProvider() {

    private var initialized = false

    /**
     * The initialized flag turns repeated calls into no-ops, so callbacks are registered at most
     * once.
     */
    fun init(app: Application) {
        if (initialized) {
            return
        }
        initialized = true
        initCallbacks(app)
    }

    /**
     * Always eligible, whatever the user or activity state.
     */
    override fun isEligibleForPinRequests(): Boolean = true

    @Suppress("DEPRECATION")
    override fun doRequestPin(pinRequest: PinRequest) {
        // Both the success handler and the failure handler of the cached-user lookup carry the
        // original pinRequest.
        UserTask().cachedUser
            .onComplete(DoRequestPinComplete(pinRequest))
            .onFailure(DoRequestPinFailure(pinRequest))
    }

    /**
     * Clears the stored request and reports the PIN as handled.
     */
    override fun handlePinAccepted(pin: String): Boolean {
        clearCurrentPinRequest()
        return true
    }

    /**
     * Returns false when withFragmentActivity yields null and, unlike the blocked case, keeps
     * currentPinRequest.
     */
    override fun handlePinInvalid(pin: String, attempts: Int): Boolean =
        withFragmentActivity(PinInvalidAction(attempts)) ?: false

    override fun handleUserBlocked(
        pin: String,
        attempts: Int,
        blockingTimeSeconds: Long
    ): Boolean =
        withFragmentActivity(
            UserBlockedAction(attempts, blockingTimeSeconds)
        ) ?: run {
            // With no activity to show the blocked dialog, the request is dropped here and false
            // is returned.
            clearCurrentPinRequest()
            false
        }

    /**
     * The attempts count goes into the message, and the retry and cancel actions decide what
     * happens next.
     */
    internal fun showInvalidPinDialog(activity: FragmentActivity, attempts: Int) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_wrong_pin_title))
            .withMessage(
                String.format(
                    activity.getString(R.string.command_error_pin_invalid),
                    attempts
                )
            )
            .withPositiveButton(activity.getString(R.string.pin_popup_button_again), InvalidPinRetryAction)
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel), InvalidPinCancelAction)
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()
            .show(activity.supportFragmentManager, null)
    }

    /**
     * The setup action is built with this activity, unlike the shared cancel action.
     */
    internal fun showNoPinDialog(activity: FragmentActivity) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(activity.getString(R.string.pin_popup_no_pin_message))
            .withPositiveButton(activity.getString(R.string.pin_popup_button_setup), NoPinSetupAction(activity))
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel), NoPinCancelAction)
            .build()
            .show(activity.supportFragmentManager, null)
    }

    internal fun showPinDialog(activity: FragmentActivity) {
        MBPinDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(String.format(activity.getString(R.string.pin_popup_description), UserValuePolicyPinValidator.PIN_LENGTH))
            .withConfirmPinButton(activity.getString(R.string.pin_popup_send), PinConfirmAction)
            .withCancelButton(activity.getString(R.string.pin_popup_cancel), PinCancelAction)
            .build()
            .show(activity.supportFragmentManager, null)
    }

    /**
     * Has only an OK button, and its message combines attempts with the minutes left from
     * getMinutesLeft.
     */
    internal fun showUserBlockedDialog(
        activity: FragmentActivity,
        attempts: Int,
        blockingTimeSeconds: Long
    ) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.general_error_title))
            .withMessage(
                String.format(
                    activity.getString(R.string.command_error_blocked_ciam_id),
                    attempts,
                    getMinutesLeft(blockingTimeSeconds)
                )
            )
            .withPositiveButton(activity.getString(R.string.general_ok))
            .build()
            .show(activity.supportFragmentManager, null)
    }

    internal fun clearCurrentPinRequest() {
        currentPinRequest = null
    }

    /**
     * Shared mutable state for the request in progress, where null means no request is pending.
     */
    internal var currentPinRequest: PinRequest? = null
}

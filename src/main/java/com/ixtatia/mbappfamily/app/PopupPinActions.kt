/*
 * Holds the callbacks of the popup PIN flow as small function objects that all work through
 * PopupPinProvider's shared currentPinRequest. Once the user is loaded, the request is stored and
 * the PIN or no-PIN dialog opens. Confirm sends the typed PIN, the cancel actions cancel the
 * request and forget it, retry asks again with it, and a blocked user drops it.
 */
package com.ixtatia.mbappfamily.app

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbingresskit.common.UserPinStatus
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * The reason passed to PinRequest.cancel whenever the user dismisses one of the dialogs.
 */
private const val CANCELLED_BY_USER = "Cancelled by user."

/** With the user loaded: asks for the PIN, or offers to set one up when the user has none. */
internal class DoRequestPinComplete(private val pinRequest: PinRequest) : (UserTaskResult) -> Unit {
    override fun invoke(result: UserTaskResult) {
        // With no resumed FragmentActivity nothing runs: no dialog shows and the request is not
        // stored.
        PopupPinProvider.withFragmentActivity { activity ->
            PopupPinProvider.currentPinRequest = pinRequest
            if (result.user.pinStatus == UserPinStatus.NOT_SET) {
                PopupPinProvider.showNoPinDialog(activity)
            } else {
                PopupPinProvider.showPinDialog(activity)
            }
        }
    }
}

/** Without the user no dialog shows and the request is cancelled. */
internal class DoRequestPinFailure(private val pinRequest: PinRequest) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        MBLoggerKit.e("Failed to load the cached user.", throwable = error)
        pinRequest.cancel("Failed to load the cached user.")
        PopupPinProvider.clearCurrentPinRequest()
    }
}

internal class PinInvalidAction(private val attempts: Int) : (FragmentActivity, FragmentActivity) -> Boolean {
    /**
     * The second argument repeats the first, because withFragmentActivity passes the activity as
     * both receiver and parameter; returning true reports the invalid PIN as handled.
     */
    override fun invoke(activity: FragmentActivity, ignored: FragmentActivity): Boolean {
        PopupPinProvider.showInvalidPinDialog(activity, attempts)
        return true
    }
}

internal class UserBlockedAction(private val attempts: Int, private val blockingTimeSeconds: Long) :
    (FragmentActivity, FragmentActivity) -> Boolean {
    override fun invoke(activity: FragmentActivity, ignored: FragmentActivity): Boolean {
        PopupPinProvider.showUserBlockedDialog(activity, attempts, blockingTimeSeconds)
        // The request is forgotten here, unlike the invalid case, which keeps it for a retry.
        PopupPinProvider.clearCurrentPinRequest()
        return true
    }
}

/** Asks again with the same request. */
internal object InvalidPinRetryAction : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Does nothing when the request was already cleared.
        PopupPinProvider.currentPinRequest?.let { PopupPinProvider.requestPin(it) }
    }
}

/** Cancels the request and forgets it. */
internal object InvalidPinCancelAction : (Unit) -> Unit {
    override fun invoke(unit: Unit) = cancelCurrentRequest()
}

internal object NoPinCancelAction : (Unit) -> Unit {
    override fun invoke(unit: Unit) = cancelCurrentRequest()
}

internal object PinCancelAction : (Unit) -> Unit {
    override fun invoke(unit: Unit) = cancelCurrentRequest()
}

/** Opens the PIN setup; the request stays until the user comes back. */
internal class NoPinSetupAction(private val activity: FragmentActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.startActivity(UserPinActivity.getStartIntent(activity, PinCategory.INITIAL))
    }
}

/** Sends the typed PIN with the request. */
internal object PinConfirmAction : (String) -> Unit {
    override fun invoke(pin: String) {
        PopupPinProvider.currentPinRequest?.confirmPin(pin)
    }
}

/**
 * Shared by the three cancel actions: cancels with the user reason and then clears; a missing
 * request is skipped.
 */
private fun cancelCurrentRequest() {
    PopupPinProvider.currentPinRequest?.cancel(CANCELLED_BY_USER)
    PopupPinProvider.clearCurrentPinRequest()
}

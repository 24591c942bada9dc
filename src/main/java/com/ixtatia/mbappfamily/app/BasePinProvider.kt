package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbcarkit.business.PinProvider
import com.ixtatia.mbcarkit.business.PinRequest
import java.lang.ref.WeakReference

/**
 * Answers a vehicle command's request for the user's PIN, usually with a dialog in the activity
 * that is in front. A provider that is not eligible hands the request to [next].
 */
abstract class BasePinProvider(private val next: BasePinProvider? = null) : PinProvider {

    private var currentActivity: WeakReference<Activity>? = null

    /** Follows the resumed activity of the app, in which dialogs are shown. */
    protected fun initCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (currentActivity?.get() === activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    override fun requestPin(pinRequest: PinRequest) {
        if (isEligibleForPinRequests()) {
            doRequestPin(pinRequest)
        } else {
            next?.requestPin(pinRequest) ?: pinRequest.cancel("No PIN provider available.")
        }
    }

    abstract fun isEligibleForPinRequests(): Boolean

    protected abstract fun doRequestPin(pinRequest: PinRequest)

    /** The back end accepted [pin]; true when handled here. */
    abstract override fun handlePinAccepted(pin: String): Boolean

    /** The back end refused [pin]; [attempts] are left. */
    abstract override fun handlePinInvalid(pin: String, attempts: Int): Boolean

    /** Too many wrong PINs: the user is blocked until [blockingTimeSeconds] (epoch seconds). */
    abstract override fun handleUserBlocked(pin: String, attempts: Int, blockingTimeSeconds: Long): Boolean

    /** Runs [action] with the resumed activity; null when there is none. */
    fun <R> withActivity(action: Activity.(Activity) -> R): R? =
        currentActivity?.get()?.takeUnless { it.isFinishing }?.let { it.action(it) }

    /** Runs [action] with the resumed activity when it can show dialogs; null otherwise. */
    fun <R> withFragmentActivity(action: FragmentActivity.(FragmentActivity) -> R): R? =
        (currentActivity?.get() as? FragmentActivity)?.takeUnless { it.isFinishing }?.let { it.action(it) }

    /** The time until the block ends, as the dialogs show it. */
    protected fun getMinutesLeft(blockingTimeSeconds: Long): String =
        withActivity { MinutesLeftFormatter(blockingTimeSeconds).invoke(this) } ?: ""
}

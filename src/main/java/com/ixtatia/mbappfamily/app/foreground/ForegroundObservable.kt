/*
 * Defines the foreground contract and implements it from activity lifecycle callbacks; listeners
 * hear only the transitions, not each activity change.
 */
package com.ixtatia.mbappfamily.app.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ForegroundListener {
    fun onAppWentToForeground()
    fun onAppWentToBackground()
}

interface ForegroundObservable {
    val isInForeground: Boolean
    fun registerForegroundListener(listener: ForegroundListener)
    fun unregisterForegroundListener(listener: ForegroundListener)
}

/**
 * Counts the started activities of the application: the app is in the foreground while at least
 * one is started.
 */
internal class ActivityForegroundObservable(app: Application) : ForegroundObservable,
    Application.ActivityLifecycleCallbacks {

    /**
     * A set, so a listener registered twice is notified once.
     */
    private val listeners = mutableSetOf<ForegroundListener>()
    private var startedActivities = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    override val isInForeground: Boolean
        get() = startedActivities > 0

    override fun registerForegroundListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    override fun unregisterForegroundListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    /**
     * Notifies only on the step from 0 to 1; opening a second activity moves the count from 1 to 2
     * and nobody is told. Listeners are copied first, so one can unregister while it is being
     * notified.
     */
    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) listeners.toList().forEach { it.onAppWentToForeground() }
    }

    /**
     * Notifies only when the count returns to 0; on a switch between activities the new one starts
     * before the old one stops, so the count stays above 0.
     */
    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) listeners.toList().forEach { it.onAppWentToBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

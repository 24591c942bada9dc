/*
 * Loads the user's appointments for the appointments home tile, gated by feature visibility and
 * granted permissions. Resume registers for the tile's flag key and loads; pause unregisters. Each
 * load first recomputes featureEnabled, then either fetches appointments and marks contents
 * loaded, or clears them and may send a throttled permission-request event.
 */
package com.ixtatia.mycar.screen.home.items.appointments

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.appointments.model.Appointment
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys

class AppointmentsItemRepository(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val userAppointmentProvider: UserAppointmentProvider,
    private val launchDarklyFeatureService: FeatureService
) : HomeItemRepository(myCarProvider), OnFeatureChangedListener {

    companion object {
        /**
         * Minimum gap in milliseconds between two permission prompts: after a prompt at time t,
         * the next is only sent at t + 3000 or later.
         */
        private const val PERMISSION_REQUEST_INTERVAL = 3000L
    }

    private val ldFlag = "ris-mycar-home-appointments"

    /**
     * Null until the first prompt is sent, so the first time check always passes.
     */
    var lastPermissionRequestTime: Long? = null
    val showAppointmentsPermissions = MutableLiveEvent<Unit>()

    val appointments = MutableLiveData<List<Appointment>>()

    override fun initData() {
        // do nothing here
    }

    /**
     * Overrides without calling super.
     */
    override fun onFragmentResumed() {
        registerForFeatureKeys(launchDarklyFeatureService, ldFlag)
        loadUserAppointments()
    }

    override fun onFragmentPaused() {
        unregisterForFeatureKeys(launchDarklyFeatureService, ldFlag)
    }

    /**
     * super resets contentsLoaded to false first, so the tile reads as not loaded until the new
     * list is posted.
     */
    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // load new appointments for the next vehicle
        loadUserAppointments()
    }

    override fun onFeatureChanged(key: String) {
        if (key == ldFlag) {
            loadUserAppointments()
        }
    }

    val requiredPermissions
        get() = userAppointmentProvider.getRequiredPermissions()

    fun loadUserAppointments(askForPermission: Boolean = true) {
        setFeatureToActiveIfPossible()

        if (featureEnabled.value == true) {
            MBLoggerKit.d("loadAppointments", "HomeAppointments")
            userAppointmentProvider.loadAppointmentsWithLocation { appointmentList ->
                MBLoggerKit.d(
                    "Appointments loaded: ${appointmentList.size} found",
                    "HomeAppointments"
                )
                appointments.postValue(appointmentList)
                contentsLoaded.postValue(true)
            }
        } else {
            appointments.postValue(emptyList())
            contentsLoaded.postValue(false)
            // A prompt needs the caller's consent, a visible feature (so missing permissions are
            // why it is disabled) and the interval to have passed.
            if (askForPermission && featureVisibilityChecker.isFeatureVisible(ldFlag)
                && isPermissionRequestNeededByTime()
            ) {
                MBLoggerKit.d("Ask for Permission", "HomeAppointments")
                showAppointmentsPermissions.sendEvent(Unit)
                lastPermissionRequestTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Example: last prompt at 10000 and now 12500 gives 2500, so false; at 13000 it gives 3000, so
     * true. The ?: 0L only satisfies nullability on the var.
     */
    private fun isPermissionRequestNeededByTime(): Boolean =
        lastPermissionRequestTime == null || ((System.currentTimeMillis() - (lastPermissionRequestTime
            ?: 0L)) >= PERMISSION_REQUEST_INTERVAL)

    // Appointments can be hidden with remote config. The feature is only enabled if it is visible
    // and the required permissions are granted.
    private fun setFeatureToActiveIfPossible() {
        // Assigning value updates synchronously and must run on the main thread; the check at the
        // next step relies on this fresh result.
        featureEnabled.value = featureVisibilityChecker.isFeatureVisible(ldFlag) &&
            userAppointmentProvider.areRequiredPermissionsGranted()
    }

}

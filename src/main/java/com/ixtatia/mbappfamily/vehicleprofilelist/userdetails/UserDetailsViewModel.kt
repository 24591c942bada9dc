/*
 * Holds one vehicle user's details as LiveData seeded from the constructor's user, and runs two
 * flows on it: deleting the user and turning a temporary user into a permanent one. Each flow
 * starts with an on... method that only emits a confirmation event for the screen. A second call
 * then sets loading, refreshes the token if required and starts the vehicle task. The handler
 * classes receive this view model and report back through its loading flag and events, while
 * refresh failures are handled inline and so clear loading and send the failed event themselves.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.utils.extensions.findDisplayNameOrEmpty
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

import java.text.SimpleDateFormat

class UserDetailsViewModel(val finOrVin: String, val user: VehicleAssignedUser) : ViewModel() {

    /**
     * Starts false; deleteUser and allowPermanentAccess set it true, and the Always handlers or
     * the refresh-failure branches clear it.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val temporaryVisible: MutableLiveData<Boolean> = MutableLiveData(user.isTemporary)
    val email: MutableLiveData<String?> = MutableLiveData(user.email)
    val mobileNumber: MutableLiveData<String?> = MutableLiveData(user.mobileNumber)
    val displayName: MutableLiveData<String?> = MutableLiveData(user.displayName)
    /**
     * Blank counts as absent, so an e-mail of "  " gives false.
     */
    val emailVisible: LiveData<Boolean> = Transformations.map(email) { it.isNullOrBlank().not() }
    val mobileNumberVisible: LiveData<Boolean> = Transformations.map(mobileNumber) { it.isNullOrBlank().not() }

    // Contact info is shown as soon as either the e-mail or the mobile number is shown.
    val contactInfoVisible: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source reads the other's current value, because a MediatorLiveData callback only
        // receives the source that changed.
        addSource(emailVisible) { value = it == true || mobileNumberVisible.value == true }
        addSource(mobileNumberVisible) { value = it == true || emailVisible.value == true }
    }

    val deleteUserEvent: MutableLiveEvent<String> = MutableLiveEvent()
    val deleteUserSuccessfulEvent: MutableLiveEvent<VehicleAssignedUser> = MutableLiveEvent()
    val deleteUserFailedEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()

    val allowPermanentAccessEvent: MutableLiveEvent<String> = MutableLiveEvent()
    val allowPermanentAccessSuccessfulEvent: MutableLiveEvent<VehicleAssignedUser> =
        MutableLiveEvent()
    val allowPermanentAccessFailedEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()
    val profileImageUrl: MutableLiveData<String?> = MutableLiveData(user.profilePictureLink)

    fun onDeleteUser() = deleteUserEvent.sendEvent(user.findDisplayNameOrEmpty())

    fun deleteUser() {
        loading.postValue(true)
        MBIngressKit.refreshTokenIfRequired()
            .onComplete {
                deleteUserWithFin(finOrVin, user.vehicleMobileAccessKey)
            }
            .onFailure {
                loading.postValue(false)
                with(deleteUserFailedEvent) {
                    sendEvent()
                }
                MBLoggerKit.d("Failed to refresh token. ${it?.localizedMessage}")
            }
    }

    /**
     * Success sends the original user unchanged, while failure and the loading reset go to
     * DeleteUserFailed and DeleteUserAlways.
     */
    private fun deleteUserWithFin(finOrVin: String, mobileAccessKey: String?) = deleteAssignedUserWithFin(finOrVin, mobileAccessKey)
        .onComplete { deleteUserSuccessfulEvent.sendEvent(user) }
        .onFailure(DeleteUserFailed(this))
        .onAlways(DeleteUserAlways(this))

    fun onAllowPermanentAccess() =
        allowPermanentAccessEvent.sendEvent(user.validUntil?.let {
            SimpleDateFormat.getDateTimeInstance().format(it)
        } ?: "")

    fun allowPermanentAccess() {
        loading.postValue(true)
        MBIngressKit.refreshTokenIfRequired()
            .onComplete {
                upgradeTemporaryUser(finOrVin, user.vehicleMobileAccessKey)
                    .onComplete(AllowPermanentAccessSucceeded(this))
                    .onFailure(AllowPermanentAccessFailed(this))
                    .onAlways(AllowPermanentAccessAlways(this))
            }
            .onFailure {
                // Loading is cleared here because the Always handler is only attached to the
                // upgrade task, not to the token refresh.
                loading.postValue(false)
                with(allowPermanentAccessFailedEvent) {
                    sendEvent()
                }
                MBLoggerKit.e("Failed to refresh token. ${it?.localizedMessage}")
            }
    }
}

/*
 * Runs a profile assignment wizard. It fetches the vehicle's profiles through myCarProvider, keeps
 * the chosen one and connects it, and publishes each outcome as a ProfileAssignmentViewState
 * subtype on viewState. Both requests need a vehicle number from the base class and do nothing
 * without one. Separate failure counters, capped by REQUEST_LIMIT, decide whether a retry trigger
 * is offered.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation

class ProfileAssignmentWizardViewModel(
    private val myCarProvider: MyCarProvider,
    private val featureChecker: FeatureVisibilityChecker,
    private val carExtraDataRepository: CarExtraDataRepository
) : BaseNbsDialogViewModel(myCarProvider = myCarProvider) {

    private val _viewState = MutableLiveData<ProfileAssignmentViewState>()
    val viewState: LiveData<ProfileAssignmentViewState> = _viewState

    private var selectedProfile: VehicleProfileInformation? = null

    /**
     * These are failure counts. A retry stays available while the count is at most REQUEST_LIMIT,
     * so the fourth counted failure turns the retry off.
     */
    var requestCountFetchProfiles = 0
    var requestCountConnectProfile = 0

    fun fetchProfiles(isRefresh: Boolean) {

        val vin = getVehicleNumber() ?: return

        myCarProvider.fetchProfiles(vin)
            .onComplete {

                // With exactly one profile, that profile is selected automatically, so
                // connectProfile works without setSelection.
                if (it.size == 1) {
                    selectedProfile = it.first()
                }

                // Success resets the counter, so the retry trigger is always available in this
                // state.
                requestCountFetchProfiles = 0
                _viewState.value = ProfileSelectionViewState(
                    profileFetchSuccess = true,
                    profileFetchTriggerAvailable = requestCountFetchProfiles <= REQUEST_LIMIT,
                    profiles = it,
                    isNTG55 = isNtg55()
                )
            }.onFailure {
                // Refresh failures are not counted. For example, three failed non-refresh fetches
                // leave the count at 3 and the retry on, and a fourth makes it 4 and turns the
                // retry off.
                if (!isRefresh) {
                    requestCountFetchProfiles++
                }
                _viewState.value = ProfileSelectionViewState(
                    profileFetchSuccess = false,
                    profileFetchTriggerAvailable = requestCountFetchProfiles <= REQUEST_LIMIT,
                    profiles = null,
                    isNTG55 = isNtg55()
                )
            }
    }

    fun setSelection(profile: VehicleProfileInformation) {
        selectedProfile = profile
    }

    fun connectProfile() {
        // Does nothing until a profile has been selected.
        selectedProfile?.let {
            connectProfile(it)
        }
    }

    fun fetchSyncState() {
        _viewState.value = AutoSyncViewState(
            isNtg55 = isNtg55()
        )
    }

    fun sendProfileAssignmentHomeAlertItemUpdate() {
        carExtraDataRepository.setUpdateProfileAssignmentHomeAlertItem(true)
        triggerVehicleStatusUpdateForAllObservers()
    }

    fun isNtg55(): Boolean {
        return featureChecker.isFeatureWithServiceVisible(633)
    }

    private fun connectProfile(profile: VehicleProfileInformation) {
        val vin = getVehicleNumber() ?: return

        myCarProvider.connectProfile(vin, profile)
            .onComplete {
                // Unlike a successful fetch, a successful connect keeps
                // requestCountConnectProfile, so earlier failures still count against the limit.
                _viewState.value = ConnectProfileViewState(
                    isSuccess = true,
                    connectProfileTriggerAvailable = requestCountConnectProfile <= REQUEST_LIMIT,
                    profilePicture = it
                )
            }.onFailure {
                requestCountConnectProfile++
                _viewState.value = ConnectProfileViewState(
                    isSuccess = false,
                    connectProfileTriggerAvailable = requestCountConnectProfile <= REQUEST_LIMIT,
                    profilePicture = null
                )
            }
    }

    companion object {
        const val REQUEST_LIMIT = 3
    }
}

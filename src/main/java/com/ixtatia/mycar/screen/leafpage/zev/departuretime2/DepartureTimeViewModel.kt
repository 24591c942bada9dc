package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import androidx.lifecycle.Observer
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Departure times of the vehicle's weekly profile (newer head units): the next departure, one row
 * per time profile, adding, editing and switching profiles locally, and saving them to the vehicle.
 * The local profiles live in the WeeklyProfileManager; the vehicle's profile replaces them on each
 * status update unless the user is editing.
 */
class DepartureTimeViewModel(
    val viewMapper: DepartureTimeViewMapper,
    private val weeklyProfileManager: WeeklyProfileManager,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    val items = MutableLiveArrayList<DynamicRecyclerItem>()
    val viewState = NonNullableLiveData(DepartureTimeViewState())
    val onShowEditDialog = MutableLiveEvent<ProfileEntry>()

    /** Set by the page while the edit dialog is open; status updates then keep the local profiles. */
    var editDialogActive = false

    var maxProfileCount = 0
        private set

    private val headerItem = HeaderItem()
    private val profileItems = ArrayList<ProfileEntryItem>()
    private var weeklyProfile: WeeklyProfile? = null

    private val onItemChanged: () -> Unit = { setSaveButtonEnabled(weeklyProfileManager.isRemoteUpdatable()) }

    private val viewStateObserver = Observer<DepartureTimeViewState> { state ->
        updateItems(state)
        setSaveButtonEnabled(weeklyProfileManager.isRemoteUpdatable())
    }

    init {
        viewState.observeForever(viewStateObserver)
    }

    fun isMaxProfileCountExceeded() = weeklyProfileManager.localData.value.size >= maxProfileCount

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val profile = status.hu.weeklyProfile.value
        if (profile != null) {
            weeklyProfile = profile
            maxProfileCount = profile.allowedTimeProfiles
            if (shouldUpdateUi && !editDialogActive) weeklyProfileManager.setRemote(profile)
        }
        viewState.value = mapViewState(weeklyProfileManager.localData.value, blockingState != null || profile == null)
        setSaveButtonEnabled(weeklyProfileManager.isRemoteUpdatable())
        // The page has no status of its own: once the command has ended, its progress line goes.
        if (!isCommandRunning && blockingState == null) hideStatusLine()
    }

    override fun onSaveButtonClicked() {
        val profile = weeklyProfile ?: return
        val vin = getVehicleNumber() ?: return
        editDialogActive = false
        weeklyProfileManager.updateSdkModelByLocalData(profile)
        sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.WeekProfileConfigureV2(vin, profile)))
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        editDialogActive = false
        weeklyProfile?.let { weeklyProfileManager.setRemote(it) }
    }

    override fun getRelatedCommands() = listOf(CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2)

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        if (vagCommandError.getBaseCommandError() == BaseCommandError.REJECTED) viewMapper.mapCommandErrorRejectedText()
        else viewMapper.mapCommandErrorText()

    private fun mapViewState(profiles: List<ProfileEntry>, isBlocking: Boolean): DepartureTimeViewState {
        return DepartureTimeHelper.mapToDepartureTimeViewState(
            TimeUtils.Current.getDay(), TimeUtils.Current.getMinutesFromMidnight(), profiles, isBlocking
        )
    }

    /** The header first, then one row per profile, the rows kept while their profile stays. */
    private fun updateItems(state: DepartureTimeViewState) {
        headerItem.update(state, viewMapper)
        val rows = state.profiles.map { profile ->
            profileItems.find { it.profileEntry.identityHashCode == profile.identityHashCode }
                ?.apply { update(profile, state.isBlocking) }
                ?: ProfileEntryItem(profile, onItemChanged, onShowEditDialog, weeklyProfileManager, state.isBlocking)
        }
        profileItems.clear()
        profileItems.addAll(rows)
        items.value.clear()
        items.addAllAndDispatch(listOf(headerItem) + rows)
    }

    override fun onCleared() {
        viewState.removeObserver(viewStateObserver)
        super.onCleared()
    }
}

package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * The ProfileEntryItem represents a single row in the RecyclerView.
 * It shows an overview of a single profile along with a button to show the edit dialog.
 *
 */
class ProfileEntryItem constructor(
    profileEntry: ProfileEntry,
    private val onItemChanged: () -> Unit,
    val onShowEditDialog: MutableLiveEvent<ProfileEntry>,
    private val weeklyProfileManager: WeeklyProfileManager,
    isBlocking: Boolean = false,
) : DynamicRecyclerItem() {

    var profileEntry: ProfileEntry = profileEntry

    /**
     * The LiveData fields start from the constructor entry and are overwritten together in
     * update().
     */
    private val minutesFromMidnight = NonNullableLiveData(profileEntry.minutesFromMidnight)
    /**
     * toList() gives the LiveData its own list instance, separate from the entry's days
     * collection.
     */
    private val selectedDays = NonNullableLiveData(profileEntry.days.toList())
    private val isEnabled = NonNullableLiveData(profileEntry.isEnabled)
    val isBlocking = NonNullableLiveData(isBlocking)

    fun getMinutesFromMidnight(): NonNullableLiveData<Int> = minutesFromMidnight
    fun getSelectedDays(): NonNullableLiveData<List<Day>> = selectedDays
    fun isEnabled(): NonNullableLiveData<Boolean> = isEnabled

    /**
     * Update the ProfileEntryItem with data of a ProfileEntry.
     *
     * @param profile the profile data
     * @param blocking true if the item should be shown as blocked
     */
    fun update(profile: ProfileEntry, blocking: Boolean) {
        // Every field is replaced from the same profile, so the LiveData values and profileEntry
        // agree after an update.
        profileEntry = profile.copy()
        minutesFromMidnight.value = profile.minutesFromMidnight
        selectedDays.value = profile.days.toList()
        isEnabled.value = profile.isEnabled
        isBlocking.value = blocking
    }

    /**
     * Notify the item that the enable state of the profile has changed.
     * Inform the WeeklyProfileManager of the updated state and invoke the
     * item-changed callback.
     *
     * @param isEnabled true if the profile is now enabled, false otherwise
     */
    fun notifyEnableStateChanged(isEnabled: Boolean) {
        // Only profileEntry changes here. The binder sets the isEnabled LiveData before calling
        // this. The manager receives the new entry before the callback runs.
        this.profileEntry = profileEntry.copy(isEnabled = isEnabled)
        weeklyProfileManager.updateLocalProfile(profileEntry)
        onItemChanged()
    }

    override fun createViewBinder() = ProfileEntryViewBinder()

    override fun getIdentifier(): Int = profileEntry.identityHashCode

    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash(innerStateHash())
        // isBlocking is hashed on top of the inner state, so a change in blocking alone changes
        // the hash.
        result = result.addHash(isBlocking.value)
        return result
    }

    fun innerStateHash(): Int {
        var res = initHash()
        res = res.addHash(profileEntry.index)
        res = res.addHash(minutesFromMidnight.value)
        // Summing the day hashes makes the result independent of order: [MONDAY, FRIDAY] and
        // [FRIDAY, MONDAY] hash alike.
        var daySum = 0
        selectedDays.value.forEach {
            daySum += it.hashCode()
        }
        res = res.addHash(daySum)
        res = res.addHash(isEnabled.value)
        return res
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        // Equality rests only on innerStateHash: index, time, days and enabled state.
        return innerStateHash() == (other as ProfileEntryItem).innerStateHash()
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time2_profile_entry
}

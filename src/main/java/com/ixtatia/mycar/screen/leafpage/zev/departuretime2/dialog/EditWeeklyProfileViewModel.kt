/*
 * Holds the state of the dialog for adding or editing one weekly departure profile: the edit flag,
 * the departure time in minutes after midnight, the chosen days and the clock format. update fills
 * these from an existing ProfileEntry or resets them for a new one. The three click handlers only
 * raise one-shot events, leaving saving, cancelling and deleting to whoever observes them.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.ProfileEntry
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class EditWeeklyProfileViewModel : MBGenericDialogViewModel(null, null) {

    /**
     * True only after update was given a non-null profile.
     */
    val isInEditMode = NonNullableLiveData(false)

    /**
     * Minutes after midnight; the default of 450 is 7:30.
     */
    val currentTime = NonNullableLiveData(DEFAULT_ONCE_DEPARTURE_TIME)

    val selectedDays = MutableLiveArrayList<Day>(emptyList())

    /**
     * Read once here and read again on every update, so a clock-format change between openings of
     * the dialog is picked up.
     */
    val is24HourFormat = NonNullableLiveData(UnitProvider.is24HourFormat())

    val onSave = MutableLiveEvent<Unit>()

    val onCancel = MutableLiveEvent<Unit>()

    val onDelete = MutableLiveEvent<Unit>()

    fun update(profile: ProfileEntry?) {
        if (profile != null) {
            isInEditMode.value = true
            currentTime.value = profile.minutesFromMidnight
            // A new ArrayList is built so that the helper clearing and refilling selectedDays in
            // place does not alter the profile's own days.
            selectedDays.value = ArrayList(profile.days)
            is24HourFormat.value = UnitProvider.is24HourFormat()
        } else {
            isInEditMode.value = false
            currentTime.value = DEFAULT_ONCE_DEPARTURE_TIME
            selectedDays.value = ArrayList()
            is24HourFormat.value = UnitProvider.is24HourFormat()
        }
    }

    fun onSaveClicked() {
        onSave.sendEvent(Unit)
    }

    fun onCancelClicked() {
        onCancel.sendEvent(Unit)
    }

    fun onDeleteClicked() {
        onDelete.sendEvent(Unit)
    }

    companion object {
        // set default Leaf Departure Time at 7: 30
        const val DEFAULT_ONCE_DEPARTURE_TIME = 7 * 60 + 30
    }
}

/*
 * The fence being edited is read once from the helper's selectedFence; its name, days, times and
 * trigger fill the form. Without such a fence the defaults apply: every day, the whole day, both
 * directions and a generated name. Times are kept as minutes of the day, sent to the picker as
 * hour and minute pairs, and shown through updateTimes. onSaveClicked builds ActiveTimes and then
 * either updates the fence and goes back, or creates it and opens the area list with a cleared
 * back stack. Either way, the result is written into the helper's shared fencesList.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.ActiveTimes
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialogConfig

/**
 * The behaviour of a new or edited area: its name, the days and times it is watched, and whether
 * entering, leaving or both are reported. Saving creates the fence (with the shape chosen on the
 * map) or updates the selected one.
 */
class NewAreaBehaviourViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    private companion object {
        const val MINUTES_PER_HOUR = 60
        /**
         * 1439 is 23:59 counted in minutes since midnight, the last minute of a day.
         */
        const val END_OF_DAY = 24 * 60 - 1
    }

    /**
     * Read only once, so a later change of the helper's selection does not switch this screen
     * between edit and create.
     */
    private val editedFence: Fence? = geofencingHelper.selectedFence

    val isEditMode = MutableLiveData(editedFence != null)
    val isSaving = MutableLiveData(false)
    val name = MutableLiveData(editedFence?.name ?: geofencingHelper.generateDefaultName())
    val buttonText = MutableLiveData(geofencingMapper.newAreaSaveButton)

    val dayMonday = MutableLiveData(true)
    val dayTuesday = MutableLiveData(true)
    val dayWednesday = MutableLiveData(true)
    val dayThursday = MutableLiveData(true)
    val dayFriday = MutableLiveData(true)
    val daySaturday = MutableLiveData(true)
    val daySunday = MutableLiveData(true)

    /** Monday to Sunday, in the order of the fence's day numbers 1..7. */
    val weekdaysList = listOf(dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday, daySunday)

    val switchAlways = MutableLiveData(true)
    val triggerOnEntry = MutableLiveData(false)
    val triggerOnLeave = MutableLiveData(false)
    /**
     * The default is both directions, which is also what selectedTrigger returns when neither
     * single direction is set.
     */
    val triggerOnEntryAndLeave = MutableLiveData(true)

    /**
     * Minutes since midnight; 0 to 1439 covers the whole day.
     */
    private var minutesFrom = 0
    private var minutesTo = END_OF_DAY
    val timeFrom = MutableLiveData<String>()
    val timeTo = MutableLiveData<String>()

    val timePickerDialogConfig = MutableLiveData(
        TimePickerDialogConfig(
            title = geofencingMapper.newAreaDialogTitle,
            buttonNegativeLabel = geofencingMapper.timepickerCancelButton,
            buttonPositiveLabel = geofencingMapper.timepickerSaveButton,
            is24HourFormat = is24HourFormat()
        )
    )
    val timePickerFromEvent = MutableLiveEvent<Pair<Int, Int>>()
    val timePickerToEvent = MutableLiveEvent<Pair<Int, Int>>()

    init {
        title.value = editedFence?.let { geofencingMapper.getTitleNewAreaEditMode(it.name) } ?: geofencingMapper.titleNewAreaCreateMode
        subtitle.value = licensePlate
        editedFence?.activeTimes?.let { times ->
            weekdaysList.forEachIndexed { index, day -> day.value = times.days.contains(index + 1) }
            minutesFrom = times.begin
            minutesTo = times.end
            // The switch is on only for all seven days from 0 to 1439. Days 1 to 7 from 480 to
            // 1080 (8:00 to 18:00) leave it off.
            switchAlways.value = times.days.size == weekdaysList.size && times.begin == 0 && times.end == END_OF_DAY
        }
        editedFence?.violationType?.let { setTrigger(it) }
        updateTimes()
    }

    /** At least one day stays selected: unselecting the last one selects it again. */
    fun validateWeekdaySelection(day: MutableLiveData<Boolean>) {
        // Meant to be called after a day is toggled: if no day is left selected, the day just
        // turned off is turned back on.
        if (weekdaysList.none { it.value == true }) day.value = true
    }

    /**
     * The picker gets hours and minutes: 570 becomes (9, 30).
     */
    fun onTimeFromClicked() = timePickerFromEvent.sendEvent(minutesFrom / MINUTES_PER_HOUR to minutesFrom % MINUTES_PER_HOUR)

    fun onTimeToClicked() = timePickerToEvent.sendEvent(minutesTo / MINUTES_PER_HOUR to minutesTo % MINUTES_PER_HOUR)

    fun onPickerButtonUpdated(hour: Int, minute: Int, isFrom: Boolean) {
        // 17:45 becomes 1065. Picking any time turns the always switch off.
        if (isFrom) minutesFrom = hour * MINUTES_PER_HOUR + minute else minutesTo = hour * MINUTES_PER_HOUR + minute
        switchAlways.value = false
        updateTimes()
    }

    fun onClearNameClicked() {
        name.value = ""
    }

    fun onSaveClicked(view: View) {
        val vin = finOrVin ?: return
        // A blank or missing name is replaced by a generated one.
        val fenceName = name.value?.takeIf { it.isNotBlank() } ?: geofencingHelper.generateDefaultName()
        val always = switchAlways.value == true
        // When always is on, the days and times chosen below are ignored, and all seven days from
        // 0 to 1439 are saved.
        val activeTimes = ActiveTimes(
            days = if (always) (1..weekdaysList.size).toList()
            else weekdaysList.mapIndexedNotNull { index, day -> if (day.value == true) index + 1 else null },
            begin = if (always) 0 else minutesFrom,
            end = if (always) END_OF_DAY else minutesTo
        )
        isSaving.value = true
        val edited = editedFence
        if (edited != null) {
            // The shape chosen on the map replaces the old one; without a new shape, the edited
            // fence keeps its own.
            val fence = edited.copy(name = fenceName, activeTimes = activeTimes, violationType = selectedTrigger(),
                shape = geofencingHelper.newAreaShape ?: edited.shape)
            geofencingApi.updateFence(fence)
                .onComplete {
                    isSaving.value = false
                    // The updated fence replaces the entry with the same id in the shared list.
                    geofencingHelper.fencesList.value = geofencingHelper.fencesList.value?.map { if (it.id == fence.id) fence else it }
                    showMessage(geofencingMapper.getMessageSuccessGeofenceUpdate(fenceName))
                    navigator.handleBackPressed()
                }
                .onFailure {
                    isSaving.value = false
                    showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(fenceName))
                }
        } else {
            // A new fence has no id yet and starts active.
            val fence = Fence(null, fenceName, true, activeTimes, selectedTrigger(), geofencingHelper.newAreaShape)
            geofencingApi.createFence(fence, vin)
                .onComplete { created ->
                    isSaving.value = false
                    // The fence returned by the create call is appended; a null list counts as
                    // empty.
                    geofencingHelper.fencesList.value = geofencingHelper.fencesList.value.orEmpty() + created
                    showMessage(geofencingMapper.getMessageSuccessGeofenceCreate(fenceName))
                    // The back stack is cleared so that going back does not reopen the creation
                    // screens.
                    navigator.showGeofencingFragment(clearBackstack = true)
                }
                .onFailure {
                    isSaving.value = false
                    showMessage(geofencingMapper.getMessageFailedGeofenceCreate(fenceName))
                }
        }
    }

    /**
     * The first set flag wins, checked in this order: entry, then leave, else both.
     */
    private fun selectedTrigger() = when {
        triggerOnEntry.value == true -> GeofenceViolationType.ENTER
        triggerOnLeave.value == true -> GeofenceViolationType.LEAVE
        else -> GeofenceViolationType.LEAVE_AND_ENTER
    }

    private fun setTrigger(type: GeofenceViolationType) {
        triggerOnEntry.value = type == GeofenceViolationType.ENTER
        triggerOnLeave.value = type == GeofenceViolationType.LEAVE
        triggerOnEntryAndLeave.value = type == GeofenceViolationType.LEAVE_AND_ENTER
    }

    private fun updateTimes() {
        timeFrom.value = geofencingMapper.getFormattedTime(minutesFrom, is24HourFormat())
        timeTo.value = geofencingMapper.getFormattedTime(minutesTo, is24HourFormat())
    }
}

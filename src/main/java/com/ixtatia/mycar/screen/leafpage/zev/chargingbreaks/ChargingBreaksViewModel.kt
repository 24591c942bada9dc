/*
 * Keeps an editable list of charging breaks for a picker dialog and publishes every change through
 * LiveData. The picker config, built once at construction, routes its confirm and delete callbacks
 * into updateChargingBreak and deleteChargingBreak. Both change the private list and then call
 * dispatchChargingBreaksChange, which sorts it and pushes out the list, a limit flag and the
 * next-break text. Vehicle status updates refresh the next-break text and the save button state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.ui.dialog.DurationPickerConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.update

class ChargingBreaksViewModel(
    private val viewMapper: ChargingBreaksViewMapper,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    companion object {
        /**
         * The limit flag in chargingBreaksChanged is true only when the list size equals this
         * count.
         */
        const val CHARGING_BREAKS_LIMIT = 4
        /**
         * Passed to the picker as its minuteStep.
         */
        const val CHARGING_BREAKS_MINUTE_STEP = 15
    }

    val pickerConfigChanged = MutableLiveData<DurationPickerConfig>()
    val nextChargingBreakChanged = MutableLiveData<String>()

    /**
     * Carries the sorted list and the limit flag; the Pair holds the mutable list itself, so
     * observers see later edits to it.
     */
    val chargingBreaksChanged = MutableLiveData<Pair<List<Duration>, Boolean>>()
    private val chargingBreaks = mutableListOf<Duration>()

    /**
     * Property initializers run before this block, so the LiveData exists when the config is
     * assigned.
     */
    init {
        pickerConfigChanged.value = getDurationPickerConfig()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        nextChargingBreakChanged.value = getNextChargingBreakTime()
        setSaveButtonEnabled(canBeSaved())
    }

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf()

    /**
     * Because every dispatch sorts by start time, the first entry is the earliest break; an empty
     * list yields the not-set text.
     */
    private fun getNextChargingBreakTime(): String {
        return if(chargingBreaks.isNotEmpty()){
            viewMapper.mapToNextChargingBreak(chargingBreaks.first())
        } else {
            viewMapper.mapToNextChargingBreakNotSet()
        }
    }

    private fun getDurationPickerConfig(): DurationPickerConfig {
        return DurationPickerConfig(
            title = viewMapper.mapToDurationPickerTitle(),
            editTitle = viewMapper.mapToDurationPickerEditTitle(),
            startTimeLabel = viewMapper.mapToDurationPickerStartTimeLabel(),
            endTimeLabel = viewMapper.mapToDurationPickerEndTimeLabel(),
            buttonNegativeLabel = viewMapper.mapToDurationPickerNegativeButton(),
            buttonPositiveLabel = viewMapper.mapToDurationPickerPositiveButton(),
            buttonDeleteLabel = viewMapper.mapToDurationPickerDeleteButton(),
            onPositiveDismiss = { id, startHour, startMinute, endHour, endMinute ->
                updateChargingBreak(Duration(id, startHour, startMinute, endHour, endMinute))
            },
            onDeleteDismiss = { id -> deleteChargingBreak(id) },
            minuteStep = CHARGING_BREAKS_MINUTE_STEP
        )
    }

    private fun updateChargingBreak(duration: Duration) {
        // An entry with the same id is updated in place; when no entry has that id, the duration
        // is appended.
        chargingBreaks.firstOrNull { it.id == duration.id }?.run {
            update(duration)
        } ?: chargingBreaks.add(duration)
        dispatchChargingBreaksChange()
    }

    private fun deleteChargingBreak(id: Int) {
        // An unknown id leaves the list unchanged, but a change is still dispatched.
        chargingBreaks.firstOrNull { it.id == id }?.run {
            chargingBreaks.remove(this)
        }
        dispatchChargingBreaksChange()
    }

    private fun dispatchChargingBreaksChange() {
        sortChargingBreaks()
        chargingBreaksChanged.value = Pair(chargingBreaks, chargingBreaks.size == CHARGING_BREAKS_LIMIT)
        nextChargingBreakChanged.value = getNextChargingBreakTime()
    }

    private fun sortChargingBreaks() {
        // Orders by hour, then minute, so 9:30 precedes 10:00 and 10:00 precedes 10:15; sortWith
        // is stable, so equal start times keep their order.
        chargingBreaks.sortWith(compareBy({ it.startHour }, { it.startMinute }))
    }

    override fun onSaveButtonClicked() {
    }

    fun canBeSaved(): Boolean = false
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        return ""
    }
}

/*
 * Builds the details screen for one geofence area by watching the repository's area list, picking
 * the area with the chosen id and turning each linked functionality into a group of action rows
 * posted to viewState. Each row carries callbacks that send navigation or popup commands through
 * commandQueue, or that edit or delete a functionality through the repository. Nothing here writes
 * viewState except the repository observer, so every on-screen change comes from a repository
 * emission. setData must run before onEditAreaClicked can act, because selectedArea is only filled
 * inside that observer. Speed alert groups also get an expiry line chosen by bands of remaining
 * minutes.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.lifecycle.MediatorLiveData

import com.ixtatia.mbcarkit.business.model.geofencing.ActiveTimes
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowConfig
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityType
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceOnboardDetailsViewModel(
    private val viewMapper: GeofenceOnboardViewMapper,
    private val geofencingHelper: GeofencingHelper,
    private val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Latest repository copy of the shown area, set on each emission that contains its id. It
     * stays null until the first such emission, and keeps its old value if a later emission no
     * longer contains the id.
     */
    private var selectedArea: GeofenceOnboardModel? = null

    /**
     * A MediatorLiveData so the repository's area LiveData can be attached as a source in setData.
     * Each value holds the area and one inner row list per functionality group.
     */
    val viewState = MediatorLiveData<GeofenceOnboardDetailsViewState>()

    /**
     * Loop to setup all functionalities linked in given geofence
     * [GeofenceOnboardFunctionalityType] has to be defined in order to keep the view in the same order
     * after refresh
     */
    fun setData(area: GeofenceOnboardModel) {

        // The row list is rebuilt on every emission from the repository. The area is looked up by
        // id, so the latest repository copy is shown, not the object passed in. A recreated page
        // sets its area again, and its source replaces the earlier one.
        viewState.removeSource(repository.getGeofenceAreas())
        viewState.addSource(repository.getGeofenceAreas()) { geofences ->
            val currentArea = geofences.find { it.id == area.id }

            // If the id is missing from an emission, nothing is posted and the screen keeps its
            // previous state.
            currentArea?.let {
                selectedArea = it
                val actionAreaConfigs = convertAreaToActionAreaConfig(area = it)
                // postValue can be called off the main thread. If several values are posted before
                // delivery, only the last one reaches observers.
                viewState.postValue(GeofenceOnboardDetailsViewState(it, actionAreaConfigs))
            }
        }
    }

    /**
     * Returns one inner list per functionality, sorted by type ordinal so a refresh keeps the same
     * order. A trailing link group is added when there are fewer functionalities than types. For
     * example, an area with only a speed alert gets [speed alert rows, link rows].
     */
    private fun convertAreaToActionAreaConfig(area: GeofenceOnboardModel): List<List<ActionRowConfig>> {
        var config = area.functionalities
            .sortedBy { it.functionalityType.ordinal } //keep order of the items
            .map { functionality ->
                when(functionality) {
                    is GeofenceOnboardFunctionalityModel.SpeedAlert -> {
                        setupSpeedAlertFunctionality(area, functionality)
                    }
                    is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                        setupAreaSurveillanceFunctionality(area, functionality)
                    }
                }
            }

        // if some functionality is missing add link for it at the end
        if(area.functionalities.size < GeofenceOnboardFunctionalityType.values().size) {
            config = config.plus(listOf(setupEmptyFunctionalities(area)))
        }
        return config
    }

    /**
     * Rows, in order: title with toggle and delete, threshold with edit, violations link, an
     * expiry line only when SYNCHRONISED, then a sync status row. Entries that end up null are
     * dropped by filterNotNull.
     */
    private fun setupSpeedAlertFunctionality(
        area: GeofenceOnboardModel,
        speedAlert: GeofenceOnboardFunctionalityModel.SpeedAlert
    ): List<ActionRowConfig> {

        return listOf(
            ActionRowConfig(
                title = mapTitle(speedAlert),
                action = when (speedAlert.synchronizationStatus) {
                    // While the change is PENDING, a loading indicator replaces the toggle.
                    // Together with the missing delete button below, the row offers no new toggle
                    // or delete until the status changes.
                    GeofenceOnboardSynchronizationStatus.PENDING -> ActionRowConfig.Action.Loading
                    else -> ActionRowConfig.Action.Toggle(
                        isChecked = speedAlert.isActive,
                        callback = { isChecked ->
                            onToggleSwitched(area, speedAlert, isChecked)
                        }
                    )
                },
                secondAction = when (speedAlert.synchronizationStatus) {
                    GeofenceOnboardSynchronizationStatus.PENDING -> null
                    else -> ActionRowConfig.Action.Button.Icon(
                        icon = R.drawable.ic_delete,
                        callback = {
                            onDeleteFunctionalityClicked(area, speedAlert)
                        })
                }
            ),

            ActionRowConfig(
                icon = R.drawable.ic_speed_alert,
                label = viewMapper.speedLimit(),
                value = viewMapper.mapValueWithUnit(
                    speedAlert.threshold.toString(),
                    UnitProvider.speedUnit
                ),
                action = ActionRowConfig.Action.Button.Text(
                    label = viewMapper.buttonEdit(),
                    callback = {
                        onEditFunctionalityClicked(area, speedAlert)
                    }
                )
            ),

            ActionRowConfig(
                icon = R.drawable.ic_error,
                label = viewMapper.speedAlertViolations(),
                action = ActionRowConfig.Action.Next {
                    onViolationsClick(area, speedAlert)
                }
            ),

            if (speedAlert.synchronizationStatus == GeofenceOnboardSynchronizationStatus.SYNCHRONISED) {
                // Returns a label and a time text, for example "Expires in" and "2 h 15 min". They
                // are joined on two lines.
                val timeLeftMessage = getExpireMessage(speedAlert.endTime)
                val customizationApplied = SpannableString("${timeLeftMessage.first}\n${timeLeftMessage.second}")
                timeLeftMessage.second?.let {
                    // The span runs from the newline (index first.length) to the end of the
                    // string. With a 10-char label and a 5-char text it covers 10..16, so only the
                    // second line gets normal weight.
                    customizationApplied.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        timeLeftMessage.first.length,
                        timeLeftMessage.first.length + it.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                ActionRowConfig(
                    description = customizationApplied
                )
            } else null,
            setupSynchronizationMessageIfNeeded(speedAlert)
        ).filterNotNull()
    }

    /**
     * Same layout as the speed alert group, but the second row shows the violation type, icon and
     * active times, and there is no expiry line.
     */
    private fun setupAreaSurveillanceFunctionality(
        area: GeofenceOnboardModel,
        areaSurveillance: GeofenceOnboardFunctionalityModel.AreaSurveillance
    ): List<ActionRowConfig> {

        return listOf(
            ActionRowConfig(
                title = mapTitle(areaSurveillance),
                action = when (areaSurveillance.synchronizationStatus) {
                    GeofenceOnboardSynchronizationStatus.PENDING -> ActionRowConfig.Action.Loading
                    else -> ActionRowConfig.Action.Toggle(
                        isChecked = areaSurveillance.isActive,
                        callback = { isChecked ->
                            onToggleSwitched(area, areaSurveillance, isChecked)
                        }
                    )
                },
                secondAction = if (areaSurveillance.synchronizationStatus != GeofenceOnboardSynchronizationStatus.PENDING) {
                    // The icon is passed positionally and the callback by name. Both are left out
                    // while PENDING, as in the speed alert group.
                    ActionRowConfig.Action.Button.Icon(
                        R.drawable.ic_delete,
                        callback = {
                            onDeleteFunctionalityClicked(area, areaSurveillance)
                        }
                    )
                } else null
            ),

            ActionRowConfig(
                icon = mapIcon(areaSurveillance),
                label = mapLabel(areaSurveillance),
                value = mapValue(areaSurveillance),
                action = ActionRowConfig.Action.Button.Text(
                    label = viewMapper.buttonEdit(),
                callback = {
                    onEditFunctionalityClicked(area, areaSurveillance)
                })
            ),

            ActionRowConfig(
                icon = R.drawable.ic_error,
                label = viewMapper.areaSurveillanceViolations(),
                action = ActionRowConfig.Action.Next {
                    onViolationsClick(area, areaSurveillance)
                }
            ),
            setupSynchronizationMessageIfNeeded(areaSurveillance)
        ).filterNotNull()
    }

    /**
     * Fallback group: a "nothing linked" text and a link button that opens the link functionality
     * page for this area.
     */
    private fun setupEmptyFunctionalities(area: GeofenceOnboardModel) : List<ActionRowConfig> {
        return listOf(
            ActionRowConfig(
                description = SpannableString(viewMapper.noFunctionalityLinked())
            ),
            ActionRowConfig(
                action = ActionRowConfig.Action.Button.IconText(
                    icon = R.drawable.ic_link_19dp,
                    label = viewMapper.linkFunctionality(),
                    hasBackground = true,
                    callback = {
                        onLinkFunctionalityClick(area)
                    }
                )
            )
        )
    }

    /**
     * The when expression has no else branch, so it must cover every sync status and a new status
     * will not compile until it is handled here.
     */
    private fun setupSynchronizationMessageIfNeeded(functionality: GeofenceOnboardFunctionalityModel): ActionRowConfig? {
        return when(functionality.synchronizationStatus) {
            GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> {
                // Null adds no row, because the callers drop nulls with filterNotNull.
                null
            }
            GeofenceOnboardSynchronizationStatus.PENDING -> {
                val title = when(functionality) {
                    is GeofenceOnboardFunctionalityModel.AreaSurveillance -> viewMapper.syncStatusAreaSurveillancePending()
                    is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.syncStatusSpeedAlertPending()
                }
                // Pending row: a type-specific title plus a shared pending description, with no
                // icon.
                ActionRowConfig(
                    label = title,
                    value = viewMapper.syncStatusPendingDescription()
                )
            }
            GeofenceOnboardSynchronizationStatus.FAILED -> {
                val title = when(functionality) {
                    is GeofenceOnboardFunctionalityModel.AreaSurveillance -> viewMapper.syncStatusAreaSurveillanceFailes()
                    is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.syncStatusSpeedAlertFailes()
                }
                // Failed row: same shape as pending, but with an info icon and the failed
                // description.
                ActionRowConfig(
                    icon = R.drawable.ic_info_blue_24dp,
                    label = title,
                    value = viewMapper.syncStatusFailedDescription()
                )
            }
        }
    }

    // Listener actions

    fun onEditAreaClicked(): Unit? =
        selectedArea?.let {
            // Opens the area edit page. Its callback closes this page, for the case where the area
            // is deleted there. Returns null and sends nothing while no area has been matched yet.
            commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardEdit(
                true,
                it,
                { onAreaDeleted() }
            ))
        }

    /**
     * The violations page gets the area as captured when the rows were built, plus the tapped
     * functionality.
     */
    private fun onViolationsClick(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel
    ) {
        commandQueue.send(
            Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolations(
                true,
                area,
                functionality
            )
        )
    }

    private fun onLinkFunctionalityClick(area: GeofenceOnboardModel) {
        // Opens the page for linking a functionality to this area. Only the empty-functionality
        // link button triggers it.
        commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardLinkFunctionality(
            true,
            area
        ))
    }

    private fun onEditFunctionalityClicked(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel
    ) {
        // Chooses the edit page by functionality subtype. The area and functionality are the ones
        // captured when the rows were last built.
        commandQueue.send(
            when (functionality) {
                is GeofenceOnboardFunctionalityModel.SpeedAlert -> Command.Navigation.LeafPage.GeofenceOnboardFunctionalitySpeedAlert(
                    true,
                    area,
                    functionality,
                    { }
                )
                is GeofenceOnboardFunctionalityModel.AreaSurveillance -> Command.Navigation.LeafPage.GeofenceOnboardFunctionalityAreaSurveillance(
                    true,
                    area,
                    functionality,
                    { }
                )
            }
        )
    }

    /**
     * Asks for confirmation and then deletes the functionality from the area.
     */
    private fun onDeleteFunctionalityClicked(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel
    ) {
        // The repository delete runs only in onPositiveDismiss, so the cancel button removes
        // nothing.
        commandQueue.send(Command.PopUp.Info(
            title = viewMapper.deletePopupTitle(),
            text = viewMapper.deletePopupDescription(),
            btnNegativeText = viewMapper.deletePopupCancel(),
            btnPositiveText = viewMapper.deletePopupDelete(),
            onPositiveDismiss = { repository.deleteFunctionality(area, functionality) }
        ))
    }

    private fun onToggleSwitched(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel,
        isToggleChecked: Boolean
    ) {
        // update toggle in functionality
        val editedFunctionality = functionality.copyModel(isToggleChecked)

        // call repository update
        repository.editFunctionality(area, editedFunctionality)
    }

    /**
     * Closes the whole leaf page. It is only wired as the callback of the area edit command.
     */
    private fun onAreaDeleted() {
        commandQueue.send(Command.Navigation.CloseLeafPage())
    }

    // mappers

    private fun mapIcon(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                // Exhaustive over the three violation types. A new type needs its own icon here
                // and a label in mapLabel.
                when(functionality.violationType) {
                    GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
                    GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
                    GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
                }
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> R.drawable.ic_speed_alert
        }

    /**
     * Section title of the group's first row, one per functionality subtype.
     */
    private fun mapTitle(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> viewMapper.titleAreaSurveillance()
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.speedAlertTitle()
        }

    private fun mapLabel(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                // Label of the second row, describing when a surveillance alert fires: on leave,
                // on enter, or both.
                when(functionality.violationType) {
                    GeofenceViolationType.LEAVE -> viewMapper.areaSurveillanceOnLeave()
                    GeofenceViolationType.ENTER -> viewMapper.areaSurveillanceOnEnter()
                    GeofenceViolationType.LEAVE_AND_ENTER -> viewMapper.areaSurveillanceOnEnterAndLeave()
                }
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.mapValueWithUnit(functionality.threshold.toString(), UnitProvider.speedUnit)
        }

    private fun mapValue(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                // Days, begin and end are wrapped into ActiveTimes so the helper can format them
                // in 12- or 24-hour style, following the device setting.
                val activeTime = ActiveTimes(functionality.days, functionality.begin, functionality.end)
                geofencingHelper.getFenceTime(
                    activeTimes = activeTime,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> {
                // A missing end time becomes -1 minutes, which lets mapTimeLeft handle the no-end
                // case.
                val speedAlarmEndTimeInMin = functionality.endTime?.let { TimeUtils.Calculate.timeTilInMinutes(it) } ?: -1

                viewMapper.mapTimeLeft(speedAlarmEndTimeInMin)
            }
        }

    /**
     * Convert the remaining time of the [SpeedAlertState] into a message to be displayed
     * in the details view of geofence.
     *
     * @return the label and the remaining time text.
     */
    private fun getExpireMessage(endTimestampSeconds: Long?): Pair<String,String> {
        // Bands of minutes left: 1440 or more shows an "expires on" date, 60 or more shows hours
        // and minutes, 1 to 59 shows minutes, and 0 shows "less than a minute". Any other value
        // gets the placeholder label. For example, 135 falls in the hours band.
        val totalMinutesLeft = SpeedAlertState(endTimestampSeconds, null, null).getExpireInMinutes()
        return when {
            totalMinutesLeft >= 24 * 60 -> {
                val expireOnLabel = viewMapper.mapExpireOnLabel()
                // The date text is built from the raw end timestamp in seconds, not from the
                // minute count.
                val remainingTimeText = viewMapper.formatDateAndTime(endTimestampSeconds!!, UnitProvider.is24HourFormat())
                expireOnLabel to remainingTimeText
            }
            totalMinutesLeft >= 60 -> {
                val expireInLabel = viewMapper.mapExpireInLabel()
                val remainingTimeText = getHoursAndMinutes(totalMinutesLeft)
                expireInLabel to remainingTimeText
            }
            totalMinutesLeft >= 1 -> {
                val expireInLabel = viewMapper.mapExpireInLabel()
                val remainingTimeText = getMinutes(totalMinutesLeft)
                expireInLabel to remainingTimeText
            }
            totalMinutesLeft == 0 -> {
                val expireInLabel = viewMapper.mapExpireInLabel()
                val remainingTimeText = viewMapper.mapDeactivatedLessThanMinute()
                expireInLabel to remainingTimeText
            }
            else -> {
                // A placeholder label with an empty text still gets the newline join and span in
                // the caller.
                viewMapper.placeholder() to viewMapper.emptyString()
            }
        }
    }

    /**
     * Formats the given minutes as hours and remaining minutes.
     */
    private fun getHoursAndMinutes(minutes: Int): String {
        // Integer division and remainder split 135 into 2 hours and 15 minutes. For 120, the
        // minutes part is 0 and is still formatted.
        val hours = minutes / 60
        val remainingMinutes = minutes % 60

        val hoursText = viewMapper.mapHoursPlural(hours)
        val minutesText = viewMapper.mapMinutesPlural(remainingMinutes)
        // Each part is pluralized first, then the two are joined by the mapper's combined format.
        return viewMapper.mapBothHourAndMinute(hoursText, minutesText)
    }

    /**
     * Provides the minutes as string.
     *
     * @return the remaining minutes text.
     */

    private fun getMinutes(minutes: Int): String {
        // Used only for the 1 to 59 minute band, so hours never appear here.
        return viewMapper.mapMinutesPlural(minutes)
    }

    /**
     * Returns no blocking state for any vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }
}

/*
 * Backs a geofence area screen: it holds the screen mode, title and draft area name in
 * `viewState`, and turns the repository's area list into one list of action rows per area.
 * Creating the view model starts the area fetch, and it may open a one-time welcome state. User
 * callbacks move between the LISTING, WELCOME, CREATE_DEFINE, CREATE_NAME and FULLSCREEN states
 * through `setState`, which also picks the matching title. Row callbacks either send navigation
 * commands or pass toggle changes back to the repository.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbcarkit.business.model.geofencing.ActiveTimes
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
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import kotlinx.coroutines.launch

class GeofenceOnboardViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    val geofencingHelper: GeofencingHelper,
    private val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider,
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Starts in LISTING with the areas title and an empty name; `init` may switch it to WELCOME
     * right away.
     */
    val viewState =
        MutableLiveData(GeofenceOnboardViewState(
            title = viewMapper.areasTitle(),
            state = GeofenceOnboardViewState.State.LISTING,
            name = viewMapper.emptyString()
        ))

    val geofenceOnboardModels = MutableLiveData<List<GeofenceOnboardModel>>()

    /**
     * `Transformations.map` only runs while `geofencesConfigs` has an active observer, so the
     * model mirror and the helper's fence names are only refreshed then. The result holds one
     * inner list of rows per area, in the repository's order.
     */
    val geofencesConfigs = Transformations.map(repository.getGeofenceAreas()) { geofenceAreas ->
        // Only repost the models when a name, position or radius has changed
        val comparableNewVal = geofenceAreas.map { Triple(it.name, it.coordinate, it.radius) }
        // On the first emission the old value is null, so the models are always posted once. A
        // later change in sync status alone, with the same name, coordinate and radius, posts
        // nothing.
        val comparableOldVal = geofenceOnboardModels.value?.map { Triple(it.name, it.coordinate, it.radius) }

        if (comparableNewVal != comparableOldVal) {
            geofenceOnboardModels.postValue(geofenceAreas)
        }
        // Runs on every emission, even when the comparison above found no change.
        geofencingHelper.setFencesNames(geofenceAreas.map { it.name })
        convertAreasToActionAreaConfig(geofenceAreas)
    }

    /**
     * The fetch starts first. The welcome flag is stored before switching to WELCOME, so the
     * welcome state is not shown again while the repository still reports it as shown.
     */
    init {
        repository.fetchGeofenceAreasAndViolations()
        if (!repository.wasWelcomeScreenShown()) {
            repository.setWelcomeScreenShown()
            setState(GeofenceOnboardViewState.State.WELCOME)
        }
    }

    fun onAddAreaClicked() = setState(GeofenceOnboardViewState.State.CREATE_DEFINE)

    fun onCreateAreaNextClicked() {
        // Replaces any draft name with a newly generated default each time the user moves to the
        // naming step.
        viewState.value = viewState.value?.copy(name = geofencingHelper.generateDefaultName())
        setState(GeofenceOnboardViewState.State.CREATE_NAME)
    }

    fun onCreateAreaSaveClicked(centerPointAndRadius: Pair<GeoCoordinate, Int>, fenceName: String) {
        // Only an empty string is rejected; a name of spaces passes this check. On rejection the
        // state stays at CREATE_NAME.
        if (fenceName.isEmpty()) {
            commandQueue.send(
                Command.PopUp.Error(
                    text = viewMapper.getNewAreaDialogMessage(), titleRes = viewMapper.getNewAreaDialogTitleResource()
                )
            )
        } else {
            // The add runs in a coroutine, and the lines after it do not wait for it. The new area
            // shows up in the list only once the repository emits it.
            viewModelScope.launch {
                repository.addGeofenceArea(
                    GeofenceOnboardModel(
                        id = null,
                        name = fenceName,
                        coordinate = centerPointAndRadius.first,
                        radius = centerPointAndRadius.second
                    )
                )
            }
            setState(GeofenceOnboardViewState.State.LISTING)
            geofenceOnboardModels.dispatch()
        }
    }

    fun onClearNameClicked() {
        viewState.value = viewState.value?.copy(name = viewMapper.emptyString())
    }

    /**
     * From FULLSCREEN this returns to LISTING; any other state, WELCOME included, goes to
     * FULLSCREEN.
     */
    fun onFullscreenClicked() =
        setState(
            if (viewState.value?.state == GeofenceOnboardViewState.State.FULLSCREEN) {
                GeofenceOnboardViewState.State.LISTING
            } else {
                GeofenceOnboardViewState.State.FULLSCREEN
            }
        )

    /**
     * Returns true when the press was handled here, because `setState` always yields true. For
     * LISTING, WELCOME or a null state it returns false, leaving the press to the caller. A back
     * press steps CREATE_NAME to CREATE_DEFINE and then to LISTING.
     */
    fun onBackPressed(): Boolean {
        return when (viewState.value?.state) {
            GeofenceOnboardViewState.State.FULLSCREEN -> {
                setState(GeofenceOnboardViewState.State.LISTING)
            }
            GeofenceOnboardViewState.State.CREATE_DEFINE -> {
                geofenceOnboardModels.dispatch()
                setState(GeofenceOnboardViewState.State.LISTING)
            }
            GeofenceOnboardViewState.State.CREATE_NAME -> {
                setState(GeofenceOnboardViewState.State.CREATE_DEFINE)
            }
            else -> false
        }
    }

    internal fun onToggleSwitched(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel,
        isToggleChecked: Boolean
    ) {
        // Passes the area and the `copyModel` result built from the new switch position; the
        // displayed rows only change once the repository emits again.
        repository.editFunctionality(area, functionality.copyModel(isToggleChecked))
    }

    /**
     * Returns true through `also`, so the `onBackPressed` branches can use the call as their
     * result. If `viewState` holds null, nothing is updated, but the result is still true.
     */
    private fun setState(state: GeofenceOnboardViewState.State) =
        true.also {
            val value = viewState.value
            viewState.value = value?.copy(
                title = if (listOf(
                        GeofenceOnboardViewState.State.CREATE_DEFINE, GeofenceOnboardViewState.State.CREATE_NAME
                    ).contains(state)
                ) {
                    // The create-area title is used only for the two create steps; every other
                    // state shows the areas title.
                    viewMapper.createAreaTitle()
                } else {
                    viewMapper.areasTitle()
                }, state = state
            )
        }

    private fun onShowDetailsClick(area: GeofenceOnboardModel) =
        commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardDetails(true, area))

    private fun onLinkFunctionalityClick(area: GeofenceOnboardModel) =
        commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardLinkFunctionality(true, area))

    /**
     * The `when` covers all three sync statuses, so each area maps to exactly one list of rows.
     */
    private fun convertAreasToActionAreaConfig(geofenceAreas: List<GeofenceOnboardModel>) =
        geofenceAreas.map { area ->
            when (area.synchronizationStatus) {
                GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> convertAreasToActionAreaConfigSynchronised(area)
                GeofenceOnboardSynchronizationStatus.PENDING -> convertAreasToActionAreaConfigPending(area)
                GeofenceOnboardSynchronizationStatus.FAILED -> convertAreasToActionAreaConfigFailed(area)
            }
        }

    private fun convertAreasToActionAreaConfigSynchronised(area: GeofenceOnboardModel): List<ActionRowConfig> {
        val firstPartList = listOf(
            ActionRowConfig(
                title = area.name, action = ActionRowConfig.Action.Button.Text(
                    label = viewMapper.showDetails(), callback = {
                        onShowDetailsClick(area)
                    }), secondAction = if (enumValues<GeofenceOnboardFunctionalityType>().size > area.functionalities.size && area.functionalities.size >= 1) {
                ActionRowConfig.Action.Button.Icon(
                    icon = R.drawable.ic_link_19dp, callback = {
                        onLinkFunctionalityClick(area)
                    })
            } else {
                null
            }
            )
        )

        val secondPartList = if (area.functionalities.isEmpty()) {
            listOf(
                ActionRowConfig(
                    description = SpannableString(viewMapper.noFunctionalityLinked()).apply {
                        // The gray span covers the whole text, from 0 to its length.
                        setSpan(ForegroundColorSpan(viewMapper.getGrayColor()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                ), ActionRowConfig(
                    action = ActionRowConfig.Action.Button.IconText(
                        icon = R.drawable.ic_link_19dp, label = viewMapper.linkFunctionality(), callback = {
                        onLinkFunctionalityClick(area)
                    }), hasDivider = false
                )
            )
        } else {
            // Rows follow the natural order of `functionalityType`. Every row except the last gets
            // a divider: with three functionalities, indices 0 and 1 get dividers. The sorted list
            // has the same size as the original, so comparing with the original's `lastIndex`
            // holds.
            area.functionalities.sortedBy { it.functionalityType }.mapIndexed { index, functionality ->
                        ActionRowConfig(
                        icon = mapIcon(functionality),
                        label = mapLabel(functionality),
                        value = when (functionality.synchronizationStatus) {
                            GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> mapValue(functionality)
                            GeofenceOnboardSynchronizationStatus.PENDING -> viewMapper.syncStatusPending()
                            GeofenceOnboardSynchronizationStatus.FAILED -> viewMapper.syncStatusFailed()
                        },
                        action = when (functionality.synchronizationStatus) {
                            // Only synchronised functionalities get a working toggle. Pending ones
                            // show a loader and failed ones an info action, and neither calls back
                            // into the repository.
                            GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> ActionRowConfig.Action.Toggle(
                                isChecked = functionality.isActive, callback = { toggle ->
                                onToggleSwitched(
                                    area, functionality, toggle
                                )
                            })
                            GeofenceOnboardSynchronizationStatus.PENDING -> ActionRowConfig.Action.Loading
                            GeofenceOnboardSynchronizationStatus.FAILED -> ActionRowConfig.Action.Info
                        },
                        hasDivider = index != area.functionalities.lastIndex
                    )
                }
        }
        // The header row always comes first, followed by either the empty-state rows or one row
        // per functionality.
        return listOf(firstPartList, secondPartList).flatten()
    }

    /**
     * A pending area shows only a loading header and a status row; it has no details or link
     * actions until it is synchronised.
     */
    private fun convertAreasToActionAreaConfigPending(area: GeofenceOnboardModel) = listOf(
        ActionRowConfig(
            title = area.name,
            action = ActionRowConfig.Action.Loading
        ),
        ActionRowConfig(
            hasDivider = false, label = viewMapper.pendingStateTitle(), value = viewMapper.pendingStateDescription()
        )
    )

    /**
     * A failed area mirrors the pending layout, with an info action and failure texts instead of
     * the loader.
     */
    private fun convertAreasToActionAreaConfigFailed(area: GeofenceOnboardModel) = listOf(
        ActionRowConfig(
            title = area.name, action = ActionRowConfig.Action.Info
        ), ActionRowConfig(
            hasDivider = false, label = viewMapper.failedStateTitle(), value = viewMapper.failedStateDescription()
        )
    )

    private fun mapIcon(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> when (functionality.violationType) {
                GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
                GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
                GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> R.drawable.ic_speed_alert
        }

    private fun mapLabel(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> when (functionality.violationType) {
                GeofenceViolationType.LEAVE -> viewMapper.areaSurveillanceOnLeave()
                GeofenceViolationType.ENTER -> viewMapper.areaSurveillanceOnEnter()
                GeofenceViolationType.LEAVE_AND_ENTER -> viewMapper.areaSurveillanceOnEnterAndLeave()
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.mapValueWithUnit(
                functionality.threshold.toString(), UnitProvider.speedUnit
            )
        }

    private fun mapValue(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                // The active days and times are formatted by the helper, in 24-hour or 12-hour
                // form as `UnitProvider` reports.
                geofencingHelper.getFenceTime(
                    ActiveTimes(functionality.days, functionality.begin, functionality.end), UnitProvider.is24HourFormat()
                )
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.mapTimeLeft(
                functionality.endTime?.let { TimeUtils.Calculate.timeTilInMinutes(it) } ?: -1
            )
        }

    /**
     * Returns null for every vehicle status, so this screen never supplies a blocking state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}

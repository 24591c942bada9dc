/*
 * Loads the vehicle's theft case from the repository and reduces its status and progress log to
 * one of six overview stages. It then publishes a three-line status view state and, sometimes, a
 * one-shot popup event. loadSvhData, which overrides the polling base class, does this inside a
 * coroutine: it finds three progress entries, picks the stage, fills the three subtitle fields
 * through setUpSubTitles, and then builds the view state from those fields. Because status and the
 * subtitle fields are mutable state shared between these steps, setUpSubTitles must run before the
 * view state is built. The repository's seen-alert records decide whether a stage's popup is sent.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.TheftOverviewStatusLineText
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Vehicle status updates are ignored here; the screen changes only when loadSvhData runs.
 */
class TheftCaseOverviewViewModel(
    val viewMapper: TheftCaseOverviewViewMapper,
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {
    /**
     * Replaced in full on each load that returns a theft case. It is left untouched when the
     * vehicle number or the theft case is null.
     */
    val viewState = MutableLiveData<TheftCaseOverviewViewState>()
    /**
     * Fires only when the stage has a popup config and the repository has no seen record for that
     * vehicle and stage.
     */
    val displayNewUpdatePopup = MutableLiveEvent<NewUpdatePopupConfig>()

    /**
     * Starts at WILL_INIT and is overwritten only by a load that returns a case.
     */
    private var status: TheftCaseOverViewStatus = TheftCaseOverViewStatus.WILL_INIT
    /**
     * Holds the time text for each of the three lines. Null means the line gets no subtitle. All
     * three are cleared at the start of every setUpSubTitles call.
     */
    private var subTitleStatusOne: String? = null
    private var subTitleStatusTwo: String? = null
    private var subTitleStatusThree: String? = null

    /**
     * Does nothing when getVehicleNumber returns null. When the repository returns no case, no
     * state, popup or timestamp is written.
     */
    override fun loadSvhData() {
        getVehicleNumber()?.let { finOrVin ->
            launch {
                val theftCase = stolenVehicleHelpRepository.loadTheftCase(finOrVin)

                theftCase?.let { theftCase ->
                    val trackedBySoc = theftCase.progressLog?.firstOrNull { it.progress == Progress.CAR_TRACKED_BY_SOC }
                    val createdInSocSystem = theftCase.progressLog?.firstOrNull { it.progress == Progress.THEFT_CREATED_IN_SOC_SYSTEMS }
                    val dataTransferToSoc = theftCase.progressLog?.firstOrNull { it.progress == Progress.DATA_TRANSFER_TO_SOC }

                    // Inside THEFT_MANAGED_BY_SOC, the checks run in order. A tracked-by-SOC entry
                    // with any non-null progressStatus gives ACTIVE, even if that status is not
                    // COMPLETED. Failing that, a created-in-SOC entry marked COMPLETED gives INIT.
                    // Anything else gives WILL_INIT. The constant is written first in the
                    // comparison, so a missing entry compares as false.
                    status = when (theftCase.status) {
                        Status.THEFT_MANAGED_BY_SOC -> when {
                            trackedBySoc?.progressStatus != null -> TheftCaseOverViewStatus.ACTIVE
                            ProgressStatus.COMPLETED == createdInSocSystem?.progressStatus -> TheftCaseOverViewStatus.INIT
                            else -> TheftCaseOverViewStatus.WILL_INIT
                        }
                        // A cancellation on the SOC side is shown with the closed-by-user stage.
                        Status.THEFT_CANCELLED_BY_SOC -> TheftCaseOverViewStatus.CLOSED_BY_USER
                        Status.CAR_NOT_FOUND, Status.CAR_NOT_FOUND_CONFIRMATION -> TheftCaseOverViewStatus.NOT_FOUND
                        Status.CAR_FOUND, Status.CAR_BACK_IN_POSSESSION -> TheftCaseOverViewStatus.FOUND
                        else -> TheftCaseOverViewStatus.WILL_INIT
                    }

                    // The three end stages mark the case as over. They also switch the footer text
                    // from the contact-experts text to the call-support text.
                    val disableEditing = listOf(
                        TheftCaseOverViewStatus.FOUND,
                        TheftCaseOverViewStatus.NOT_FOUND,
                        TheftCaseOverViewStatus.CLOSED_BY_USER
                    ).contains(status)

                    // Must come before the view state is built, because the builder reads the
                    // subtitle fields this call fills.
                    setUpSubTitles(
                        status,
                        trackedBySoc,
                        dataTransferToSoc,
                        createdInSocSystem
                    )

                    // Each line's title and icon come from the stage's enum values, and its
                    // subtitle comes from the field set just above.
                    viewState.value = TheftCaseOverviewViewState(
                        statusOne = TheftCaseStatusLine(
                            statusTitleString = viewMapper.getString(status.statusOneTextRes),
                            statusSubTitleString = subTitleStatusOne,
                            statusIconType = status.statusOneDrawable
                        ),
                        statusTwo = TheftCaseStatusLine(
                            statusTitleString = viewMapper.getString(status.statusTwoTextRes),
                            statusSubTitleString = subTitleStatusTwo,
                            statusIconType = status.statusTwoDrawable
                        ),
                        statusThree = TheftCaseStatusLine(
                            statusTitleString = viewMapper.getString(status.statusThreeTextRes),
                            statusSubTitleString = subTitleStatusThree,
                            statusIconType = status.statusThreeDrawable
                        ),
                        isTheftCaseEnd = disableEditing,
                        furtherInformationText = if (disableEditing)
                            viewMapper.getFurtherCallSupportText() else viewMapper.getFurtherContactExpertsText()
                    )

                    // Cases in CAR_BACK_IN_POSSESSION or CAR_NOT_FOUND_CONFIRMATION never send a
                    // popup and never write a seen record, even though they map to FOUND or
                    // NOT_FOUND. WILL_INIT passes a null alert type and has no popup config, so it
                    // sends no event.
                    if ((!listOf(Status.CAR_BACK_IN_POSSESSION, Status.CAR_NOT_FOUND_CONFIRMATION)
                            .contains(theftCase.status)) && !stolenVehicleHelpRepository.hasSeenAlertType(
                            finOrVin,
                            status.toAlertType()
                        )
                    ) {
                        // The seen record is written before the event is sent, so a later poll for
                        // the same stage finds it and skips the popup.
                        stolenVehicleHelpRepository.saveHasSeenAlertType(finOrVin, status.toAlertType())
                        status.newUpdatePopupConfig?.let { displayNewUpdatePopup.sendEvent(it) }
                    }

                    // Runs on every load that returns a case, whether or not a popup was sent, and
                    // stores the current wall-clock time in milliseconds.
                    stolenVehicleHelpRepository.saveLastSeenUpdateTime(finOrVin, Date().time)
                }
            }
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Do nothing
    }

    /**
     * The stage decides how many lines get a time. WILL_INIT fills one, INIT two, ACTIVE three,
     * and the three end stages two. When an entry or its timestamp is missing, null millis are
     * passed to the formatter.
     */
    @Suppress("ComplexMethod")
    internal fun setUpSubTitles(
        status: TheftCaseOverViewStatus,
        trackedBySoc: ProgressLog?,
        dataTransferToSoc: ProgressLog?,
        createdInSocSystem: ProgressLog?
    ) {
        // Clearing first stops an earlier stage's times from lingering. For example, going from
        // ACTIVE to FOUND drops the line-three time that ACTIVE had set.
        subTitleStatusOne = null
        subTitleStatusTwo = null
        subTitleStatusThree = null

        when (status) {
            // Even before the case is created in the SOC systems, line one shows the data-transfer
            // time.
            TheftCaseOverViewStatus.WILL_INIT -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    dataTransferToSoc?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )
            }
            TheftCaseOverViewStatus.INIT -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    dataTransferToSoc?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )

                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    createdInSocSystem?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )
            }
            // Only ACTIVE shows a third time, taken from the tracked-by-SOC entry, next to its
            // live-data line.
            TheftCaseOverViewStatus.ACTIVE -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    dataTransferToSoc?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )

                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    createdInSocSystem?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )

                subTitleStatusThree = viewMapper.formatUpdateTimeString(
                    trackedBySoc?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )
            }
            // End stages keep the first two times, and their outcome line has no time.
            TheftCaseOverViewStatus.NOT_FOUND,
            TheftCaseOverViewStatus.FOUND,
            TheftCaseOverViewStatus.CLOSED_BY_USER -> {
                subTitleStatusOne = viewMapper.formatUpdateTimeString(
                    dataTransferToSoc?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )

                subTitleStatusTwo = viewMapper.formatUpdateTimeString(
                    createdInSocSystem?.progressTimeStamp?.time,
                    UnitProvider.is24HourFormat()
                )
            }
        }
    }

    /**
     * Each constant fixes the title string and start icon for all three lines, plus the popup
     * shown on first reaching that stage. The icons move from grey and blue circles to check marks
     * as the case advances.
     */
    enum class TheftCaseOverViewStatus(
        @StringRes val statusOneTextRes: Int,
        val statusOneDrawable: TheftOverviewStatusLineText.DrawableStart,
        @StringRes val statusTwoTextRes: Int,
        val statusTwoDrawable: TheftOverviewStatusLineText.DrawableStart,
        @StringRes val statusThreeTextRes: Int,
        val statusThreeDrawable: TheftOverviewStatusLineText.DrawableStart,
        val newUpdatePopupConfig: NewUpdatePopupConfig?
    ) {
        /**
         * Reached from CAR_FOUND or CAR_BACK_IN_POSSESSION. Only CAR_FOUND can trigger its popup.
         */
        FOUND(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_search_initiated,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_search_active,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_vehicle_found,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.VEHICLE_FOUND,
            newUpdatePopupConfig = NewUpdatePopupConfig(
                titleRes = R.string.mystar_leafpage_svh_infopopup_vehicle_found_title,
                messageRes = R.string.mystar_leafpage_svh_infopopup_vehicle_found_text,
                topDrawableRes = R.drawable.ic_vehicle_found_black
            )
        ),
        /**
         * Reached from CAR_NOT_FOUND or CAR_NOT_FOUND_CONFIRMATION. Only CAR_NOT_FOUND can trigger
         * its popup.
         */
        NOT_FOUND(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_search_initiated,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_search_active,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_signal_lost,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.VEHICLE_NOT_FOUND,
            newUpdatePopupConfig = NewUpdatePopupConfig(
                titleRes = R.string.mystar_leafpage_svh_infopopup_signal_lost_title,
                messageRes = R.string.mystar_leafpage_svh_infopopup_signal_lost_text,
                topDrawableRes = R.drawable.ic_vehicle_not_found_black
            )
        ),
        /**
         * The fallback for unmatched statuses and for early SOC progress. It is the only stage
         * with a null popup config.
         */
        WILL_INIT(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_partner_processing,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.BLUE_CIRCLE,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_case_will_be_shared,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.GREY_CIRCLE,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_police_will_search,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.GREY_CIRCLE,
            newUpdatePopupConfig = null
        ),
        /**
         * Chosen when the case is created in the SOC systems but not yet tracked. Line two shows
         * the blue in-progress circle.
         */
        INIT(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_search_initiated,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_parner_handling_with_police,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.BLUE_CIRCLE,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_police_will_search,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.GREY_CIRCLE,
            newUpdatePopupConfig = NewUpdatePopupConfig(
                titleRes = R.string.mystar_leafpage_svh_infopopup_search_initiated_title,
                messageRes = R.string.mystar_leafpage_svh_infopopup_search_initiated_text,
                topDrawableRes = R.drawable.ic_checkmark_filled
            )
        ),
        /**
         * Line three shows a blue circle while live-data support runs.
         */
        ACTIVE(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_search_initiated,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_search_active,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_supported_live_data,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.BLUE_CIRCLE,
            newUpdatePopupConfig = NewUpdatePopupConfig(
                titleRes = R.string.mystar_leafpage_svh_infopopup_search_active,
                messageRes = R.string.mystar_leafpage_svh_infopopup_search_active_text,
                topDrawableRes = R.drawable.ic_checkmark_filled
            )
        ),
        /**
         * Line three uses the same icon as FOUND, and so does its popup drawable.
         */
        CLOSED_BY_USER(
            statusOneTextRes = R.string.mystar_leafpage_svh_overview_status_search_initiated,
            statusOneDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusTwoTextRes = R.string.mystar_leafpage_svh_overview_status_search_active,
            statusTwoDrawable = TheftOverviewStatusLineText.DrawableStart.CHECK_ICON,
            statusThreeTextRes = R.string.mystar_leafpage_svh_overview_status_you_closed,
            statusThreeDrawable = TheftOverviewStatusLineText.DrawableStart.VEHICLE_FOUND,
            newUpdatePopupConfig = NewUpdatePopupConfig(
                titleRes = R.string.mystar_leafpage_svh_infopopup_case_closed_title,
                messageRes = R.string.mystar_leafpage_svh_infopopup_case_closed_text,
                topDrawableRes = R.drawable.ic_vehicle_found_black
            )
        );

        // WILL_INIT has no alert type
        fun toAlertType(): StolenVehicleHelpRepository.AlertType? =
            when (this) {
                // The other five stages map one-to-one by name to repository alert types, so seen
                // records are kept per stage and each stage's popup is gated separately.
                INIT -> StolenVehicleHelpRepository.AlertType.INIT
                ACTIVE -> StolenVehicleHelpRepository.AlertType.ACTIVE
                CLOSED_BY_USER -> StolenVehicleHelpRepository.AlertType.CLOSED_BY_USER
                FOUND -> StolenVehicleHelpRepository.AlertType.FOUND
                NOT_FOUND -> StolenVehicleHelpRepository.AlertType.NOT_FOUND
                else -> null
            }
    }

    /**
     * Holds only resource ids. The view resolves them into the popup's title, message and top
     * image.
     */
    data class NewUpdatePopupConfig(
        @StringRes
        val titleRes: Int,
        @StringRes
        val messageRes: Int,
        @DrawableRes
        val topDrawableRes: Int
    )
}

/*
 * Base view model for a driving-mode leaf page: subclasses supply the mode type, texts, state
 * extraction and info items. On resume it shows the onboarding popup once per mode type, storing
 * the flag before sending the event. Each vehicle status update turns the extracted
 * DrivingModeState into a status line, a selected off/on action button and a new
 * DrivingModeViewState.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

abstract class DrivingModeViewModel(
    private val drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Replaced on every vehicle status update with activation, footnote and info items derived
     * from the current state.
     */
    val viewState: MutableLiveData<DrivingModeViewState> = MutableLiveData()

    /**
     * One-shot event, sent from onResumed only while preferences report the popup as not yet shown
     * for this mode type.
     */
    val showOnboardingPopup = MutableLiveEvent<MBViewpagerDialogPageModel>()

    internal abstract fun getOnboardingDialogConfig(): MBViewpagerDialogPageModel

    abstract fun getActionButtonActivateTextRes(): Int

    abstract fun getActionButtonDeactivateTextRes(): Int

    abstract fun getDrivingModeType(): DrivingModeType

    abstract fun setDrivingModeStatusLine(drivingModeState: DrivingModeState, lastUpdatedString: String, isPending: Boolean, isError: Boolean)

    /**
     * Status line used while a command runs: progress text taken from the identifier plus the
     * generic request-sent subtitle.
     */
    internal fun showOnCommandRunningStatusLine(identifier: CommandRequestIdentifier) {
        setupStatusLine(StatusLineConfig(identifier.progressStringRes, R.string.mycar_leafpage_general_statusline_requestsent_subtitle, true))
    }

    abstract fun getDrivingState(status: VehicleStatus): DrivingModeState?

    abstract fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo): Pair<List<DrivingModeDialogViewPagerModel>, Int?>

    override fun onResumed() {
        super.onResumed()
        val drivingModeType = getDrivingModeType()
        if (!drivingModePreferences.isDrivingModeOnboardingPopupShowed(drivingModeType)) {
            // The flag is stored before the event is sent, so the next onResumed finds it and
            // skips the popup.
            drivingModePreferences.setDrivingModeOnboardingPopupShowed(drivingModeType)
            showOnboardingPopup.sendEvent(getOnboardingDialogConfig())
        }
    }

    abstract fun mapToFootnoteActivationPossibleText(): String

    abstract fun mapToFootnoteDeactivationPossibleText(): String

    abstract fun mapToFootnoteUnknownStateText(): String

    abstract fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState): List<DrivingModeInfoItem>

    /**
     * Lazy, so the abstract text resource is requested only after the subclass is fully built, not
     * during this base constructor.
     */
    val onConfig by lazy {
        ActionButtonConfig(getActionButtonActivateTextRes(),
                featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr"))
    }

    val offConfig by lazy {
        ActionButtonConfig(getActionButtonDeactivateTextRes(),
                featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr"))
    }

    /**
     * Off button first, then on; getSelectedConfig returns these same instances to mark one as
     * selected.
     */
    override fun getActionBarConfig() = ActionBarConfig(
        listOf(
            offConfig,
            onConfig
        )
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        val drivingState = getDrivingState(status)

        // The status line is rewritten from vehicle data only when no command is running, nothing
        // blocks and the state is known; otherwise this method leaves it alone.
        if (!isCommandRunning && blockingState == null && drivingState != null) {
            // Setup status text after running command
            val isPending = listOf(DrivingModeState.PENDING_ON, DrivingModeState.PENDING_OFF).contains(drivingState)
            // PENDING_ON or PENDING_OFF make isPending true and ERROR makes isError true, while
            // OFF, for example, gives false for both.
            setDrivingModeStatusLine(drivingState, getLastUpdatedString(status), isPending, DrivingModeState.ERROR == drivingState)
            if (isPending) {
                // Setup action button during command running
                setActionButtonState(State.LOADING)
            }
        }

        // Activate button which is pressed
        setSelectedActionButtonConfig(getSelectedConfig(drivingState))

        // A null state gives an empty list without calling the subclass builder.
        val drivingModeInfoItems = drivingState?.let { buildDrivingModeInfoItems(drivingState) } ?: emptyList()

        // isActivated is true only for ON, so PENDING_ON still renders as not activated.
        viewState.value = DrivingModeViewState(
            isActivated = drivingState == DrivingModeState.ON,
            footnoteText = getFootnoteText(drivingState),
            drivingModeInfoList = drivingModeInfoItems
        )
    }

    /**
     * A pending state uses the footnote of the state it is moving to; null and any state not
     * listed, such as ERROR, give no footnote.
     */
    private fun getFootnoteText(drivingModeState: DrivingModeState?): String? = when (drivingModeState) {
        DrivingModeState.PENDING_OFF, DrivingModeState.OFF -> mapToFootnoteActivationPossibleText()
        DrivingModeState.PENDING_ON, DrivingModeState.ON -> mapToFootnoteDeactivationPossibleText()
        DrivingModeState.UNKNOWN -> mapToFootnoteUnknownStateText()
        else -> null
    }

    abstract fun getLastUpdatedString(status: VehicleStatus): String

    /**
     * A pending state selects its target's button, e.g. PENDING_OFF selects offConfig; any other
     * state or null selects none.
     */
    private fun getSelectedConfig(drivingModeState: DrivingModeState?): ActionButtonConfig? = when (drivingModeState) {
        DrivingModeState.PENDING_ON, DrivingModeState.ON -> onConfig
        DrivingModeState.PENDING_OFF, DrivingModeState.OFF -> offConfig
        else -> null
    }

}

/*
 * Everything starts from refreshStatus: WallBoxHelper.fetchParams supplies the request parameters,
 * the user bundle call runs through the shared callback, and handleBundle rebuilds the status
 * line, action button, viewState and chargingViewState from the answer. Start, stop,
 * deregistration and preset deletion each send a request; on success they either refresh the
 * bundle or show a dialog. Confirmations and errors are written into viewState as dialog configs
 * for the view to show. Push messages arrive from GeTuiMessageManager, which this model joins in
 * init and leaves in onCleared; they update wallBoxState and chargingViewState without a new
 * bundle request. contentData holds the last bundle content and is read by start, stop and
 * mapState.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingOrderData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingProgressData
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessage
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessageListener
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessageManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home wall box: its state and the user's preset from the user bundle, start and stop of
 * charging, deletion of the preset, deregistration, and live charging updates from push messages.
 * A user without a bound wall box is led to the registration.
 */
class WallBoxViewModel(
    val viewMapper: WallBoxViewMapper,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), GeTuiMessageListener {

    val viewState = MutableLiveData<WallBoxViewState>()
    val chargingViewState = MutableLiveData<WallBoxChargingViewState>()

    /**
     * Starts as UNKNOWN and is set by handleBundle and by progress push messages. The push path
     * changes neither the status line nor the action button.
     */
    var wallBoxState = WallBoxState.UNKNOWN
        private set

    /**
     * onActionButtonSelected matches the selected config against these two fields, and
     * handleBundle selects one of them.
     */
    private val startChargingConfig = ActionButtonConfig(R.string.mystar_charging_start_charging)
    private val stopChargingConfig = ActionButtonConfig(R.string.mystar_charging_stop_charging)
    /**
     * Null before the first bundle answer, so startCharging and stopCharging return without doing
     * anything until then.
     */
    private var contentData: WallBoxContentData? = null

    init {
        GeTuiMessageManager.addListener(this)
        // The first bundle request starts as soon as the view model is built.
        refreshStatus()
    }

    override fun getActionBarConfig() = ActionBarConfig(listOf(startChargingConfig, stopChargingConfig), ButtonType.SINGLE_TAP)

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = emptyList()

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String = ""

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            startChargingConfig -> startCharging()
            // Stop asks for confirmation first; start is sent at once.
            stopChargingConfig -> openStopChargingConfirmDialog()
        }
    }

    /** Loads the user bundle again; its answer decides every part of the page. */
    fun refreshStatus() {
        // fetchParams can fail before any request is sent; the common error dialog is shown then.
        WallBoxHelper.fetchParams(
            success = { params -> RetrofitClients.wallBoxService().getUserBundle(params).enqueue(callback { handleBundle(it) }) },
            error = { openPopupInfoDialog(viewMapper.getCommonErrorMessage()) }
        )
    }

    private fun handleBundle(data: WallBoxData) {
        val content = data.data
        contentData = content
        val detail = content?.wallBoxDetail
        // No content or no wall box id means no bound wall box. The dialog is asked to close and
        // the registration page is opened; none of the controls below are built.
        if (content == null || detail?.id == null) {
            viewState.value = WallBoxViewState(bundleStatus = content?.bundleStatus, needCloseWallBoxDialog = true)
            commandQueue.send(Command.Navigation.LeafPage.WallBoxRegister())
            return
        }
        // mapState reads contentData, which was set just above; for example, FREE with a
        // reservation id gives FREE_PRESET.
        wallBoxState = mapState(detail.status)
        val charging = wallBoxState == WallBoxState.CHARGING
        setSelectedActionButtonConfig(if (charging) stopChargingConfig else startChargingConfig)
        // Only FREE and CHARGING enable the button; any other state, such as FREE_PRESET or FAULT,
        // disables it.
        setActionButtonState(if (wallBoxState == WallBoxState.FREE || charging) State.ENABLED else State.DISABLED)
        setupStatusLine(
            StatusLineConfig(
                textPrimary = mapStatusText(wallBoxState),
                textSecondary = viewMapper.statusInformationSubtitle(detail.id, detail.energy?.toString()),
                isWarning = wallBoxState == WallBoxState.FAULT
            )
        )
        viewState.value = WallBoxViewState(
            bundleStatus = content.bundleStatus,
            wallBoxData = data,
            isWallBoxChargingActive = charging,
            presetControlConfig = presetConfig(content.reservationInfo, detail.id, charging),
            presetInfoText = content.reservationInfo?.let { presetInfoText(it) },
            historyControlConfig = AdditionalControlConfig(
                title = viewMapper.getHistoryAdditionalControlTitle(),
                action = AdditionalControlConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.WallBoxChargingHistory(true)) }
            ),
            deregisterControlConfig = AdditionalControlConfig(
                title = viewMapper.getDeregisterAdditionalControlTitle(),
                action = AdditionalControlConfig.Action.Next { openDeregisterConfirmDialog() }
            ),
            wallBoxIndicatorDrawable = viewMapper.getWallBoxIndicatorDrawable(wallBoxState),
            buttonInfoDrawable = if (wallBoxState == WallBoxState.FAULT) viewMapper.getErrorIconDrawable() else viewMapper.getDefaultButtonInfoIcon()
        )
        // Runs after viewState is set because updateCharging copies wallBoxData from that value.
        updateCharging(detail.chargingDetail, charging, isChargingStarted = false)
        // The flag is reset on the stored content before the summary opens, so it opens only once
        // for that content.
        if (content.hasLastChargingCdr == true) {
            content.hasLastChargingCdr = false
            OpenChargingSummaryRunnable(detail.id, this).run()
        }
    }

    /**
     * While charging, the control is disabled and its action is PresetControlConfigEmptyAction.
     * Otherwise it opens the reservation page, with an all-null ReservationInfo when there is no
     * preset. The value reads create without a reservation id and delete with one.
     */
    private fun presetConfig(reservation: ReservationInfo?, wallBoxId: String, charging: Boolean) = AdditionalControlConfig(
        title = viewMapper.getPresetAdditionalControlTitle(),
        value = if (reservation?.reservationId == null) viewMapper.getPresetAdditionalControlCreate() else viewMapper.getPresetAdditionalControlDelete(),
        isDisabled = charging,
        action = AdditionalControlConfig.Action.Next(
            if (charging) PresetControlConfigEmptyAction else {
                {
                    commandQueue.send(
                        Command.Navigation.LeafPage.WallBoxReservation(wallBoxId, reservation ?: ReservationInfo(null, null, null), true)
                    )
                }
            }
        )
    )

    private fun presetInfoText(reservation: ReservationInfo): String? {
        // No start time gives no info text at all. A missing end time gives the fully-charged
        // message; for example, a start time alone yields
        // getPresetSuccessfulMessageFullyCharge(start).
        val start = reservation.startTime?.let { viewMapper.getPresetDate(java.util.Date(viewMapper.parseServerTimeToLong(it))) } ?: return null
        val end = reservation.endTime?.let { viewMapper.getPresetDate(java.util.Date(viewMapper.parseServerTimeToLong(it))) }
        return end?.let { viewMapper.getPresetSuccessfulMessage(start, it) } ?: viewMapper.getPresetSuccessfulMessageFullyCharge(start)
    }

    private fun updateCharging(detail: ChargingDetail?, charging: Boolean, isChargingStarted: Boolean) {
        chargingViewState.value = WallBoxChargingViewState(
            isWallBoxCharging = charging,
            isChargingStarted = isChargingStarted,
            wallBoxData = viewState.value?.wallBoxData,
            energyControlConfig = detail?.takeIf { charging }?.let {
                AdditionalControlConfig(viewMapper.getEnergyAdditionalControlTitle(), it.energy?.toString() ?: viewMapper.mapTextUnknown())
            },
            timeControlConfig = detail?.takeIf { charging }?.let {
                AdditionalControlConfig(viewMapper.getTimeAdditionalControlTitle(), it.startTime)
            },
            durationControlConfig = detail?.takeIf { charging }?.let {
                AdditionalControlConfig(viewMapper.getDurationAdditionalControlTitle(), viewMapper.mapToDurationDisplayValue(it.duration))
            }
        )
    }

    /**
     * A null status maps to UNKNOWN; FREE splits by whether the stored content has a reservation
     * id.
     */
    private fun mapState(status: Int?): WallBoxState = when (status?.let { Status.from(it) }) {
        Status.FREE -> if (contentData?.reservationInfo?.reservationId != null) WallBoxState.FREE_PRESET else WallBoxState.FREE
        Status.CHARGING -> WallBoxState.CHARGING
        Status.UPGRADING -> WallBoxState.UPGRADING
        Status.FAULT -> WallBoxState.FAULT
        null -> WallBoxState.UNKNOWN
    }

    private fun mapStatusText(state: WallBoxState): String = when (state) {
        WallBoxState.FREE, WallBoxState.FREE_PRESET -> viewMapper.statusInformationFreeValue()
        WallBoxState.CHARGING -> viewMapper.statusInformationChargingValue()
        WallBoxState.UPGRADING -> viewMapper.statusInformationUpgradingValue()
        WallBoxState.FAULT -> viewMapper.statusInformationErrorValue()
        else -> viewMapper.mapTextUnknown()
    }

    private fun startCharging() {
        val wallBoxId = contentData?.wallBoxDetail?.id ?: return
        // LOADING holds until the request answers. The error branch below and chargingCallback set
        // ENABLED on failure, while on success the refreshed bundle sets the button.
        actionButtonState.value = State.LOADING
        WallBoxHelper.fetchParams(
            success = { params -> RetrofitClients.wallBoxService().startCharging(params, wallBoxId).enqueue(chargingCallback()) },
            error = {
                actionButtonState.value = State.ENABLED
                openPopupInfoDialog(viewMapper.getCommonErrorMessage())
            }
        )
    }

    /**
     * Unlike startCharging, takes parameters that were already fetched and does no fetch of its
     * own.
     */
    fun stopCharging(params: Map<String, String>) {
        val wallBoxId = contentData?.wallBoxDetail?.id ?: return
        actionButtonState.value = State.LOADING
        RetrofitClients.wallBoxService().stopCharging(params, wallBoxId).enqueue(chargingCallback())
    }

    fun deregisterWallBox(params: Map<String, String>) {
        // On success the deregister confirmation is dropped and a notice is shown; dismissing it
        // replaces the whole state with one that only asks to close the dialog.
        RetrofitClients.wallBoxService().deregisterWallBox(params).enqueue(callback {
            viewState.value = (viewState.value ?: WallBoxViewState()).copy(
                errorInfoDialogConfig = InfoDialogConfig(
                    title = viewMapper.getRemindDialogTitle(),
                    content = viewMapper.getDeregisterSuccessDialogContent(),
                    buttonPositiveLabel = viewMapper.getInfoDialogNegativeButton(),
                    onPositiveDismiss = { viewState.value = WallBoxViewState(needCloseWallBoxDialog = true) }
                ),
                deregisterInfoDialogConfig = null
            )
        })
    }

    private fun openStopChargingConfirmDialog() {
        viewState.value = (viewState.value ?: WallBoxViewState()).copy(
            stopChargingInfoDialogConfig = confirmDialog(viewMapper.getStopChargingConfirm()) {
                WallBoxHelper.fetchParams(StopChargingAction(this))
            }
        )
    }

    private fun openDeregisterConfirmDialog() {
        viewState.value = (viewState.value ?: WallBoxViewState()).copy(
            isWallBoxChargingActive = false,
            deregisterInfoDialogConfig = confirmDialog(viewMapper.getDeregisterAdditionalControlTitle()) {
                WallBoxHelper.fetchParams(DeregisterWallBoxAction(this))
            }
        )
    }

    fun openReservationDeleteConfirmDialog(reservationId: String) {
        viewState.value = (viewState.value ?: WallBoxViewState()).copy(
            deleteReservationInfoDialogConfig = confirmDialog(viewMapper.getPresetDeleteConfirmDialogContent()) {
                WallBoxHelper.fetchParams(DeleteWallBoxReservationAction(this, reservationId))
            }
        )
    }

    /**
     * Reloads after the notice, so the preset control and the status are rebuilt from the new
     * bundle.
     */
    fun handleDeleteReservationSuccessful() {
        openPopupInfoDialog(viewMapper.getPresetDeleteSuccessfullyMessage())
        refreshStatus()
    }

    /** Shows the message (or the common error for none) in a dialog of its own. */
    fun openPopupInfoDialog(message: String?) {
        // Clears every confirmation config, so an error replaces any open confirmation rather than
        // joining it.
        viewState.value = (viewState.value ?: WallBoxViewState()).copy(
            errorInfoDialogConfig = InfoDialogConfig(
                title = viewMapper.getRemindDialogTitle(),
                content = message ?: viewMapper.getCommonErrorMessage(),
                buttonPositiveLabel = viewMapper.getInfoDialogNegativeButton()
            ),
            stopChargingInfoDialogConfig = null,
            deregisterInfoDialogConfig = null,
            deleteReservationInfoDialogConfig = null
        )
    }

    fun shouldShowChargingStarted(show: Boolean) {
        // Before any charging state exists, the copy yields null and the value becomes null.
        chargingViewState.value = chargingViewState.value?.copy(isChargingStarted = show)
    }

    /**
     * Push messages of the wall box: an order tells that charging started, a progress update
     * carries the state and charging details.
     */
    override fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        // The payload is read twice: first only for its type, then again into the matching model
        // through a type token, since Gson needs the full generic type to fill the content.
        val json = String(message.payload)
        try {
            val type = Gson().fromJson(json, ChargingData::class.java).type
            // Any type other than the order type is read as a progress update; an order whose wall
            // box state is not the charging status changes nothing.
            if (type == PUSH_TYPE_ORDER) {
                val order: ChargingData<ChargingOrderData> = Gson().fromJson(json, ChargingOrderDataTypeToken().type)
                if (order.chargingContent.contentData.wallBoxState == Status.CHARGING.status) {
                    updateCharging(null, charging = true, isChargingStarted = true)
                }
            } else {
                val progress: ChargingData<ChargingProgressData> = Gson().fromJson(json, ChargingProgressDataTypeToken().type)
                val data = progress.chargingContent.contentData
                // Updates wallBoxState only; the status line and the action button follow the next
                // bundle.
                wallBoxState = mapState(data.status)
                updateCharging(data.chargingDetail, wallBoxState == WallBoxState.CHARGING, isChargingStarted = false)
            }
        } catch (exception: Exception) {
            // Any parse error or exception while handling the message ends here and is only
            // logged.
            MBLoggerKit.e("WallBox push message not readable: ${exception.message}")
        }
    }

    override fun onCleared() {
        // Matches the addListener in init, so the manager stops holding and calling this view
        // model once it is cleared.
        GeTuiMessageManager.removeListener(this)
        super.onCleared()
    }

    /**
     * Only the positive dismissal runs the given action.
     */
    private fun confirmDialog(content: String, onConfirm: () -> Unit) = InfoDialogConfig(
        title = viewMapper.getRemindDialogTitle(),
        content = content,
        buttonNegativeLabel = viewMapper.mapToDialogCancelButton(),
        buttonPositiveLabel = viewMapper.mapToDialogConfirmButton(),
        onPositiveDismiss = { onConfirm() }
    )

    /** A business code other than "0", an HTTP error or a failed call shows the error dialog. */
    private fun callback(onSuccess: (WallBoxData) -> Unit) = object : Callback<WallBoxData> {
        override fun onResponse(call: Call<WallBoxData>, response: Response<WallBoxData>) {
            val body = response.body()
            when {
                // For example, HTTP success with the success code calls onSuccess, and HTTP
                // success with another code shows that body's message. No body shows the message
                // parsed from the error body, or the common error.
                response.isSuccessful && body?.code == WallBoxConstants.REQUEST_BUSINESS_SUCCESS_CODE -> onSuccess(body)
                body != null -> openPopupInfoDialog(body.message)
                else -> openPopupInfoDialog(
                    WallBoxHelper.getWallBoxResponseError(response.errorBody()?.string(), viewMapper.getCommonErrorMessage())
                )
            }
        }

        override fun onFailure(call: Call<WallBoxData>, t: Throwable) {
            MBLoggerKit.e("WallBox request failed: ${t.message}")
            openPopupInfoDialog(viewMapper.getCommonErrorMessage())
        }
    }

    /** Refreshes the status after success; any other outcome makes the action button usable again. */
    private fun chargingCallback() = object : Callback<WallBoxData> {
        // The shared callback refreshes the bundle on success and shows any error; this wrapper
        // only adds the button reset.
        private val inner = callback { refreshStatus() }

        override fun onResponse(call: Call<WallBoxData>, response: Response<WallBoxData>) {
            // Negates the shared callback's success test, so the button returns to ENABLED in
            // exactly the cases where that callback shows an error.
            if (!response.isSuccessful || response.body()?.code != WallBoxConstants.REQUEST_BUSINESS_SUCCESS_CODE) {
                actionButtonState.value = State.ENABLED
            }
            inner.onResponse(call, response)
        }

        override fun onFailure(call: Call<WallBoxData>, t: Throwable) {
            actionButtonState.value = State.ENABLED
            inner.onFailure(call, t)
        }
    }

    companion object {
        /**
         * Push type for a new charging order; every other type is handled as progress.
         */
        private const val PUSH_TYPE_ORDER = "order"
    }
}

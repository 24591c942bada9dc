/*
 * Shows a wallbox's status as a dialog fragment, with a WallBoxViewModel that Koin supplies. Two
 * observed streams drive the screen. viewState either closes the dialog, or updates the icon, the
 * preset, history and deregister controls, the preset text and any popup dialogs.
 * chargingViewState fills the energy, time and duration controls, starts or stops the wave
 * animation and shows a one-off toast. setAdditionalStatus and showPopupDialog are the shared
 * helpers both observers use to show or hide a control and to open a popup.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxPresetAdditionalControlView
import com.ixtatia.mycar.screen.shared.binding.setButtonInfoDrawable
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxDialog : BaseButtonActionDialogFragment<WallBoxViewModel>() {

    override val titleRes = R.string.mystar_leafpage_wallbox_home_title
    /**
     * Both legal-info hooks return null, so this dialog supplies no legal overlay title or text.
     */
    override fun getOverlayLegalInfoTitle(): Int? = null
    override fun getOverlayLegalInfoText(): Int? = null

    /**
     * Koin's getViewModel ties the view model to this fragment's ViewModel store.
     */
    override fun createViewModel(): WallBoxViewModel = getViewModel()

    override val layoutRes = R.layout.dialog_wallbox

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the observers are attached, so the wallbox control layout is set up before
        // any state is rendered.
        initAdditionalControl(R.layout.layout_additional_controls_wallbox)

        // A state that asks to close goes through the same path as the close button, and nothing
        // else from that state is rendered.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            if (viewState.needCloseWallBoxDialog) {
                onCloseButtonClicked()
            } else {
                // A null drawable leaves the current icon as it is rather than clearing it.
                viewState.wallBoxIndicatorDrawable?.let {
                    view.findViewById<ImageView>(R.id.icon_wallbox).setImageResource(it)
                }
                view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                        .setArrowBlack()
                setAdditionalStatus(view.findViewById(R.id.wallbox_preset_additional_control), viewState.presetControlConfig)
                setAdditionalStatus(view.findViewById(R.id.wallbox_history_additional_control), viewState.historyControlConfig)
                setAdditionalStatus(view.findViewById(R.id.wallbox_deregister_additional_control), viewState.deregisterControlConfig)
                // With a reservation id, tapping the preset text opens the delete confirmation for
                // that id. If any link in the chain is null, the text is made non-clickable
                // instead.
                viewState.wallBoxData?.data?.reservationInfo?.reservationId?.let { reservationId ->
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).setTextOnClickListener {
                        viewModel.openReservationDeleteConfirmDialog(reservationId)
                    }
                } ?: view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).setTextClickable(false)


                view.findViewById<TextView>(R.id.txt_preset_info).setText(viewState.presetInfoText)

                // This reads wallBoxState from the view model, not from viewState. While the state
                // is CHARGING, the preset text is hidden and the control's isClickable is forced
                // to false, overriding the value setAdditionalStatus set above.
                if (viewModel.wallBoxState == WallBoxState.CHARGING) {
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control)
                            .setTextVisibility(false)
                    view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).isClickable = false
                }

                with(viewState) {
                    viewState.buttonInfoDrawable?.let { view.findViewById<StatusLineView>(R.id.status_line_view).setButtonInfoDrawable(it) }

                    // Runs after the clickable changes. Enabled is the inverse of isDisabled, and
                    // a null config leaves the enabled flag unchanged.
                    presetControlConfig?.let { config ->
                        view.findViewById<WallBoxPresetAdditionalControlView>(R.id.wallbox_preset_additional_control).isEnabled = !config.isDisabled
                    }

                    // Each call opens a dialog only for a non-null config, so one emission can
                    // open up to three popups. Every emission that carries a config shows that
                    // popup again.
                    showPopupDialog(errorInfoDialogConfig)
                    showPopupDialog(deleteReservationInfoDialogConfig)
                    // Only one of the two configs is considered: true picks the stop-charging
                    // popup and false picks the deregister popup.
                    showPopupDialog(if(isWallBoxChargingActive) stopChargingInfoDialogConfig else deregisterInfoDialogConfig)
                }
            }
        }

        viewModel.chargingViewState.observeFilterNotNull(this) { chargingState ->
            setAdditionalStatus(view.findViewById(R.id.wallbox_energy_additional_control), chargingState.energyControlConfig)
            setAdditionalStatus(view.findViewById(R.id.wallbox_time_additional_control), chargingState.timeControlConfig)
            setAdditionalStatus(view.findViewById(R.id.wallbox_duration_additional_control), chargingState.durationControlConfig)

            // The animation follows isWallBoxCharging on every emission.
            if (chargingState.isWallBoxCharging) {
                view.findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
            } else {
                view.findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
            }

            // After toasting, showMessage calls shouldShowChargingStarted(false) on the view
            // model.
            if (chargingState.isChargingStarted) {
                showMessage(viewModel.viewMapper.getHomeNotificationChargingHasStarted())
            }
        }
        // Set up once per view creation and does not depend on any state.
        WallBoxHelper.showCallCenter(this, view.findViewById(R.id.btn_save_icon))
    }

    /**
     * Only delegates to the view model; any new state reaches the UI through the observers above.
     */
    fun onRefresh() {
        viewModel.refreshStatus()
    }

    /**
     * A null config sets the control to GONE, so it takes no space. A non-null config makes the
     * control visible, applies the config, and makes it clickable only if the config has an
     * action. Example: a config with a null action is shown but not clickable.
     */
    internal fun setAdditionalStatus(view: AdditionalControlView, controlConfig: AdditionalControlConfig?) {
        controlConfig?.let {
            view.visibility = View.VISIBLE
            view.setup(it)
            view.isClickable = it.action != null
        } ?: run { view.visibility = View.GONE }
    }

    internal fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let {
            // A new MBDialogFragment is built for each call and shown on the parent fragment
            // manager.
            MBDialogFragment().applyConfigAndShow(it, resources, parentFragmentManager)
        }
    }

    private fun showMessage(message: String) {
        toast(message)
        viewModel.shouldShowChargingStarted(false)
    }
}

/*
 * Builds the sunroof control screen: a vehicle top-view image, sliding-sunroof controls (rain
 * sensor, maximum-position control and picker) and front and rear roller blind buttons, all driven
 * by streams observed from the view model. Data flows in through topViewState, viewState and
 * commandQueue, whose observers rewrite the views. User input flows back through the tab listener
 * and picker callbacks. A single PickerDialog is shared by the max-position picker and both roller
 * blind pop-ups, so the most recent setup call decides what the next show displays.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindConfig
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.customview.FootnoteView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.getViewModel

internal class SunroofDialog : BaseButtonActionDialogFragment<SunroofViewModel>() {

    override val layoutRes: Int
        get() = R.layout.dialog_action_sunroof

    override val titleRes: Int
        get() = R.string.mycar_leafpage_sunroof_title

    override fun getOverlayLegalInfoTitle(): Int? = R.string.mycar_leafpage_sunroof_infopopup_legal_title

    override fun getOverlayLegalInfoText(): Int? = R.string.mycar_leafpage_sunroof_infopopup_legal_text

    /**
     * Starts false and is recomputed on every viewState emission, then mirrored onto the shadow
     * view.
     */
    override var hasShadowUnderStatusLine = false

    /**
     * Assigned in onViewCreated before any observer or click listener that uses it is registered.
     */
    private lateinit var dialog: PickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdditionalControl(R.layout.layout_additional_controls_sunroof)

        dialog = PickerDialog(view.context)

        with(viewModel) {

            topViewState.observeFilterNotNull(this@SunroofDialog) {
                // A new loader is created for each top-view state; the spinner is shown while
                // loading asynchronously and hidden on both failure and success.
                TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService()).load(
                    view.context.applicationContext,
                    it.vehicleNumber,
                    it.vehicleConfig
                ).withAsynchronousLoadingListener {
                    // The view is looked up through the nullable fragment view, so a callback
                    // arriving after the view is gone does nothing instead of throwing.
                    val progressBar = this@SunroofDialog.view?.findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)
                    progressBar?.visibility = View.VISIBLE
                }.withFailureListener {
                    val progressBar = this@SunroofDialog.view?.findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)
                    progressBar?.visibility = View.GONE
                }.withSuccessListener {
                    val progressBar = this@SunroofDialog.view?.findViewById<MBLoadingSpinner?>(R.id.vehicle_top_progress_bar)
                    progressBar?.visibility = View.GONE
                }.into(
                    requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view)
                )
            }

            viewState.observeFilterNotNull(this@SunroofDialog) {
                showOrHideSlidingSunroofUi(it.slidingSunroofViewState)
                showOrHideRollerBlindsUi(it.rollerBlindsViewState)

                // The divider and tabs appear only when at least one roller blind exists, meaning
                // the value is not NONE.
                requireView().findViewById<View>(R.id.sunroof_control_tabs_divider).isVisible = it.availableRollerBlinds != SunroofControl.AvailableRollerBlinds.NONE
                requireView().findViewById<TabLayout>(R.id.sunroof_control_tabs).isVisible = it.availableRollerBlinds != SunroofControl.AvailableRollerBlinds.NONE
                // The roller blind tab (index 1) gets the plural title only for FRONT_AND_REAR;
                // every other value, including NONE with its hidden tabs, gets the singular title.
                requireView().findViewById<TabLayout>(R.id.sunroof_control_tabs).getTabAt(INDEX_TAB_ROLLER_BLINDS_CONTROL)?.text = if (SunroofControl.AvailableRollerBlinds.FRONT_AND_REAR == it.availableRollerBlinds) {
                    getString(R.string.mystar_leafpage_sunroof_tab_title_roller_blind_many)
                } else {
                    getString(R.string.mystar_leafpage_sunroof_tab_title_roller_blind_one)
                }

                // The shadow is only shown when there are no roller blind tabs below the status line
                hasShadowUnderStatusLine = it.availableRollerBlinds == SunroofControl.AvailableRollerBlinds.NONE
                requireView().findViewById<View?>(R.id.visual_area_divider_shadow)?.isVisible = hasShadowUnderStatusLine
            }

            // Only Picker.Open commands are handled; any other command is ignored here.
            commandQueue.observeFilterNotNull(this@SunroofDialog) {
                if (it is Command.Picker.Open)
                    showMaxPercentageSunroofPositionPicker()
            }

            requireView().findViewById<TabLayout>(R.id.sunroof_control_tabs).addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Position 0 maps to the sliding sunroof, and any other position maps to
                        // roller blinds. This matches INDEX_TAB_ROLLER_BLINDS_CONTROL = 1.
                        viewModel.switchSunroofTab(if (tab.position == 0) SunroofViewModel.SunroofTab.SLIDING_SUNROOF else SunroofViewModel.SunroofTab.ROLLER_BLINDS)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
            )
        }
    }

    /**
     * A null state still reaches the rain sensor and additional control as null. However, the
     * picker is reconfigured only when a config is present, so a null state leaves the dialog's
     * previous setup in place.
     */
    private fun showOrHideSlidingSunroofUi(slidingSunroofViewState: SlidingSunroofViewState?) {

        requireView().findViewById<RainSensorView>(R.id.view_rain_sensor)
            .bind(slidingSunroofViewState?.rainSensorStatus)

        requireView().findViewById<AdditionalControlView>(R.id.sunroof_max_position_additional_control).setup(slidingSunroofViewState?.maxSunroofPositionControlConfig)

        // The first callback forwards the chosen position to the view model; the second resets the
        // view model's temporary max-position index.
        slidingSunroofViewState?.pickerDialogConfig?.also { config ->

            dialog.setup(
                config,
                { viewModel.onMaxOpenPositionValueChanged(position = it) },
                { viewModel.resetTemporaryMaxSunroofPositionValueIndex() }
            )
        }
    }

    private fun showOrHideRollerBlindsUi(rollerBlindsViewState: RollerBlindsViewState?) {

        requireView().findViewById<AdditionalControlView>(R.id.sunroof_roller_blind_uniform_additional_control).setup(rollerBlindsViewState?.rollerBlindsControlAllUniformly)

        // The footnote is visible exactly when roller blind state exists.
        requireView().findViewById<FootnoteView>(R.id.sunroof_roller_blind_info_text).isVisible = rollerBlindsViewState != null

        // Rear and front blinds are configured independently; a null state passes null to both and
        // hides them.
        setUpRollerBlind(
            floatingActionButton = requireView().findViewById(R.id.fab_rear_roller_blind),
            disabledView = requireView().findViewById(R.id.rear_roller_blind_disabled_view),
            rollerBlindConfig = rollerBlindsViewState?.rearRollerBlindConfig
        )
        setUpRollerBlind(
            floatingActionButton = requireView().findViewById(R.id.fab_front_roller_blind),
            disabledView = requireView().findViewById(R.id.front_roller_blind_disabled_view),
            rollerBlindConfig = rollerBlindsViewState?.frontRollerBlindConfig
        )
    }

    private fun setUpRollerBlind(
        floatingActionButton: FloatingActionButton,
        disabledView: ImageView,
        rollerBlindConfig: SunroofRollerBlindConfig?
    ) {

        // When enabled, the button is visible and clickable and the static image is hidden. When
        // disabled, the static image shows the state's drawableRes instead.
        if (rollerBlindConfig != null) {
            setVisibleOrInvisible(floatingActionButton, rollerBlindConfig.enabled)
            floatingActionButton.isEnabled = rollerBlindConfig.enabled
            disabledView.isVisible = !rollerBlindConfig.enabled
            disabledView.setImageResource(rollerBlindConfig.rollerBlindState.drawableRes)
            floatingActionButton.setImageResource(rollerBlindConfig.rollerBlindState.drawableInteractiveRes)
            floatingActionButton.setOnClickListener {
                // A click replaces the shared dialog's setup with this blind's pop-up config,
                // overriding any sunroof picker setup, and always opens at index 0.
                dialog.setup(rollerBlindConfig.rollerBlindChangePopUpConfig, { rollerBlindConfig.onChangeSelected(it) })
                dialog.showOnPosition(0)
            }
        } else {
            // Clearing the listener stops a click on a hidden button from running a stale config's
            // callback.
            disabledView.isVisible = false
            floatingActionButton.isVisible = false
            floatingActionButton.setOnClickListener(null)
        }
    }

    private fun showMaxPercentageSunroofPositionPicker() {
        // Opens at the index the view model reports as current, unlike the roller blind pop-ups,
        // which always open at 0.
        dialog.showOnPosition(viewModel.getCurrentMaxSunroofPositionValueIndex())
    }

    override fun createViewModel(): SunroofViewModel = getViewModel()

    companion object {
        // Must match the tab order in the layout, because the tab listener treats every position
        // other than 0 as roller blinds.
        const val INDEX_TAB_ROLLER_BLINDS_CONTROL = 1
    }
}

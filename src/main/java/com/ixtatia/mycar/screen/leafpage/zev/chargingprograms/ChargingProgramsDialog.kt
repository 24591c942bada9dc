/*
 * Shows the charging programs in a swipeable pager, with a set of extra controls and pickers for
 * the minimum and maximum state of charge. Data comes from the view model's viewState. Each
 * emission reconfigures the extra controls and stores the picker configs, and only the first
 * emission builds the pager adapter. A picker opens only when the commandQueue emits
 * OpenSocPicker, and it uses the configs stored from the latest state. Pager page changes go back
 * to the view model. Adapter callbacks turn a ChargingProgram into a pager position using the list
 * captured when the adapter was built.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper.SocType
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.android.viewmodel.ext.android.getViewModel

class ChargingProgramsDialog : BaseSaveActionDialogFragment<ChargingProgramsViewModel>(),
    ChargingProgramsAdapter.OnChargingProgramClickListener {

    override fun getOverlayLegalInfoTitle(): Int? = R.string.mystar_leafpage_chargingprograms_infopopup_legal_info_title
    override fun getOverlayLegalInfoText(): Int? = null
    override var hasShadowUnderStatusLine: Boolean = false
    override val titleRes: Int = R.string.mystar_leafpage_chargingprograms_title

    private lateinit var socPickerDialog: PickerDialog
    /**
     * Read by the picker's value callback to tell the view model which limit changed. It is
     * assigned in showSocPicker right after the picker is shown.
     */
    private lateinit var socPickerDialogType: SocType

    /**
     * Empty until the first viewState builds the adapter, so getIndexForChargingProgram returns -1
     * before then.
     */
    private var chargePrograms: List<MutableLiveData<ChargeProgramSetting>> = emptyList()
    /**
     * Lateinit and replaced on every viewState emission, so showSocPicker can only read it after
     * at least one state has arrived.
     */
    private lateinit var minSocDialogConfig: PickerDialogConfig
    private lateinit var maxSocDialogConfig: PickerDialogConfig

    /**
     * Tells the view model the selected position, which is how it tracks the currently selected
     * program.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.updateCurrentSelectedChargeProgram(position)
        }
    }

    override fun createViewModel(): ChargingProgramsViewModel =
        getViewModel()

    override val layoutRes: Int = R.layout.dialog_zev_chargingprograms

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The legal text is set before super.onViewCreated and is set again on every state update
        // through updateLegalInfo.
        overlayMultiLegalInfoText = viewModel.getInfoPopupLegalText()
        super.onViewCreated(view, savedInstanceState)

        socPickerDialog = PickerDialog(view.context)

        hideTitleHeaderLine()

        viewModel.viewState.observeFilterNotNull(this) {
            // Reload all controls with the current state
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_max_soc).setup(it.additionalControlMaxSocConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_location_based).setup(it.additionalControlLocationBasedConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_auto_unlock).setup(it.additionalControlAutoUnlockConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_eco_charging).setup(it.additionalControlEcoChargingConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_bidirectional_charging).setup(it.additionalControlBidirectionalConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_min_soc).setup(it.additionalControlMinSocConfig)
            requireView().findViewById<AdditionalControlView>(R.id.charging_programs_control_ac_charging_limit).setup(it.additionalControlAcChargingLimitConfig)

            requireView().findViewById<ViewPager2>(R.id.view_pager_programs).apply {
                // Only the first state builds the adapter and captures its settings list. Later
                // states reach the adapter only through setHasBlockingCondition below.
                if (adapter == null) {
                    adapter = ChargingProgramsAdapter(
                        viewLifecycleOwner,
                        it.chargeProgramSettings,
                        this@ChargingProgramsDialog
                    )

                    // The indicator is bound here because it needs a pager that already has an
                    // adapter.
                    requireView().findViewById<PageIndicatorView>(R.id.view_pager_circle_page_indicator).setViewPager(requireView().findViewById<ViewPager2>(R.id.view_pager_programs))

                    // Open the activated charging program
                    setCurrentItem(it.chargeProgramSettings.indexOfFirst { setting ->
                        (setting.value?.isActivated == true)
                    }, false)

                    // Kept to map charging programs to pager positions
                    chargePrograms = it.chargeProgramSettings
                }
            }
            (requireView().findViewById<ViewPager2>(R.id.view_pager_programs).adapter as ChargingProgramsAdapter).setHasBlockingCondition(it.hasBlockingCondition)

            // The legal text can change with each state, so the info link is shown or hidden again
            // on every update.
            updateLegalInfo(view)

            // Kept so showSocPicker can pick the matching config when a picker command arrives.
            maxSocDialogConfig = it.maxSocPickerDialogConfig
            minSocDialogConfig = it.minSocPickerDialogConfig
        }
        // Only OpenSocPicker is handled here; the dialog ignores every other command.
        viewModel.commandQueue.observeFilterNotNull(this) { commandExecution ->
            if (commandExecution is Command.Picker.OpenSocPicker) {
                showSocPicker(commandExecution.socType)
            }
        }

        viewModel.isCommandRunningLiveData.observeFilterNotNull(this) { isCommandRunning ->
            // Disable swipe if command is running
            requireView().findViewById<ViewPager2>(R.id.view_pager_programs).isUserInputEnabled = !isCommandRunning
            // After swiping is toggled, the view model recomputes which controls are disabled.
            viewModel.updateDisableStatusOnCommandStatusChange()
        }

        applyMarginToViewPager()
    }

    private fun updateLegalInfo(view: View) {
        overlayMultiLegalInfoText = viewModel.getInfoPopupLegalText()

        // With no legal text, the info link is hidden and its click listener is cleared, so a
        // leftover listener cannot open an empty overlay.
        if (overlayMultiLegalInfoText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.txt_important_info).apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        } else {
            setupLegalInfoOverlay(view)
        }
    }

    // Listen for page changes only while the dialog is in the foreground
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ViewPager2>(R.id.view_pager_programs).registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ViewPager2>(R.id.view_pager_programs).unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Shows the neighbouring pages next to the current one.
     */
    private fun applyMarginToViewPager() {
        val offset = resources.getDimensionPixelSize(R.dimen.charging_programs_item_page_offset)
        val margin = resources.getDimensionPixelSize(R.dimen.charging_programs_item_page_margin)
        requireView().findViewById<ViewPager2>(R.id.view_pager_programs).apply {
            // Turning off clipping lets neighbouring pages draw outside the pager's padded area.
            clipToPadding = false
            clipChildren = false
            // Keeps up to three pages laid out on each side, so the neighbours drawn beside the
            // current page actually exist.
            offscreenPageLimit = 3
            setPageTransformer { page, position ->
                val offsetPx = position * -(2 * offset + margin)
                // In right-to-left layouts the pages run the other way, so the shift is mirrored.
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offsetPx
                } else {
                    page.translationX = offsetPx
                }
            }
        }
    }

    private fun showSocPicker(socType: SocType) {
        // In instant mode no state-of-charge limit can be picked, so an error popup is shown
        // instead.
        if (viewModel.activatedChargingProgram == ChargingProgram.INSTANT) {
            showInstantErrorPopup()
            return
        }

        // Without a selected setting, no picker is opened.
        viewModel.getSelectedSetting()?.let { selectedSetting ->
            socPickerDialog.setup(
                when (socType) {
                    SocType.MAX -> maxSocDialogConfig
                    SocType.MIN -> minSocDialogConfig
                },
                { pickerValue ->
                    viewModel.onSpinnerValueChanged(pickerValue, socPickerDialogType)
                }
            )

            // Open Picker with the current setting for the selected charging program
            val index = when (socType) {
                // The index of the current value in the picker's list, so the picker opens on the
                // program's existing setting.
                SocType.MAX -> selectedSetting.currentSelectedMaxSocSpinnerIndex
                SocType.MIN -> selectedSetting.currentSelectedMinSocSpinnerIndex
            }

            socPickerDialog.showOnPosition(index)

            // Assigned after showing the picker so the value callback knows which limit it is
            // changing.
            socPickerDialogType = socType
        }
    }

    private fun showInstantErrorPopup() {
        // Shown on the parent fragment manager, not on this dialog's own child manager.
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_title))
            withMessage(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_text))
            withPositiveButton(getString(R.string.mystar_leafpage_batterysettings_infopopup_error_instant_mode_ok_label))
        }.build().show(parentFragmentManager, null)
    }

    override fun onActivated(chargingProgram: ChargingProgram) {
        // A tap on the card already in the centre activates that program. A tap on any other card
        // only scrolls to it, so the user sees which program is being activated.
        if (requireView().findViewById<ViewPager2>(R.id.view_pager_programs).currentItem == getIndexForChargingProgram(chargingProgram)) {
            viewModel.activateChargeProgram(chargingProgram)
        } else {
            // Scroll to the item first
            requireView().findViewById<ViewPager2>(R.id.view_pager_programs).setCurrentItem(getIndexForChargingProgram(chargingProgram), true)
        }
    }

    override fun onFocused(chargingProgram: ChargingProgram) {
        // Focusing only scrolls the pager. It does not activate the program.
        requireView().findViewById<ViewPager2>(R.id.view_pager_programs).setCurrentItem(getIndexForChargingProgram(chargingProgram), true)
    }

    private fun getIndexForChargingProgram(chargingProgram: ChargingProgram): Int {
        // Returns -1 when the program is not in the captured list, for example before the first
        // state arrives.
        return chargePrograms.indexOfFirst {
            it.value?.type == chargingProgram
        }
    }
}

/*
 * Builds a stolen-vehicle case in a multi-step dialog whose ViewPager2 holds one page per Screen
 * value, in enum order, and cannot be swiped. A single Index (step type plus screen) is the
 * navigation state. The next and back buttons, view-model confirmation callbacks and loadSvhData
 * all replace it and then call updateScreen, which hides the bottom action areas, moves the pager
 * to the screen's ordinal and refreshes the indicators and buttons. Child screens report
 * completion through TheftCaseBuildingListener, and the next button is enabled only once the
 * current screen is in the view model's completedScreenList and nothing is loading. Cancelling or
 * closing the case goes through confirmation popups that clear the dialog stack and open the
 * service activation overview.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.MBPrimaryButtonWithProgress
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import org.koin.android.viewmodel.ext.android.getViewModel
import java.io.Serializable

class StolenVehicleHelpCaseBuilderDialog : BaseNoStatusBarDialog<StolenVehicleHelpCaseBuilderViewModel>(),
    TheftCaseBuildingListener {

    private val svhTitleRes = R.string.mystar_leafpage_stolen_vehicle_help_title

    /**
     * The page list is Screen.values(), so a pager position equals Screen.ordinal, and
     * updateScreen depends on this when it calls setCurrentItem with the ordinal.
     */
    private val pageAdapter by lazy { PageAdapter(Screen.values().toList()) }

    /**
     * Default index for a fresh case; onViewCreated replaces it when the arguments carry an Index.
     */
    private var currentIndex: Index = Index(StepType.CONFIRMATION, Screen.CONFIRMATION_STEP_1)

    /**
     * Lazy because requireView() works only after the view exists; the first access comes from
     * updateIndicator through updateScreen at the end of onViewCreated. Each Triple pairs a step
     * type with its icon and progress bar.
     */
    private val indicatorList by lazy {
        listOf(
            Triple(
                StepType.CONFIRMATION,
                requireView().findViewById<ImageView>(R.id.ic_indicator_confirmation),
                requireView().findViewById<ProgressBar>(R.id.progress_confirmation)
            ),
            Triple(
                StepType.POLICE_CONTACT,
                requireView().findViewById<ImageView>(R.id.ic_indicator_assistance_data),
                requireView().findViewById<ProgressBar>(R.id.progress_police_contact)
            ),
            Triple(
                StepType.SUPPORT_CONTACT,
                requireView().findViewById<ImageView>(R.id.ic_indicator_experts_data),
                requireView().findViewById<ProgressBar>(R.id.progress_confirmation) // reuses the confirmation progress bar
            ),
            Triple(
                StepType.SEARCH_START,
                requireView().findViewById<ImageView>(R.id.ic_indicator_search_start),
                requireView().findViewById<ProgressBar>(R.id.progress_confirmation) // reuses the confirmation progress bar
            )
        )
    }
    private var hasParentDialog: Boolean = false

    override val layoutRes: Int get() {
        return R.layout.dialog_stolen_vehicle_help_case_builder
    }

    override val titleRes: Int get() {
        return svhTitleRes
    }

    override fun onSwipeToDismissPerformed() {
        LeafPageNavigator.clearDialogStack(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to false.
        hasParentDialog = arguments?.getBoolean(ARG_HAS_PARENT_DIALOG, false) ?: false
        // A missing, null or non-Index argument keeps the default first-screen index; newInstance
        // can store a null index.
        currentIndex = arguments?.getSerializable(ARG_INDEX) as? Index ?: currentIndex

        requireView().findViewById<View>(R.id.action_view_divider_shadow).isVisible = true
        requireView().findViewById<View>(R.id.img_divider).isVisible = true

        // A ViewStub leaves the hierarchy once inflated, so the lookup returns null on a later
        // pass and the block skips a second inflate.
        requireView().findViewById<ViewStub>(R.id.action_view_stub)?.apply {
            layoutResource = R.layout.item_bottom_stolen_vehicle_help_case_builder_dialog
            inflate()
        }
        // Swiping is disabled so the page can only change through currentIndex, which keeps the
        // pager and the index in step.
        requireView().findViewById<ViewPager2>(R.id.container_pager).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.container_pager).adapter = pageAdapter
        // Both primary continue buttons run the same step logic. Which one the user sees depends
        // on the bottom action area shown for the screen.
        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next).setOnClickListener {
            nextScreenOrConfirmStep()
        }
        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_call_continue_action)
            .setOnClickListener {
                nextScreenOrConfirmStep()
            }
        requireView().findViewById<MBSecondaryButton>(R.id.case_builder_back).setOnClickListener {
            previousScreenOrCancelCase()
        }
        // The number is chosen by the current screen's bottom view. CALL_POLICE dials the police
        // number; every other screen dials the SOC number. updateBottomActions requested each
        // number when its screen was shown.
        requireView().findViewById<MBSecondaryButton>(R.id.case_builder_call_container_call).setOnClickListener {
            if (ActionBottomView.CALL_POLICE == currentIndex.screen.actionBottomView) {
                context?.let { it.startDialIntent(viewModel.policePhoneNumber) }
            } else {
                context?.let { it.startDialIntent(viewModel.socPhoneNumber) }
            }
        }
        // The loading state is mirrored on all three primary buttons. The next button is
        // re-evaluated because its enabled state also depends on isLoading.
        viewModel.isStolenVehicleCaseLoading.observeFilterNotNull(this) { isLoading ->
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next).isLoading(isLoading)
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_call_continue_action)
                .isLoading(isLoading)
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action)
                .isLoading(isLoading)
            updateNextButton()
        }
        // No animation for the first display, so a restored index jumps straight to its page.
        updateScreen(false)
        // The close icon clears the dialog stack with the extra true flag, unlike
        // swipe-to-dismiss.
        requireView().findViewById<ImageView>(R.id.btn_close_icon)?.setOnClickListener {
            LeafPageNavigator.clearDialogStack(activity, true)
        }
    }

    override fun createViewModel(): StolenVehicleHelpCaseBuilderViewModel {
        return getViewModel<StolenVehicleHelpCaseBuilderViewModel>()
    }

    /**
     * A null index is ignored. The screen moves only when the delivered index has a different step
     * type, so the user's position within the current step is kept. A same-step index pointing at
     * THEFT_CASE_OVERVIEW only refreshes the bottom actions, which asks the view model again
     * whether to show the close-case button.
     */
    override fun loadSvhData() {
        viewModel.loadIndexChange {
            it?.let {
                if (it.type != currentIndex.type) {
                    currentIndex = it
                    updateScreen()
                } else if (it.screen == Screen.THEFT_CASE_OVERVIEW) {
                    updateBottomActions()
                }
            }
        }
    }

    /**
     * NOT_FOUND leads to the delete-case popup. CLOSED and FOUND both use the vehicle-found popup;
     * CLOSED passes true, so it confirms through cancelBySocConfirmation, and FOUND confirms
     * through confirmCarInPossession. A null state shows nothing.
     */
    fun showCloseCaseDialog(theftCaseEndState: TheftCaseEndState?) {
        theftCaseEndState?.let {
            when (theftCaseEndState) {
                TheftCaseEndState.NOT_FOUND -> showVehicleNotFoundClosePopup()
                TheftCaseEndState.CLOSED -> showVehicleFoundClosePopup(true)
                TheftCaseEndState.FOUND -> showVehicleFoundClosePopup(false)
            }
        }
    }

    /**
     * The message is formatted with the confirm button label and the manage-services title.
     * Navigation happens only when the view model reports isCancelled true; otherwise the dialog
     * stays open on its current screen.
     */
    private fun showCancelCasePopup() {
        val button = getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_button_confirm)
        val pageTitle = getString(R.string.mystar_leafpage_manage_services_title)
        MBDialogFragment.Builder().withTitle(getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_text, button, pageTitle))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_button_confirm)) {
                viewModel.cancelTheftCase { isCancelled ->
                    if (isCancelled) {
                        LeafPageNavigator.clearDialogStack(activity)
                        MBCarKit.openServiceActivationOverview(requireContext())
                    }
                }
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_form_cancel_button_back))
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * Both branches navigate the same way on success and differ only in the view-model call that
     * ends the case.
     */
    private fun showVehicleFoundClosePopup(isClosedCase: Boolean) {
        val button = getString(R.string.mystar_leafpage_svh_infopopup_vehicle_back_confirm_confirm)
        val page = getString(R.string.mystar_leafpage_manage_services_title)
        val goBack = getString(R.string.mystar_leafpage_svh_infopopup_vehicle_back_confirm_go_back)

        MBDialogFragment.Builder().withTitle(getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_infopopup_vehicle_back_confirm_text, button, page, goBack))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_vehicle_back_confirm_confirm)) {
                if (isClosedCase) {
                    viewModel.cancelBySocConfirmation {
                        LeafPageNavigator.clearDialogStack(activity)
                        MBCarKit.openServiceActivationOverview(requireContext())
                    }

                } else {
                    viewModel.confirmCarInPossession {
                        LeafPageNavigator.clearDialogStack(activity)
                        MBCarKit.openServiceActivationOverview(requireContext())
                    }
                }

            }
            .withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_vehicle_back_confirm_go_back))
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * Confirming reports the car as not found. The dialog stack is cleared only inside the view
     * model's callback.
     */
    private fun showVehicleNotFoundClosePopup() {
        val button = getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_confirm)
        val buttonBack = getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_go_back)
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_text, button, buttonBack))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_confirm)) {
                viewModel.confirmCarNotFound {
                    LeafPageNavigator.clearDialogStack(activity)
                    MBCarKit.openServiceActivationOverview(requireContext())
                }
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_delete_case_confirm_go_back))
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * Confirming reports the SOC as contacted and advances one screen when the view model calls
     * back. The negative button only dismisses the popup.
     */
    private fun showServicePartnerContactedPopup() {
        val svhPhoneNumber = getString(R.string.mystar_leafpage_svh_support_call_to_activate)
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_message, svhPhoneNumber))
            .withOrientation(DialogButtonOrientation.HORIZONTAL)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_confirm)) {
                viewModel.confirmSocContacted {
                    incrementIndex()
                }
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_back))
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * In CONFIRMATION only CONFIRMATION_STEP_3 sends data before advancing; earlier screens
     * advance locally. In POLICE_CONTACT screens 1 and 2 each confirm through the view model
     * first, and any other police screen does nothing. Every SUPPORT_CONTACT screen opens the SOC
     * popup, and SEARCH_START advances directly.
     */
    private fun nextScreenOrConfirmStep() {
        when (currentIndex.type) {
            StepType.CONFIRMATION -> if (currentIndex.screen == Screen.CONFIRMATION_STEP_3) {
                viewModel.confirmData {
                    incrementIndex()
                }
            } else {
                incrementIndex()
            }
            StepType.POLICE_CONTACT -> if (currentIndex.screen == Screen.POLICE_CONTACT_1) {
                viewModel.confirmPoliceContacted {
                    incrementIndex()
                }
            } else if (currentIndex.screen == Screen.POLICE_CONTACT_2) {
                viewModel.confirmCaseResolutionNumber {
                    incrementIndex()
                }
            }
            StepType.SUPPORT_CONTACT -> showServicePartnerContactedPopup()
            StepType.SEARCH_START -> incrementIndex()
        }
    }

    /**
     * On the first screen the back button is labelled as cancel case by updateBackButton, so it
     * opens the cancel popup instead of moving back.
     */
    private fun previousScreenOrCancelCase() {
        if (currentIndex.screen == Screen.CONFIRMATION_STEP_1) {
            showCancelCasePopup()
        } else {
            decrementIndex()
        }
    }

    /**
     * When next() returns null at the end of the flow, the index and the screen stay unchanged.
     */
    fun incrementIndex() {
        currentIndex.next()?.also { newIndex ->
            currentIndex = newIndex
            updateScreen()
        }
    }

    /**
     * When previous() returns null at the start of the flow, nothing changes.
     */
    private fun decrementIndex() {
        currentIndex.previous()?.also { newIndex ->
            currentIndex = newIndex
            updateScreen()
        }
    }

    /**
     * All three bottom action areas are hidden first, so updateBottomActions can re-show only the
     * one that matches the new screen.
     */
    private fun updateScreen(animate: Boolean = true) {
        requireView().findViewById<LinearLayout>(R.id.call_container_action).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.general_container_action).isVisible = false
        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action).isVisible = false
        requireView().findViewById<ViewPager2>(R.id.container_pager).setCurrentItem(currentIndex.screen.ordinal, animate)
        updateBottomActions()
        updateIndicator()
        updateNextButton()
        updateBackButton()
    }

    private fun updateBackButton() {
        if (currentIndex.screen == Screen.CONFIRMATION_STEP_1) {
            requireView().findViewById<MBSecondaryButton>(R.id.case_builder_back)
                .setTextResource(R.string.mystar_leafpage_svh_button_cancel_case)
        } else {
            requireView().findViewById<MBSecondaryButton>(R.id.case_builder_back)
                .setTextResource(R.string.mystar_leafpage_svh_confirmation_back)
        }
    }

    /**
     * For CALL_SUPPORT the call container is not made visible here; it stays hidden until a child
     * screen calls showCallContainerAction.
     */
    private fun updateBottomActions() {
        when (currentIndex.screen.actionBottomView) {
            ActionBottomView.GENERAL -> {
                requireView().findViewById<LinearLayout>(R.id.general_container_action).isVisible = true
            }
            ActionBottomView.CALL_POLICE -> {
                viewModel.loadPolicePhoneNumber()
                requireView().findViewById<LinearLayout>(R.id.call_container_action).isVisible = true
                requireView().findViewById<TextView>(R.id.case_builder_call_container_call_text)
                    .setTextResource(R.string.mystar_leafpage_svh_police_call_button)
                requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_call_continue_action)
                    .setTextResource(R.string.mystar_leafpage_svh_police_enter_case_id_button)
            }
            ActionBottomView.CALL_SUPPORT -> {
                viewModel.loadSocPhoneNumber()
                requireView().findViewById<TextView>(R.id.case_builder_call_container_call_text)
                    .setTextResource(R.string.mystar_leafpage_svh_support_call_to_activate)
                requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_call_continue_action)
                    .setTextResource(R.string.mystar_leafpage_svh_confirmation_continue)
            }
            // The close-case button appears only after the view model answers with a non-null end
            // state. NOT_FOUND gets the delete label and any other state gets the close label. The
            // click handler reuses that same state.
            ActionBottomView.SINGLE_BUTTON -> {
                viewModel.shouldDisplayCloseCaseButton { theftCaseEndState ->
                    theftCaseEndState?.let {
                        if (TheftCaseEndState.NOT_FOUND == theftCaseEndState) {
                            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action)
                                .setTextResource(R.string.mystar_leafpage_svh_overview_button_delete_case)
                        } else {
                            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action)
                                .setTextResource(R.string.mystar_leafpage_svh_overview_button_close_case)
                        }
                        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action).isVisible =
                            true
                        requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_close_case_action)
                            .setOnClickListener {
                                showCloseCaseDialog(theftCaseEndState)
                            }
                    }
                }
            }
        }
    }

    /**
     * The label is continue on the last screen of a step and next elsewhere. The button is enabled
     * only when it is not loading and the current screen has been marked complete.
     */
    private fun updateNextButton() {
        if (currentIndex.isLastScreenInStepType()) {
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next)
                .setTextResource(R.string.mystar_leafpage_svh_confirmation_continue)
        } else {
            requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next)
                .setTextResource(R.string.mystar_leafpage_svh_confirmation_next)
        }
        requireView()
            .findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next)
            .isEnabled = !requireView().findViewById<MBPrimaryButtonWithProgress>(R.id.case_builder_next)
            .isLoading && viewModel.completedScreenList.contains(currentIndex.screen)
    }

    /**
     * Three passes run in order. First every step is reset to its inactive icon. Then the current
     * step gets its active icon, with max set to its screen count and progress to progressIndex +
     * 1; a step of 3 screens at progressIndex 1 shows 2 of 3. Finally every earlier step is marked
     * as checked.
     */
    private fun updateIndicator() {
        indicatorList.forEach {
            it.second.setImageResource(it.first.inactiveIconRes)
            it.third.progress = 0
        }
        indicatorList.find { it.first == currentIndex.type }?.apply {
            second.setImageResource(first.activeIconRes)
            third.max = first.screenList.size
            third.progress = currentIndex.screen.progressIndex + 1
        }
        indicatorList.filter { it.first.ordinal < currentIndex.type.ordinal }.forEach {
            it.second.setImageResource(R.drawable.ic_checked_inactive)
            it.third.max = 0
            it.third.progress = 0
        }
    }

    /**
     * The screen is stored in the view model's list and the next button is re-evaluated, so it can
     * become enabled.
     */
    override fun screenCompleted(screen: Screen) {
        viewModel.completedScreenList.add(screen)
        updateNextButton()
    }

    /**
     * Removing the screen disables the next button again through updateNextButton.
     */
    override fun screenInCompleted(screen: Screen) {
        viewModel.completedScreenList.remove(screen)
        updateNextButton()
    }

    /**
     * Only stored on the view model; nothing in the UI changes here.
     */
    override fun onCountryCodeSelected(countryCode: String) {
        viewModel.countryOfTheftLanguageCode = countryCode
    }

    override fun onCaseIdTyped(caseId: String) {
        viewModel.caseId = caseId
    }

    /**
     * Lets a child screen reveal the call container, including for CALL_SUPPORT screens where
     * updateBottomActions leaves it hidden.
     */
    override fun showCallContainerAction() {
        requireView().findViewById<LinearLayout>(R.id.call_container_action).isVisible = true
    }

    /**
     * FragmentStateAdapter constructed with this dialog ties the page fragments to the dialog's
     * child fragment manager and lifecycle.
     */
    inner class PageAdapter(private val screenList: List<CaseAssistScreen>) :
        FragmentStateAdapter(this@StolenVehicleHelpCaseBuilderDialog) {

        override fun getItemCount(): Int {
            return screenList.size
        }

        override fun createFragment(position: Int): Fragment {
            return screenList[position].fragment
        }
    }

    /**
     * Serializable so it can be stored in the arguments Bundle by newInstance and read back in
     * onViewCreated.
     */
    data class Index(val type: StepType, val screen: Screen) : Serializable {
        private fun isFirstScreenInStepType() = type.screenList.firstOrNull() == screen
        fun isLastScreenInStepType() = type.screenList.lastOrNull() == screen

        /**
         * The screen always steps back one place in Screen order. The step type steps back only
         * when leaving the first screen of the current step. The result is null if either is null;
         * takeIf guarantees newScreen is non-null before the !! runs.
         */
        fun previous(): Index? {
            val newStep = if (isFirstScreenInStepType()) type.previous() else type
            val newScreen = screen.previous()
            return newStep?.takeIf { newScreen != null }?.let {
                Index(newStep, newScreen!!)
            }
        }

        /**
         * The mirror of previous(). On the last screen of a step both the type and the screen
         * advance, and both must exist for a non-null result. Otherwise the type stays and only
         * the screen advances. This relies on Screen's order grouping the screens of each step
         * together.
         */
        fun next(): Index? {
            val newStep = if (isLastScreenInStepType()) type.next() else type
            val newScreen = screen.next()
            return newStep?.takeIf { newScreen != null }?.let {
                Index(newStep, newScreen!!)
            }
        }
    }

    enum class TheftCaseEndState {
        NOT_FOUND, CLOSED, FOUND
    }

    companion object {
        private const val ARG_INDEX = "ARG_THEFT_CASE_BUILDER_INDEX"
        private const val ARG_HAS_PARENT_DIALOG = "ARG_HAS_PARENT_DIALOG"

        /**
         * A null index is allowed; onViewCreated then keeps the default first-screen index.
         */
        fun newInstance(index: Index?, hasParentDialog: Boolean = false): StolenVehicleHelpCaseBuilderDialog {
            return StolenVehicleHelpCaseBuilderDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_INDEX, index)
                    putBoolean(ARG_HAS_PARENT_DIALOG, hasParentDialog)
                }
            }
        }
    }

}
